/*
 * Builds the request objects that the payment service module serializes and sends to Google Pay.
 * Construction sets up one card payment method, limited to the listed auth methods and card
 * networks and tokenized through a payment gateway. That single method list is shared by the
 * readiness request and the payment data request. The transaction currency comes once from the
 * device's first locale country. Both requests are created in the constructor and reused, so later
 * edits to their fields carry over between calls.
 */
package info.zalvirex.pay

import android.content.Context
import android.os.Build
import com.neovisionaries.i18n.CurrencyCode
import info.zalvirex.pay.data.AllowedCardMethods
import info.zalvirex.pay.data.AllowedCardNetworks
import info.zalvirex.pay.data.CardParameters
import info.zalvirex.pay.data.EncryptionKey
import info.zalvirex.pay.data.IsReadyToPayRequest
import info.zalvirex.pay.data.MerchantInfo
import info.zalvirex.pay.data.PaymentDataRequest
import info.zalvirex.pay.data.PaymentMethod
import info.zalvirex.pay.data.PaymentMethodTokenizationSpecification
import info.zalvirex.pay.data.TotalPriceStatus
import info.zalvirex.pay.data.TransactionInfo
import org.json.JSONObject
import java.util.Locale

class PayManager(
    val context: Context,
    merchantId: String,
    merchantName: String,
    val isDebug: Boolean = false,
    gateway: String = "example",
    gatewayMerchantId: String = "gatewayMerchantId",
    val publicKey: EncryptionKey? = null,
    parameters: JSONObject? = null
) {
    /**
     * A parameters object passed by the caller replaces the generated one entirely, so gateway,
     * gatewayMerchantId and publicKey are then ignored. The key fields are added only when a
     * public key is given.
     */
    private val startParameters = parameters ?: JSONObject().apply {
        put("gateway", gateway)
        put("gatewayMerchantId", gatewayMerchantId)
        if (null != publicKey) {
            put("protocolVersion", publicKey.type)
            put("publicKey", publicKey.value)
        }
    }

    private val paymentMethodParameter = PaymentMethod(
        CardParameters(
            mutableListOf(
                AllowedCardMethods.PAN_ONLY,
                AllowedCardMethods.CRYPTOGRAM_3DS
            ), mutableListOf(
                AllowedCardNetworks.JCB,
                AllowedCardNetworks.AMEX,
                AllowedCardNetworks.VISA,
                AllowedCardNetworks.DISCOVER,
                AllowedCardNetworks.MASTERCARD
            )
        ), PaymentMethodTokenizationSpecification(
            "PAYMENT_GATEWAY", startParameters
        )
    )

    /**
     * Both requests below hold this same list, so editing it changes both.
     */
    private val paymentMethods = mutableListOf<PaymentMethod>(paymentMethodParameter)

    private val isReadyToPayRequest = IsReadyToPayRequest(paymentMethods)

    val paymentDataRequest = PaymentDataRequest(
        MerchantInfo(merchantId, merchantName),
        paymentMethods,
        TransactionInfo(getCountryCode(), TotalPriceStatus.FINAL)
    )

    fun isReadyToPayRequest() = isReadyToPayRequest

    /**
     * Reads the country of the primary locale. Below API N it uses the single-locale field,
     * because the locale list is not available there. It falls back to "RU" when no country is
     * found.
     */
    private fun getCountryCode(context: Context): String {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            context.resources?.configuration?.locale?.country ?: "RU"
        } else {
            val localeList = context.resources.configuration.locales
            if (localeList.isEmpty) "RU" else localeList.get(0).country ?: "RU"
        }
    }

    // Currency of the device's country, "RUB" when none is known
    private fun getCountryCode(): String {
        val countryIsoCode = getCountryCode(context)
        // A country such as "de" is upper-cased to "DE" before lookup. When several currencies
        // match, the first one listed is used.
        val currencyCodes = CurrencyCode.getByCountry(countryIsoCode.uppercase(Locale.getDefault()))
        return if (currencyCodes.isEmpty()) {
            "RUB"
        } else {
            currencyCodes[0].currency.currencyCode
        }
    }
}
