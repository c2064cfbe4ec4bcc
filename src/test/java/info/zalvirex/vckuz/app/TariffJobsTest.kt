/*
 * Drives tariff changes through the UI and checks the outcome in the backend's store. openTariff
 * walks the menu to a camera's tariff group and waits for the detail screen. tariffOf and account
 * read the stored tariff and balance, and dialogTexts reads the newest dialog. A payment with a
 * new card goes round its web page: the test posts to the backend's confirm URL and returns the
 * redirect as the activity result.
 */
package info.zalvirex.vckuz.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.main.payment.PayWebViewActivity
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import info.zalvirex.app_common.presentation.main.other.billing_management.BillingCameraListFragment
import info.zalvirex.app_common.presentation.main.payment.ChoicePaymentTariffFragment
import info.zalvirex.app_common.presentation.main.payment.bill.RequestBillFragment
import info.zalvirex.app_common.presentation.tariff.detail.TariffDetailFragment
import info.zalvirex.app_common.presentation.tariff.list.TariffListFragment
import info.zalvirex.app_common.presentation.tariff.pay.TariffPayFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.backend.arr
import standin.backend.int
import standin.backend.num
import standin.backend.objs
import standin.backend.str

/** The tariff jobs (billing management → tariffs → connect by card or by bill), from the start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class TariffJobsTest {
    private val program = Program()
    /**
     * Read on each use, so assertions see the backend's state after the app's requests.
     */
    private val store get() = program.backend.store
    /**
     * !! throws when the store has no account with that login.
     */
    private val account get() = store.account("79001234567")!!

    @After
    fun close() = program.close()

    /**
     * The same plural string the tariff list shows, so rows are found by their day count in the
     * current locale.
     */
    private fun archive(days: Int) = program.app.resources.getQuantityString(R.plurals.plurals_archive_days, days, days)

    /**
     * Empty when no dialog has been shown.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { program.texts(it) }.orEmpty()

    private fun clickInDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        // Dialog views live in their own window, out of reach of Program's click, so the dialog is
        // searched and idled here.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Menu → Tariff management → the camera's card → its tariffs → the group with [days] of archive. */
    private fun openTariff(camera: String, days: Int) {
        program.signIn().waitFor<CameraListFragment>()
        program.click(R.id.nav_graph_main_menu).click(R.id.tvBillingCameras).waitFor<BillingCameraListFragment>()
        program.clickRow(camera)
        program.waitFor<TariffListFragment>()
        program.clickRow(archive(days))
        program.waitFor<TariffDetailFragment>()
        // Waits for both the bill-pay availability request and an enabled card button before any
        // payment is tried.
        program.pump { program.backend.requests.contains("GET account/bill-pay/available") && program.view<View>(R.id.btnEntityPaymentByCard).isEnabled }
    }

    private fun tariffOf(camId: String) = store.cameras.first { it.id == camId }.billing.int("id_tariff")

    @Test
    fun theTariffListOfACameraGroupsTheTariffsByArchiveDays() {
        program.signIn().waitFor<CameraListFragment>()
        program.click(R.id.nav_graph_main_menu).click(R.id.tvBillingCameras).waitFor<BillingCameraListFragment>()
        program.pump { program.texts().containsAll(listOf("Подъезд", "Двор")) }
        program.clickRow("Двор")
        program.waitFor<TariffListFragment>()
        program.pump { program.texts().containsAll(listOf(1, 7, 14, 30).map(::archive)) }
        // Opening camera 2's tariffs fetched both the tariff list and that camera's tariffs.
        assertTrue(program.backend.requests.containsAll(listOf("GET billing/tariffs", "GET billing/tariffs/2")))
    }

    @Test
    fun connectingAPaidForTariffByCardChangesItAtOnce() {
        openTariff("Подъезд", 7)
        program.click(R.id.btnEntityPaymentByCard)
        program.pump { "Тариф «Базовый» подключён" in dialogTexts() }
        clickInDialog(R.id.btnAction)
        program.waitFor<BillingCameraListFragment>()
        // Camera 1 moved to tariff 2 at once, paid from the balance, which ends at 101.
        assertEquals(2, tariffOf("1"))
        assertEquals(101.0, account.num("balance")!!, 0.001)
    }

    @Test
    fun connectingATariffWithTooLittleMoneyPaysTheRestWithTheSavedCard() {
        openTariff("Двор", 30)
        // With too little balance, the card button leads to the pay screen rather than to an
        // immediate change.
        program.click(R.id.btnEntityPaymentByCard).waitFor<TariffPayFragment>()
        // Waits for the saved card to show as the chosen one.
        program.pump { "427600******1234" in program.texts() }
        program.click(R.id.btnSendCheck)
        // The dialog's field is set directly, because Program.type only searches the activity's
        // window.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etParam).setText("ivan@example.org")
        clickInDialog(R.id.btnAction)
        program.pump { program.app.getString(R.string.payment_successfull) in dialogTexts() }
        // Camera 2 moved to tariff 4.
        assertEquals(4, tariffOf("2"))
        // 399 ₽ came from the card and the 699 ₽ fee went out of the balance.
        assertEquals(0.0, account.num("balance")!!, 0.001)
    }

    @Test
    fun connectingWithANewCardWithoutAutoPayGoesThroughThePaymentPage() {
        openTariff("Двор", 30)
        program.click(R.id.btnEntityPaymentByCard).waitFor<TariffPayFragment>()
        program.pump { "427600******1234" in program.texts() }
        // Opens the card choice and picks a new card.
        program.click(R.id.rlChosenCardPreview).click(R.id.rlAddCardPay)
        // The auto-pay switch must be shown and on by default before it is turned off.
        program.view<CompoundButton>(R.id.swcIsAutoPayAgree).apply { assertTrue(isShown && isChecked) }.isChecked = false
        program.click(R.id.btnSendCheck)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etParam).setText("ivan@example.org")
        clickInDialog(R.id.btnAction)
        val started = program.startedPayPage()
        val page = started.intent.data.toString()
        // The page URL, with /page? turned into /confirm?, is posted with a card number; redirects
        // are off so that the Location header can be read.
        val confirm = (URL(page.replace("/page?", "/confirm?")).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; instanceFollowRedirects = false; doOutput = true
            outputStream.use { it.write("card=2200000000004444".toByteArray()) }
        }
        // The redirect URL goes back to the activity as the pay page's OK result.
        shadowOf(program.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(confirm.getHeaderField("Location"))))
        program.pump { program.app.getString(R.string.payment_successfull) in dialogTexts() }
        assertEquals(4, tariffOf("2"))
        // The new card is stored masked, with status 0.
        assertEquals(0, account.arr("cards").objs().single { it.str("card_pan") == "220000******4444" }.int("status"))
    }

    @Test
    fun connectingByBillSendsTheRequisitesAndChangesTheTariff() {
        openTariff("Подъезд", 7)
        program.click(R.id.btnEntityPaymentByBill).waitFor<RequestBillFragment>()
        program.type(R.id.tilINN, "4205000001").type(R.id.tilAccountNumber, "40702810000000000001")
            .type(R.id.tilBIK, "043207612").type(R.id.tilFullName, "Петров Иван").type(R.id.tilMail, "buh@example.org")
        // Sending the requisites returns to the camera list, where the confirming dialog is then
        // awaited.
        program.click(R.id.btnNext).waitFor<CameraListFragment>()
        program.pump { program.app.getString(R.string.payment_method_dialog_requisites_title) in dialogTexts() }
        // Exactly one requisites record reached the backend, with the typed INN.
        assertEquals("4205000001", store.requisites.single().str("org_inn"))
        assertEquals(2, tariffOf("1"))
    }

    @Test
    fun aNaturalPersonIsOfferedTheNaturalPersonButtons() {
        // Setting bill_pay_available to 0 before signing in gives the natural-person buttons on
        // the detail screen.
        account.addProperty("bill_pay_available", 0)
        openTariff("Подъезд", 7)
        // openTariff waited for the card button to be enabled; now it must be hidden.
        program.pump { !program.view<View>(R.id.btnEntityPaymentByCard).isShown }
        // The card button carries the tariff's price; no entity ("Юрлицо") button is left.
        val texts = program.texts()
        assertTrue(texts.containsAll(listOf(program.app.getString(R.string.pay_by_card, 199), program.app.getString(R.string.label_natural_person_payment_by_bill))))
        assertTrue(texts.none { it.startsWith("Юрлицо") })
    }

    @Test
    fun requestingABillWhilePayingForATariffSendsTheStoredRequisitesWithTheTariff() {
        // Requisites stored by an earlier bill request.
        program.app.getSharedPreferences(program.app.packageName, Context.MODE_PRIVATE).edit()
            .putString("KEY_REQUISITES_INN", "4205000001").putString("KEY_REQUISITES_ACCOUNT_NUMBER", "40702810000000000001")
            .putString("KEY_REQUISITES_BIK", "043207612").putString("KEY_REQUISITES_FULL_NAME", "Петров Иван")
            .putString("KEY_REQUISITES_EMAIL", "buh@example.org").commit()
        // commit() wrote the requisites synchronously, so they are stored before the app starts.
        openTariff("Двор", 30)
        program.click(R.id.btnEntityPaymentByCard).waitFor<TariffPayFragment>()
        program.pump { program.view<View>(R.id.btnRequestBill).isShown }
        program.click(R.id.btnRequestBill).waitFor<RequestBillFragment>()
        // The INN prefilled from the stored requisites shows that the bill form read them.
        program.pump { "4205000001" in program.texts() }
        program.click(R.id.btnNext).waitFor<ChoicePaymentTariffFragment>()
        val sent = store.requisites.single()
        assertEquals("4205000001", sent.str("org_inn"))
        // The tariff name and the screen title travel with the requisites.
        assertEquals("30 дней", sent.str("tariff_name"))
        assertEquals(program.app.getString(R.string.on_paid_screen), sent.str("screen_title"))
    }
}
