/*
 * Drives the pay module under Robolectric in the ru-rRU locale. PayManager builds the readiness
 * request and the payment data request as JSON. PayServiceModule answers through a Promise only
 * once the main looper runs. The wallet flags set in a test decide whether the client reports
 * ready and what payment data it returns, and they are reset after each test. PayActivity forwards
 * onActivityResult to the module, which is the path by which a payment result reaches the pending
 * promise.
 */
package info.zalvirex.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.google.android.gms.wallet.WalletStandIn
import info.zalvirex.pay.data.EncryptionKey
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "ru-rRU")
class PayRequestsTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Keeps the last resolved value or rejection for the assertions. The reject taking a code and
     * a message wraps the message in a plain Exception, so tests can compare its text the same way
     * in every case.
     */
    private class RecordingPromise : Promise {
        var resolved: Any? = null
        var rejected: Throwable? = null
        override fun resolve(value: Any?) { resolved = value }
        override fun reject(code: String, message: String) { rejected = Exception(message) }
        override fun reject(code: String, message: String, e: Throwable) { rejected = e }
        override fun reject(code: String, e: Throwable) { rejected = e }
        override fun reject(reason: Throwable) { rejected = reason }
    }

    /** Hands its activity results to the pay module, as the screen owning the payment would. */
    private class PayActivity : Activity() {
        var listener: IOnActivityResultListener? = null
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            listener?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The wallet flags live on an object, not on the test instance, so they would carry into later
     * tests unless put back here.
     */
    @After
    fun resetStandIn() = WalletStandIn.reset()

    @Test
    fun readinessRequestCarriesCardMethodAndGatewayKey() {
        // The gateway, merchant id and key passed here should all appear in the tokenization
        // parameters checked below.
        val manager = PayManager(context, "m-1", "Shop", gateway = "gw", gatewayMerchantId = "gm",
            publicKey = EncryptionKey("ECv2", "BASE64KEY"))
        // The request's toString is its JSON text; parsing it back lets single fields be checked.
        val json = JSONObject(manager.isReadyToPayRequest().toString())

        assertEquals(2, json.getInt("apiVersion"))
        assertEquals(0, json.getInt("apiVersionMinor"))
        val method = json.getJSONArray("allowedPaymentMethods").getJSONObject(0)
        assertEquals("CARD", method.getString("type"))
        // Both auth methods are allowed, in this order.
        assertEquals("[\"PAN_ONLY\",\"CRYPTOGRAM_3DS\"]",
            method.getJSONObject("parameters").getJSONArray("allowedAuthMethods").toString())
        assertEquals(5, method.getJSONObject("parameters").getJSONArray("allowedCardNetworks").length())
        val tokenization = method.getJSONObject("tokenizationSpecification")
        assertEquals("PAYMENT_GATEWAY", tokenization.getString("type"))
        val parameters = tokenization.getJSONObject("parameters")
        assertEquals("gw", parameters.getString("gateway"))
        assertEquals("gm", parameters.getString("gatewayMerchantId"))
        assertEquals("ECv2", parameters.getString("protocolVersion"))
        assertEquals("BASE64KEY", parameters.getString("publicKey"))

        // A given parameters object replaces the built tokenization parameters whole, so the
        // public key passed alongside it never appears.
        val custom = PayManager(context, "m-1", "Shop", parameters = JSONObject().put("gateway", "own"),
            publicKey = EncryptionKey("ECv2", "IGNORED"))
        val customParameters = JSONObject(custom.isReadyToPayRequest().toString())
            .getJSONArray("allowedPaymentMethods").getJSONObject(0)
            .getJSONObject("tokenizationSpecification").getJSONObject("parameters")
        assertEquals("{\"gateway\":\"own\"}", customParameters.toString())
    }

    @Test
    fun paymentRequestNeedsAWellFormedPriceInTheLocaleCurrency() {
        // No price is set yet; the currency code RUB comes from the ru-rRU locale set in @Config.
        val request = PayManager(context, "m-1", "Shop").paymentDataRequest
        assertEquals("RUB", request.transactionInfo.currencyCode)
        // Validation runs in toString, so a missing or badly formed price fails there with
        // IllegalStateException, not when it is assigned.
        assertFails("totalPrice is undefined") { request.toString() }

        request.transactionInfo.totalPrice = "150.5"
        // A price with one decimal place is rejected, while the two-place "150.50" below is
        // accepted.
        assertFails("totalPrice does not match") { request.toString() }

        request.transactionInfo.totalPrice = "150.50"
        val json = JSONObject(request.toString())
        assertEquals("m-1", json.getJSONObject("merchantInfo").getString("merchantId"))
        assertEquals("Shop", json.getJSONObject("merchantInfo").getString("merchantName"))
        val transaction = json.getJSONObject("transactionInfo")
        assertEquals("RUB", transaction.getString("currencyCode"))
        assertEquals("FINAL", transaction.getString("totalPriceStatus"))
        assertEquals("150.50", transaction.getString("totalPrice"))
        // With no email option given, the emailRequired key is left out entirely.
        assertFalse(json.has("emailRequired"))

        // An unknown currency code is also only caught at serialization.
        request.transactionInfo.currencyCode = "XYZ"
        assertFails("Invalid currencyCode") { request.toString() }
    }

    @Test
    fun googlePayIsNotReadyAndPaysNothingUnlessSetOtherwise() {
        val noActivity = RecordingPromise()
        // With no activity there is no payment client, so the promise is rejected at once, before
        // any looper run.
        PayServiceModule(null, PayManager(context, "m", "n")).isReadyToPayRequest(noActivity)
        assertEquals("Payment client undefined", noActivity.rejected?.message)

        val activity = PayActivity()
        val module = PayServiceModule(activity, PayManager(context, "m", "n", isDebug = true))
        activity.listener = module

        val ready = RecordingPromise()
        module.isReadyToPayRequest(ready)
        // The answer is posted to the main looper, so the promise stays empty until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Api not ready", ready.rejected?.message)

        val payment = RecordingPromise()
        module.runPayRequest(hashMapOf("currencyCode" to "RUB", "totalPrice" to "10.00"), payment)
        // Checked before idling: a request made while the first is still pending is refused at
        // once.
        val second = RecordingPromise()
        module.runPayRequest(hashMapOf("totalPrice" to "10.00"), second)
        assertTrue(second.rejected?.message!!.startsWith("Last pay request not resolved yet"))
        shadowOf(Looper.getMainLooper()).idle()
        // With the wallet left at its reset flags, the pending payment is rejected and never
        // resolved.
        assertNull(payment.resolved)
        assertTrue(payment.rejected?.message!!.contains("Google Pay is not available"))
    }

    @Test
    fun paidResultGivesTokenAndItsEscapedForm() {
        // Marks the wallet ready and sets the payment data it returns; the gateway token inside it
        // is itself a JSON string with escaped quotes.
        WalletStandIn.readyToPay = true
        WalletStandIn.paymentDataJson = """{"apiVersion":2,"apiVersionMinor":0,"paymentMethodData":{
            "type":"CARD","description":"Visa 1111","info":{"cardNetwork":"VISA","cardDetails":"1111"},
            "tokenizationData":{"type":"PAYMENT_GATEWAY","token":"{\"sig\":\"a\"}"}}}"""
        val activity = PayActivity()
        val module = PayServiceModule(activity, PayManager(context, "m", "n"))
        activity.listener = module

        val ready = RecordingPromise()
        module.isReadyToPayRequest(ready)
        val payment = RecordingPromise()
        // This price has no decimal part, yet the payment below still resolves.
        module.runPayRequest(hashMapOf("totalPrice" to "99"), payment)
        shadowOf(Looper.getMainLooper()).idle()

        // Readiness resolves to a one-entry map with success true.
        assertEquals(hashMapOf("success" to true), ready.resolved)
        val result = payment.resolved as Map<*, *>
        // token is the gateway token as plain JSON; tokenScreened puts a backslash before each
        // quote; response is the whole payment data unchanged.
        assertEquals("{\"sig\":\"a\"}", result["token"])
        assertEquals("{\\\"sig\\\":\\\"a\\\"}", result["tokenScreened"])
        assertEquals(WalletStandIn.paymentDataJson, result["response"])
    }

    /**
     * Passes only when block throws an IllegalStateException whose message starts with
     * messageStart. A missing or different error fails the test, and the failure message names
     * what was actually thrown.
     */
    private fun assertFails(messageStart: String, block: () -> Unit) {
        val error = runCatching(block).exceptionOrNull()
        assertTrue("expected \"$messageStart\" but got $error", error is IllegalStateException &&
            error.message!!.startsWith(messageStart))
    }
}
