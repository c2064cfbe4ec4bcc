/*
 * Forwards statistic events to an Amplitude client. Each send builds event attributes and user
 * properties through AttrsGenerator and picks a user id from the attributes. It then sets that id
 * and the properties on the client before logging, so the event goes out under them. The id comes
 * from the userIdKey attribute, or from "UUID приложения" when that value equals
 * DEFAULT_PHONE_NUMBER.
 */
package info.zalvirex.app_common.statistics

import com.amplitude.api.AmplitudeClient
import info.zalvirex.app_data.logging.Log
import org.json.JSONObject

class AmplitudeChannel(private val client: AmplitudeClient,
                       private val attrsGenerator: AttrsGenerator,
                       private val userIdKey: String = "Номер телефона") : StatChannel {
    private val TAG = "STAT_AMPLITUDE"

    companion object {
        private const val DEFAULT_PHONE_NUMBER = "0000000000"
    }

    override val type: Int
        get() = StatService.CHANNEL_AMPLITUDE

    override fun sendEvent(eventName: String) {
        val attrs = attrsGenerator.buildJsonAttrsDefault()
        val userProperties = attrsGenerator.buildJsonUserPropertyDefault()

        // A missing key makes getString throw, so the id falls back to an empty string. A missing
        // UUID attribute below keeps the current id.
        var userId = try { attrs.getString(userIdKey) } catch (e: Exception) { "" }
        if (userId == DEFAULT_PHONE_NUMBER) {
            userId = try { attrs.getString("UUID приложения") } catch (e: Exception) { userId }
        }
        client.setUserId(userId)
        client.setUserProperties(userProperties)
        client.logEvent(eventName, attrs)
        Log.d(TAG, "User properties: $userProperties")
        Log.d(TAG, "$userId - Event: $eventName")
    }

    override fun sendEvent(eventName: String, attributes: Map<String, Any>) {
        val jsonAttrs = attrsGenerator.buildJsonAttrs(attributes)
        val userProperties = attrsGenerator.buildJsonUserPropertyDefault()

        // This uses the same id choice as the no-attribute overload, but reads from the caller's
        // attributes, so callers can supply userIdKey themselves.
        var userId = try { jsonAttrs.getString(userIdKey) } catch (e: Exception) { "" }
        if (userId == DEFAULT_PHONE_NUMBER) {
            userId = try { jsonAttrs.getString("UUID приложения") } catch (e: Exception) { userId }
        }
        client.setUserId(userId)
        client.setUserProperties(userProperties)
        client.logEvent(eventName, jsonAttrs)
        Log.d(TAG, "User properties: $userProperties")
        Log.d(TAG, "$userId - Event: $eventName => $jsonAttrs")
    }
}
