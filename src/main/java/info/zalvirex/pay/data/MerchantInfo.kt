/*
 * Turns optional merchant identity fields into JSON and writes each key only when its mutable
 * property is non-null, so an instance with every field null gives an empty object.
 */
package info.zalvirex.pay.data

import org.json.JSONObject

/**
 * Information about the merchant requesting payment information.
 */
class MerchantInfo(
        var merchantId: String? = null,
        var merchantName: String? = null,
        var merchantOrigin: String? = null) : Json() {

    override fun json(): JSONObject {
        val json = JSONObject()

        // One variable is reused for all three strings.
        var value = merchantId
        if (value != null) {
            json.put("merchantId", value)
        }

        value = merchantName
        if (value != null) {
            json.put("merchantName", value)
        }

        value = merchantOrigin
        if (value != null) {
            json.put("merchantOrigin", value)
        }

        return json
    }
}
