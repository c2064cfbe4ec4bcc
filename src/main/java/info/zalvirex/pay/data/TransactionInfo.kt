/*
 * Validates, then serializes, transaction pricing: the currency must be a known java.util.Currency
 * code, a price is required unless the status is NOT_CURRENTLY_KNOWN, and any price must match
 * totalPriceFormat.
 */
package info.zalvirex.pay.data

import android.util.Log
import org.json.JSONObject
import java.util.Currency

class TransactionInfo(
    var currencyCode: String,
    var totalPriceStatus: TotalPriceStatus,
    var totalPrice: String? = null,
    var checkoutOption: CheckoutOption? = null
) : Json() {

    override fun json(): JSONObject {
        val currencies = Currency.getAvailableCurrencies()
        try {
            val currency = currencies.find { it.currencyCode == currencyCode }
            check(currency != null) { "Invalid currencyCode: $currencyCode" }
        } catch (e: Exception) {
            // Log every supported currency to help diagnose the invalid code
            val supported = StringBuilder()
            for (currency in currencies) {
                if (supported.isNotEmpty()) supported.append("; ")
                supported.append("${currency.currencyCode} - ${currency.displayName}")
            }
            Log.e("TransactionInfo", supported.toString())
            // The original exception still propagates after logging, so json() fails.
            throw e
        }

        // With ESTIMATED or FINAL status, a null or empty totalPrice throws here.
        check(totalPriceStatus == TotalPriceStatus.NOT_CURRENTLY_KNOWN || !totalPrice.isNullOrEmpty()) {
            "totalPrice is undefined"
        }

        // Any non-null price, even with NOT_CURRENTLY_KNOWN status, must match; an empty string
        // fails because at least one digit is required.
        if (totalPrice != null && !totalPriceFormat.matches(totalPrice!!)) {
            throw IllegalStateException("totalPrice does not match the regular expression $totalPriceRegex")
        }

        return JSONObject().apply {
            put("currencyCode", currencyCode)
            put("totalPriceStatus", totalPriceStatus)
            if (!totalPrice.isNullOrEmpty()) {
                put("totalPrice", totalPrice)
            }
            checkoutOption?.also { put("checkoutOption", it) }
        }
    }

    companion object {
        /**
         * Whole units with an optional fraction of exactly two digits: "12" and "12.50" pass,
         * while "12.5" and "1,000" fail.
         */
        private const val totalPriceRegex = "^[0-9]+(\\.[0-9][0-9])?$"
        val totalPriceFormat = Regex(totalPriceRegex)
    }
}
