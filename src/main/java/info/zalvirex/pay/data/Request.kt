/*
 * Base for request objects: json() starts every subclass payload with apiVersion 2 and
 * apiVersionMinor 0 unless they are changed.
 */
package info.zalvirex.pay.data

import org.json.JSONObject

abstract class Request : Json() {
    var apiVersion = 2
    var apiVersionMinor = 0

    override fun json(): JSONObject {
        return JSONObject().also {
            it.put("apiVersion", apiVersion)
            it.put("apiVersionMinor", apiVersionMinor)
        }
    }
}
