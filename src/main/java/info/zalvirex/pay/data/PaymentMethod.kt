/*
 * Serializes one allowed payment method with its card parameters and tokenization specification.
 */
package info.zalvirex.pay.data

import org.json.JSONObject

class PaymentMethod(
    val parameters: CardParameters,
    val tokenizationSpecification: PaymentMethodTokenizationSpecification? = null
) : Json() {
    val type: String = "CARD"

    override fun json(): JSONObject {
        return JSONObject().apply {
            // A CARD method without a tokenization specification throws IllegalStateException, and
            // since type is always CARD here, every instance needs one.
            check(type != "CARD" || tokenizationSpecification != null) {
                "tokenizationSpecification undefined for type \"$type\""
            }
            put("type", type)
            put("parameters", parameters.json())
            tokenizationSpecification?.also {
                put("tokenizationSpecification", tokenizationSpecification.json())
            }
        }
    }
}
