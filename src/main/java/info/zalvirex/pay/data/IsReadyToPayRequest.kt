package info.zalvirex.pay.data

import org.json.JSONArray
import org.json.JSONObject

/**
 * An object to check if the user is ready to pay with the payment methods specified.
 */
class IsReadyToPayRequest(
        val allowedPaymentMethods: List<PaymentMethod>,
        val existingPaymentMethodRequired: Boolean? = null) : Request() {

    /**
     * Builds on the base request JSON, so fields set by the parent come first.
     */
    override fun json(): JSONObject {
        // Request base format
        val json = super.json()

        // Check payment methods list
        if (allowedPaymentMethods.isEmpty()) {
            // An empty list throws rather than sending a request that could never match a method.
            throw IllegalStateException("allowedPaymentMethods is empty")
        }

        // Allowed payment methods
        val array = JSONArray()
        for (p in allowedPaymentMethods) {
            // Each method serializes itself, so its own validation can throw here too.
            array.put(p.json())
        }
        json.put("allowedPaymentMethods", array)

        // Is at least one payment method from the
        // "allowedPaymentMethods" parameter available to use?
        val value = existingPaymentMethodRequired
        if (value != null) {
            json.put("existingPaymentMethodRequired", value)
        }

        return json
    }
}
