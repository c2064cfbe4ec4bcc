/*
 * Builds the JSON parameters for a card payment method and checks the required fields first.
 * json() throws IllegalStateException when either list is empty, or when a billing address is
 * required but no parameters are given. It then writes both lists as arrays and adds each optional
 * flag only when it is set. Finally it nests the billing address parameters' own JSON.
 */
package info.zalvirex.pay.data

import org.json.JSONArray
import org.json.JSONObject

/**
 * Defines supported authentication methods for payment cards.
 */
class CardParameters(
        val allowedAuthMethods: List<AllowedCardMethods>,
        val allowedCardNetworks: List<AllowedCardNetworks>,
        val allowPrepaidCards: Boolean? = null,
        val billingAddressRequired: Boolean? = null,
        val billingAddressParameters: BillingAddressParameters? = null) : Json() {

    override fun json(): JSONObject {
        if (allowedAuthMethods.isEmpty()) {
            throw IllegalStateException("allowedAuthMethods is undefined")
        }
        if (allowedCardNetworks.isEmpty()) {
            throw IllegalStateException("allowedCardNetworks is undefined")
        }
        // Only an explicit true needs parameters, so null or false passes without them.
        if (billingAddressRequired == true && billingAddressParameters == null) {
            throw IllegalStateException("billingAddressParameters is undefined")
        }

        val json = JSONObject()

        var array = JSONArray()
        for (method in allowedAuthMethods) {
            array.put(method)
        }
        json.put("allowedAuthMethods", array)

        array = JSONArray()
        for (net in allowedCardNetworks) {
            array.put(net)
        }
        json.put("allowedCardNetworks", array)

        // A null flag is left out of the output rather than written as false, and value is reused
        // for both Booleans.
        var value = allowPrepaidCards
        if (value != null) {
            json.put("allowPrepaidCards", value)
        }
        value = billingAddressRequired
        if (value != null) {
            json.put("billingAddressRequired", value)
        }

        val parameters = billingAddressParameters
        if (parameters != null) {
            json.put("billingAddressParameters", parameters.json())
        }
        return json
    }
}
