package info.zalvirex.pay.data

import org.json.JSONObject

/**
 * Shared class to provide conversion to JSON.
 */
abstract class Json {

    /**
     * Recursively converts an object to a JSON representation.
     * @return JSON representation
     */
    abstract fun json(): JSONObject

    /**
     * JSON representation.
     * @return Serialized JSON string
     */
    override fun toString(): String {
        // Every call rebuilds the JSON, so any validation in json() also runs and can throw from
        // toString().
        return json().toString()
    }
}
