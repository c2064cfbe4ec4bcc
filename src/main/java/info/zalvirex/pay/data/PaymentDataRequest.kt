/*
 * Serializes a payment data request. It starts from the version fields in Request, then adds
 * merchant, payment method, transaction and optional contact fields, and each nested object adds
 * its own json() output and checks.
 */
package info.zalvirex.pay.data

import org.json.JSONArray
import org.json.JSONObject

class PaymentDataRequest(
    val merchantInfo: MerchantInfo,
    val allowedPaymentMethods: List<PaymentMethod>,
    val transactionInfo: TransactionInfo,
    val emailRequired: Boolean? = null,
    val shippingAddressRequired: Boolean? = null,
    val shippingAddressParameters: ShippingAddressParameters? = null
) : Request() {

    override fun json(): JSONObject {
        return super.json().also {
            // An empty method list throws IllegalStateException before any nested object is
            // serialized.
            check(allowedPaymentMethods.isNotEmpty()) { "allowedPaymentMethods is empty" }
            it.put("merchantInfo", merchantInfo.json())
            val methods = JSONArray()
            for (method in allowedPaymentMethods) {
                methods.put(method.json())
            }
            it.put("allowedPaymentMethods", methods)
            it.put("transactionInfo", transactionInfo.json())
            emailRequired?.also { value ->
                it.put("emailRequired", value)
            }
            // shippingAddressParameters is written only when shippingAddressRequired is set, even
            // if it is set to false; when it is null the parameters are dropped.
            shippingAddressRequired?.also { isRequired ->
                it.put("shippingAddressRequired", isRequired)
                shippingAddressParameters?.also { parameters ->
                    it.put("shippingAddressParameters", parameters.json())
                }
            }
        }
    }
}
