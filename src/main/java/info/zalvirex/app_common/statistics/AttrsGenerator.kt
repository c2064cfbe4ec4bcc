/*
 * Builds the attribute and user-property payloads for statistic channels, as a JSONObject or as an
 * Android Bundle. Default event attributes are an empty map. Default user properties come from the
 * current user in IUserRepository plus the package name, and are read anew on every call.
 */
package info.zalvirex.app_common.statistics

import android.os.Bundle
import info.zalvirex.app_domain.user.IUserRepository
import org.json.JSONException
import org.json.JSONObject

class AttrsGenerator(val packageName: String,
                     private val userRepository: IUserRepository) {

    fun buildMapAttrsDefault(): Map<String, Any> {
        return hashMapOf()
    }

    fun buildJsonAttrsDefault(): JSONObject {
        return JSONObject().apply {
            buildMapAttrsDefault().forEach { (name, value) -> put(name, value) }
        }
    }

    fun buildJsonAttrs(attrs: Map<String, Any>): JSONObject {
        return JSONObject(attrs)
    }

    /**
     * put throws JSONException for values org.json rejects, such as NaN or infinite doubles.
     */
    @Throws(JSONException::class)
    fun map2Json(map: Map<String, Any>): JSONObject {
        return JSONObject().apply {
            map.forEach { (name, value) -> put(name, value) }
        }
    }

    fun buildJsonUserPropertyDefault(): JSONObject {
        return JSONObject().apply {
            buildMaUserPropertyDefault().forEach { (name, value) -> put(name, value) }
        }
    }

    private fun buildMaUserPropertyDefault(): Map<String, Any> {
        val messengerProperties = HashMap<String, Any>()

        // Логин
        userRepository.getCurrentUser()?.login?.let { logLogin ->
            messengerProperties["Логин"] = logLogin
        }
        // Пакет
        messengerProperties["package"] = packageName

        return messengerProperties
    }

    fun map2Bundle(map: Map<String, Any>): Bundle {
        return Bundle().apply {
            map.forEach {
                val key = it.key
                val value = it.value
                // Only these five types are written. A value of any other type, such as Long or
                // Boolean, is dropped without error.
                when (value) {
                    is String -> putString(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putFloat(key, value)
                    is Int -> putInt(key, value)
                    is Short -> putShort(key, value)
                }
            }
        }
    }
}
