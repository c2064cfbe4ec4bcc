package info.zalvirex.pay.data

import org.json.JSONObject

/**
 *  Specifies parameters to request billing address information from a payment card.
 */
class BillingAddressParameters(
        val format: Format = Format.MIN,
        val phoneNumberRequired: Boolean? = null) : Json() {

    enum class Format {
        MIN, // Name, postal code, and country code
        FULL // All fields
    }

    /**
     * Phone number is left out when null rather than written as false.
     */
    override fun json(): JSONObject {
        val json = JSONObject()

        // The enum goes into JSON by its name, for example "MIN".
        val value = format
        json.put("format", value)

        val required = phoneNumberRequired
        if (required != null) {
            json.put("phoneNumberRequired", required)
        }
        return json
    }
}
