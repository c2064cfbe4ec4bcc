package info.zalvirex.pay.data

import org.json.JSONArray
import org.json.JSONObject

/**
 * Data object representing information required to process the user's payment request.
 */
class PaymentData(private val json: String) : Request() {

    /** Customer information  */
    val email: String?

    /** Card details  */
    val paymentMethodData: PaymentMethodData

    /** Customer shipping address  */
    val shippingAddress: Address?

    /**
     * Customer shipping address info.
     */
    data class Address(val name: String?,
                       val postalCode: String?,
                       val countryCode: String?,
                       val phoneNumber: String?,
                       val address1: String?,
                       val address2: String?,
                       val address3: String?,
                       val locality: String?,
                       val administrativeArea: String?,
                       val sortingCode: String?) {
        companion object {
            /**
             * Missing keys become null through the null fallback, not empty strings.
             */
            fun fromJson(o: JSONObject): Address {
                return Address(
                        o.optString("name", null),
                        o.optString("postalCode", null),
                        o.optString("countryCode", null),
                        o.optString("phoneNumber", null),
                        o.optString("address1", null),
                        o.optString("address2", null),
                        o.optString("address3", null),
                        o.optString("locality", null),
                        o.optString("administrativeArea", null),
                        o.optString("sortingCode", null))
            }
        }
    }

    /**
     * Data object for parsing PAN and other card details.
     */
    class CardInfo(o: JSONObject) {
        /** Card details  */
        val cardDetails: String = o.getString("cardDetails")
        /** Card network  */
        val cardNetwork: String = o.getString("cardNetwork")
        /** Billing address, if specified in original request parameters  */
        val billingAddress: Address? = if (o.has("billingAddress")) Address.fromJson(o.getJSONObject("billingAddress")) else null
    }

    /**
     * Token data is kept raw in token and in a JSON-escaped form without quotes in tokenScreened.
     */
    class PaymentMethodTokenizationData(o: JSONObject) {
        /** PAYMENT_GATEWAY or DIRECT  */
        val type: String = o.getString("type")
        /** Token string  */
        val token: String?

        val tokenScreened: String?

        init {
            this.token = o.optString("token", null)
            // Putting the token in an array and serializing it escapes quotes and backslashes;
            // trimming the brackets and quotes leaves just the escaped body. For example, a"b
            // becomes a\"b. A token that starts or ends with those characters also loses them.
            this.tokenScreened = if (this.token != null) JSONArray().put(this.token).toString().trim ('[',']','"') else null
             }
    }

    /**
     * Represents payment details including the payment data details,
     * such as a card, and the tokenization description for how to use the card.
     */
    class PaymentMethodData(o: JSONObject) {
        /**
         * getString throws if a key is missing, so every field here is required.
         */
        val type: String = o.getString("type")
        val description: String = o.getString("description")
        val info: CardInfo = CardInfo(o.getJSONObject("info"))
        val tokenizationData: PaymentMethodTokenizationData = PaymentMethodTokenizationData(o.getJSONObject("tokenizationData"))
    }

    /**
     * Parses response data.
     * @param json Serialized JSON string
     * @throws JSONException
     */
    init {

        // Invalid JSON or a missing required key throws from the constructor, so no partial object
        // is ever made.
        val o = JSONObject(json)
        // Version numbers come from the response itself, not from defaults in the base request.
        apiVersion = o.getInt("apiVersion")
        apiVersionMinor = o.getInt("apiVersionMinor")
        this.paymentMethodData = PaymentMethodData(o.getJSONObject("paymentMethodData"))
        this.email = o.optString("email", null)
        // Address is parsed only when present, so its absence gives null rather than an exception.
        this.shippingAddress = if (o.has("shippingAddress")) Address.fromJson(o.getJSONObject("shippingAddress")) else null
    }

    /**
     * @return Serialized JSON string
     */
    override fun toString(): String {
        // Returns the original response text unchanged, not a rebuilt JSON.
        return json
    }
}
