/*
 * Robolectric tests of the payments tab and its checks. Each test signs in, opens the tab, and
 * then pays, lists, filters, sends or downloads checks, or requests a bill. It then checks the
 * screen, the started intents and what program.backend recorded. The backend's account starts with
 * a 300 ₽ balance and a saved card ending in 1234, so the balance after a payment is 300 plus the
 * sum paid. Google Pay's answers come from WalletStandIn, which a test sets on the class itself.
 */
package info.zalvirex.vckuz.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wallet.WalletStandIn
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import info.zalvirex.app_common.presentation.main.payment.ChoicePaymentTariffFragment
import info.zalvirex.app_common.presentation.main.payment.PayWebViewActivity
import info.zalvirex.app_common.presentation.main.payment.PaymentFragment
import info.zalvirex.app_common.presentation.main.payment.bill.RequestBillFragment
import info.zalvirex.app_common.presentation.main.payment.check.detail.PaymentCheckDetailFragment
import info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending.StatusCheckFragment
import info.zalvirex.app_common.presentation.main.payment.check.list.PaymentCheckListFragment
import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.backend.num
import standin.backend.objs
import standin.backend.arr
import standin.backend.str
import com.google.gson.JsonObject
import standin.backend.jo

/** The jobs of the Payments tab and the checks, from the start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class PaymentJobsTest {
    private val program = Program()
    /**
     * A getter, so each read looks the account up again in the store and sees the balance and
     * cards the backend has changed since; the !! fails if the account is missing.
     */
    private val account get() = program.backend.store.account("79001234567")!!

    @After
    fun close() {
        // The wallet's settings live on the class rather than on a test instance, so they are
        // reset after every test, whichever test set them.
        WalletStandIn.reset()
        program.close()
    }

    private fun openPayments() {
        program.signIn().waitFor<CameraListFragment>()
        program.click(R.id.nav_graph_main_payments).waitFor<PaymentFragment>()
        // The saved card's answer chooses it; a choice made before that would be undone.
        program.pump { "300.00 ₽" in program.texts() && program.texts().any { it.endsWith("1234") } }
    }

    /**
     * The texts of every view in the window of the latest dialog.
     */
    private fun dialogTexts() = program.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    private fun clickInDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        // Idling the main looper runs the work the click posted before the caller looks at the
        // result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Pays the sum typed in the tab: the email dialog comes up prefilled, and its button sends. */
    private fun payByCard(sum: String) {
        program.type(R.id.tilSumPay, sum).click(R.id.btnSendCheck)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etParam).setText("ivan@example.org")
        clickInDialog(R.id.btnAction)
    }

    @Test
    fun thePaymentsTabShowsTheBalanceTheRecommendedSumAndTheSavedCard() {
        openPayments()
        // Camera 1 renews at 399 ₽ a month and the balance is 300 ₽: 99 ₽ is recommended.
        // The saved card comes with its own request.
        program.pump { "99 ₽" in program.texts() && program.texts().any { it.endsWith("1234") } }
        // The breakdown names the camera and how long its tariff keeps the archive.
        program.click(R.id.rlRecommendedPayDetail)
        // The breakdown is a list; a row matches when it holds the camera name and the
        // storage-duration string filled in with the tariff's archive length.
        program.pump { program.rows(R.id.rvListDetalization).any { "Подъезд" in it && program.app.getString(R.string.storage_duration, "14 дней") in it } }
    }

    @Test
    fun payingWithTheSavedCardTopsUpTheBalance() {
        openPayments()
        // 150 ₽ on top of the 300 ₽ balance gives the 450 checked below.
        payByCard("150")
        // getLatestDialog can be null before any dialog opens; the ?.let with == true turns that
        // into false, so the wait goes on.
        program.pump { ShadowDialog.getLatestDialog()?.let { "Оплата прошла успешно" in dialogTexts() } == true }
        assertTrue(program.backend.requests.contains("POST billing/pay"))
        assertEquals(450.0, account.num("balance")!!, 0.001)
    }

    @Test
    fun payingWithANewCardGoesThroughThePaymentPageAndSavesTheCard() {
        openPayments()
        // Opens the card choice and picks adding a new card, so the payment goes through the
        // payment page.
        program.click(R.id.rlChosenCardPreview).click(R.id.rlAddCardPay)
        payByCard("250")
        val started = program.startedPayPage()
        // The page is the stand-in's; paying on it redirects to the app's return address with the order.
        val page = started.intent.data.toString()
        assertTrue(URL(page).readText().contains("Оплатить"))
        // The card is posted to the page's confirm address with redirects off, so the Location
        // header carrying the return address can be read instead of followed.
        val confirm = (URL(page.replace("/page?", "/confirm?")).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; instanceFollowRedirects = false; doOutput = true
            outputStream.use { it.write("card=5555444433331111".toByteArray()) }
        }
        val back = confirm.getHeaderField("Location")
        // That address comes back as the OK result of the activity that was started for the page.
        shadowOf(program.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(back)))
        program.pump { ShadowDialog.getLatestDialog()?.let { "Оплата прошла успешно" in dialogTexts() } == true }
        assertTrue(program.backend.requests.any { it.startsWith("GET billing/pay/verification") })
        // The card is stored masked: of 5555444433331111, the first six digits (555544) and the
        // last four (1111) stay, and the six between become asterisks.
        assertTrue(account.arr("cards").objs().any { it.str("card_pan") == "555544******1111" })
        // 300 ₽ plus the 250 ₽ paid gives 550 ₽.
        assertEquals(550.0, account.num("balance")!!, 0.001)
    }

    @Test
    fun payingWithGooglePaySendsTheWalletsToken() {
        WalletStandIn.readyToPay = true
        // The payment data the wallet returns once it is ready: a card payment carrying a
        // payment-gateway token.
        WalletStandIn.paymentDataJson = """{"apiVersion":2,"apiVersionMinor":0,"paymentMethodData":{"type":"CARD",
            "description":"Visa 1111","info":{"cardDetails":"1111","cardNetwork":"VISA"},
            "tokenizationData":{"type":"PAYMENT_GATEWAY","token":"gpay-token-1"}}}"""
        openPayments()
        program.type(R.id.tilSumPay, "120").click(R.id.btnPayFromGoogle)
        program.pump { ShadowDialog.getLatestDialog()?.let { "Оплата прошла успешно" in dialogTexts() } == true }
        assertTrue(program.backend.requests.contains("POST billing/pay/mobile"))
        // 300 ₽ plus the 120 ₽ paid gives 420 ₽.
        assertEquals(420.0, account.num("balance")!!, 0.001)
    }

    @Test
    fun googlePayNotReadyIsShownAndNothingIsPaid() {
        openPayments()
        program.type(R.id.tilSumPay, "120").click(R.id.btnPayFromGoogle)
        // Without readyToPay set, the wallet is not ready. A toast appears and no request starting
        // with POST billing/pay is sent, the mobile one included.
        program.pump { program.lastToast() != null }
        assertEquals("Google Pay недоступен", program.lastToast())
        assertTrue(program.backend.requests.none { it.startsWith("POST billing/pay") })
    }

    /** A check every five days for the last three months, and one older, on the page before; opens the checks. */
    private fun openChecks(olderMoney: Any): JsonObject {
        // The account's payments array; the checks below are added to it before the app ever opens
        // the tab.
        val payments = account.arr("payments")
        // Milliseconds in a day: 24 × 3,600,000 = 86,400,000.
        val day = 24 * 3600_000L
        (1..17).forEach { payments.add(jo("id_pay" to "${7100 + it}", "d" to program.backend.store.dateTime.format(Date(System.currentTimeMillis() - it * 5 * day)), "money" to 10 + it, "fullsumm" to 10 + it, "id_ptype" to "2")) }
        // The loop puts check n at 5n days back with 10+n as its sum, from 11 ₽ at 5 days to 27 ₽
        // at 85 days. This check lies 100 days back, beyond three months, and carries the sum
        // passed in.
        val older = jo("id_pay" to "7200", "d" to program.backend.store.dateTime.format(Date(System.currentTimeMillis() - 100 * day)), "money" to olderMoney, "fullsumm" to 777, "id_ptype" to "2")
        payments.add(older)
        openPayments()
        program.click(R.id.rlBalanceDetail).waitFor<PaymentCheckListFragment>()
        // 11 ₽ is the newest check, 5 days back, so its showing means the first page has loaded.
        program.pump { "11 ₽" in program.texts() }
        return older
    }

    /**
     * Counts the check-page requests the backend received.
     */
    private fun pageRequests() = program.backend.requests.count { it.startsWith("GET billing/payments/detail") }

    @Test
    fun theBalanceDetailListsTheChecksAndScrollingPagesBack() {
        openChecks(777)
        // The check from 100 days back is not on the first page.
        assertTrue("777 ₽" !in program.texts())
        val list = program.view<RecyclerView>(R.id.rvList)
        // Each try scrolls 2000 pixels further until the older check shows; by then at least two
        // page requests have been made.
        program.pump { list.scrollBy(0, 2000); "777 ₽" in program.texts() }
        assertTrue(pageRequests() >= 2)
    }

    @Test
    fun aPageOfChecksThatFailedIsAskedForAgainOnTheNextScroll() {
        // A sum the app cannot read fails the older page.
        val older = openChecks("x")
        val list = program.view<RecyclerView>(R.id.rvList)
        // Scrolling goes on until the older page has been asked for, a page whose unreadable sum
        // makes it fail.
        program.pump { list.scrollBy(0, 2000); pageRequests() >= 2 }
        // Waits until the presenter no longer reports loading before the sum is changed.
        program.pump { !program.waitFor<PaymentCheckListFragment>().presenter.isLoadingData }
        // The older check now has a sum the app can read.
        older.addProperty("money", 777)
        // A short scroll up and back down asks for the older page again, which now shows the
        // check's 777 ₽.
        program.pump { list.scrollBy(0, -200); list.scrollBy(0, 2000); "777 ₽" in program.texts() }
    }

    @Test
    fun pickingADateRangeShowsOnlyThatRangesChecks() {
        openPayments()
        program.click(R.id.rlBalanceDetail).waitFor<PaymentCheckListFragment>()
        program.pump { program.texts().containsAll(listOf("500 ₽", "199 ₽")) && program.activity.findViewById<View>(R.id.action_calendar) != null }
        program.click(R.id.action_calendar)
        // The date picker is shown through the fragment manager of the current screen's parent,
        // under the tag DATE_PICKER.
        val fm = program.screen()!!.parentFragmentManager
        program.pump { (fm.findFragmentByTag("DATE_PICKER") as? DialogFragment)?.dialog?.isShowing == true }
        val dialog = (fm.findFragmentByTag("DATE_PICKER") as DialogFragment).requireDialog()
        // The header toggle switches the Material picker from the calendar to text fields for the
        // start and end dates.
        dialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Typed as the picker reads dates: the locale's short pattern, in UTC. 35 to 25 days ago holds check 7001 (30 days) only.
        val format = SimpleDateFormat((DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()) as SimpleDateFormat).toPattern().replace(Regex("\\s+"), ""), Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
        val day = 24 * 3600_000L
        dialog.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_start).editText!!.setText(format.format(Date(System.currentTimeMillis() - 35 * day)))
        dialog.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_end).editText!!.setText(format.format(Date(System.currentTimeMillis() - 25 * day)))
        // Confirm must already be enabled, showing that both typed dates were taken as a range.
        dialog.findViewById<View>(com.google.android.material.R.id.confirm_button).apply { assertTrue(isEnabled) }.performClick()
        // Once the range applies, only the 500 ₽ check is listed and the 199 ₽ one is gone.
        program.pump { "500 ₽" in program.texts() && "199 ₽" !in program.texts() }
    }

    @Test
    fun aCheckIsSentToTheEmailAndTheStatusScreenSaysSo() {
        openPayments()
        program.click(R.id.rlBalanceDetail).waitFor<PaymentCheckListFragment>()
        // Taps a row showing that text to open its check.
        program.clickRow("Пополнение баланса")
        program.waitFor<PaymentCheckDetailFragment>()
        program.type(R.id.tilEmail, "books@example.org").click(R.id.btnSendCheck)
        program.waitFor<StatusCheckFragment>()
        assertTrue(program.app.getString(R.string.payment_check_sending_success) in program.texts())
        // Exactly one check was sent, and it went to the email typed on the detail screen.
        assertEquals("books@example.org", program.backend.store.sentChecks.single().str("email"))
        // The status screen's action leads back to the check's detail.
        program.click(R.id.btnAction).waitFor<PaymentCheckDetailFragment>()
    }

    @Test
    fun aChecksDownloadOpensItsLink() {
        openPayments()
        program.click(R.id.rlBalanceDetail).waitFor<PaymentCheckListFragment>()
        program.clickRow("Пополнение баланса")
        program.waitFor<PaymentCheckDetailFragment>().let { program.click(R.id.flDownloadPaymentCheck) }
        // The download opens a view intent whose link ends with the PDF of check 7001.
        assertTrue(program.started(Intent.ACTION_VIEW).dataString!!.endsWith("checks/7001.pdf"))
    }

    @Test
    fun requestingABillSendsTheRequisitesWithTheChosenTerm() {
        openPayments()
        program.click(R.id.btnRequestBill).waitFor<RequestBillFragment>()
        // The bill requisites: INN, account number, BIK, full name and email.
        program.type(R.id.tilINN, "4205000001").type(R.id.tilAccountNumber, "40702810000000000001")
            .type(R.id.tilBIK, "043207612").type(R.id.tilFullName, "Петров Иван").type(R.id.tilMail, "buh@example.org")
        program.click(R.id.btnNext).waitFor<ChoicePaymentTariffFragment>()
        // Chooses the six-month term and goes on.
        program.click(R.id.rb6Months).click(R.id.btnNext)
        program.waitFor<CameraListFragment>()
        // Back on the camera list, the test waits for the dialog that follows the request.
        program.pump { ShadowDialog.getLatestDialog() != null }
        assertTrue(dialogTexts().contains(program.app.getString(R.string.payment_method_dialog_requisites_title)))
        val sent = program.backend.store.requisites.single()
        assertEquals("4205000001", sent.str("org_inn"))
        // The term is checked only as the six-month label appearing somewhere in the stored
        // requisites.
        assertTrue(sent.toString().contains(program.app.getString(R.string.label_6_months)))
    }
}
