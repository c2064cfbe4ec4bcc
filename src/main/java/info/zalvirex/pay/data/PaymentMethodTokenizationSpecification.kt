/*
 * Pairs a tokenization type string with a raw JSONObject of parameters, which is emitted unchanged
 * as JSON.
 */
package info.zalvirex.pay.data

import org.json.JSONObject

class PaymentMethodTokenizationSpecification(
    var type: String,
    val parameters: JSONObject
) : Json() {

    override fun json(): JSONObject {
        return JSONObject().also {
            it.put("type", type)
            it.put("parameters", parameters)
        }
    }

    /**
     * Accepted values for type.
     */
    companion object {
        const val DIRECT = "DIRECT"

        const val PAYMENT_GATEWAY = "PAYMENT_GATEWAY"
    }
}
