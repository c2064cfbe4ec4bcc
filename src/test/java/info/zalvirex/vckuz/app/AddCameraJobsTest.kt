/*
 * Runs the add-camera flow through Program, the harness that holds the app, its activity and a
 * backend with a recorded store. Each test signs in, opens the add-camera entry from the camera
 * list and gives a serial, either typed or scanned. It then connects the camera, sets the timezone
 * and location, names it, and either finishes or chooses card, card via the payment page, or
 * requisites. The helpers wait on screens and conditions through waitFor and pump before clicking.
 * Each test ends by checking both the screen shown and the camera, account or requisites record
 * the backend stored.
 */
package info.zalvirex.vckuz.app

import android.Manifest
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.main.cameras.add_camera.complete.CompleteAddingCameraFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.connect.ConnectCameraFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.info.InfoAddCameraFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location.InstallationLocationFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.name.NameCameraFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.PaymentMethodFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card.CardButtonState
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card.CardFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites.RequisitesFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input.SerialNumberInputFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan.SerialNumberScanFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone.TimezoneCameraFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.token.TokenFragment
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LivePlayerFragment
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LivePlayerFragmentArgs
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import info.zalvirex.app_common.presentation.main.payment.ChoicePaymentTariffFragment
import info.zalvirex.app_common.presentation.main.payment.PayWebViewActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.TimeZone
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.backend.int
import standin.backend.str

/** Adding a camera, from the camera list to its end, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class AddCameraJobsTest {
    /**
     * One harness per test, released in close.
     */
    private val program = Program()
    private val zone = TimeZone.getDefault()

    /**
     * Fixing the zone makes the timezone step deterministic; the saved camera's timezone is
     * asserted as 7 for this UTC+7 zone.
     */
    @Before
    fun kemerovo() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Novokuznetsk")) // the device's zone, UTC+7

    @After
    fun close() {
        TimeZone.setDefault(zone)
        program.close()
    }

    private fun string(id: Int) = program.app.getString(id)

    /**
     * Returns null while the screen, its view or the id is missing or hidden, so pump conditions
     * can poll it safely before the screen is ready.
     */
    private fun shown(id: Int): View? = program.screen()?.view?.findViewById<View>(id)?.takeIf { it.isShown }

    /**
     * Reads a TextInputLayout through its EditText and any other view as a TextView; a missing or
     * hidden view fails the cast, so call it only once the view is shown.
     */
    private fun text(id: Int): String = shown(id).let { (it as? TextInputLayout)?.editText ?: it as TextView }.text.toString()

    /** Waits for this screen's Next to be shown and enabled, clicks it and waits for the [T] screen. */
    private inline fun <reified T : Fragment> next(): T {
        program.pump { shown(R.id.btnNext)?.isEnabled == true }
        program.click(R.id.btnNext)
        return program.waitFor<T>()
    }

    /**
     * The phone is typed without its leading 7; the backend stores the owner as 7 plus these
     * digits, for example 79001234567. The connect-camera row is clicked only after it appears
     * among the list's row texts.
     */
    private fun openAddCamera(phone: String = "9001234567", password: String = "qwerty1") {
        program.signIn(phone, password).waitFor<CameraListFragment>()
        program.pump { string(R.string.label_connect_camera) in program.rows(R.id.rvList).flatten() }
        program.clickText(string(R.string.label_connect_camera))
    }

    /**
     * Add camera is pressed after typing, and the info screen appearing shows the serial was
     * accepted.
     */
    private fun typeSerial(serial: String) {
        program.waitFor<SerialNumberInputFragment>()
        program.type(R.id.tilSerialNumber, serial).click(R.id.btnAddCamera)
        program.waitFor<InfoAddCameraFragment>()
    }

    /** From the info screen through connecting and the timezone to the chosen installation location. */
    private fun connectAndPlace(location: String, pickup: String? = null) {
        next<ConnectCameraFragment>()
        next<TimezoneCameraFragment>()
        // The timezone field is filled in after the screen opens, so Next waits until it has text.
        program.pump { text(R.id.tilTimezone).isNotEmpty() }
        next<InstallationLocationFragment>()
        // Typing waits until the location dropdown's adapter has at least one row to match
        // against.
        program.pump { (shown(R.id.actvLocation) as AutoCompleteTextView).adapter?.count ?: 0 > 0 }
        program.type(R.id.actvLocation, location)
        // Only for a location needing a pickup point: Next stays disabled until the pickup point
        // is typed.
        pickup?.let {
            assertFalse(program.view<Button>(R.id.btnNext).isEnabled)
            program.type(R.id.actvPickupPoint, it)
        }
    }

    /**
     * The shortest route to the payment choice: the plain location and the name the app prefills.
     */
    private fun toPaymentMethod(serial: String) {
        typeSerial(serial)
        connectAndPlace("Подъезд")
        next<NameCameraFragment>()
        program.pump { text(R.id.tilNameCamera).isNotEmpty() }
        next<PaymentMethodFragment>()
    }

    /**
     * The backend's stored camera with this serial; single fails if none or more than one match.
     */
    private fun cam(serial: String) = program.backend.store.cameras.single { it.j.str("serial_number") == serial }

    /**
     * Texts of the most recent dialog, used after the flow ends to find the success title.
     */
    private fun dialogTexts(): List<String> = program.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun aTypedSerialRunsThroughEveryStepToASavedCard() {
        openAddCamera()
        program.waitFor<SerialNumberInputFragment>()
        // The ten-character serial keeps Add camera disabled, while the twelve-character one typed
        // next is accepted.
        program.type(R.id.tilSerialNumber, "VC20240001")
        assertFalse(program.view<Button>(R.id.btnAddCamera).isEnabled)
        typeSerial("VC2024000102")
        // This serial is presented as a wired camera on the info screen.
        assertEquals(string(R.string.add_camera_info_title_wired), text(R.id.tvMain))

        next<ConnectCameraFragment>()
        // Connecting polls the camera's acs_status; up to 15000 ms is allowed, and success comes
        // after exactly four such GET requests.
        program.pump(15000) { text(R.id.tvConnectStatus) == string(R.string.connecting_camera_status_success) }
        val id = cam("VC2024000102").id
        assertEquals(4, program.backend.requests.count { it == "GET cameras/$id/acs_status" })

        next<TimezoneCameraFragment>()
        program.pump { text(R.id.tilTimezone).isNotEmpty() }
        next<InstallationLocationFragment>()
        program.pump { (shown(R.id.actvLocation) as AutoCompleteTextView).adapter?.count ?: 0 > 0 }
        // This location needs a pickup point, so Next stays off until one is typed, and the flow
        // then also passes through the token screen.
        program.type(R.id.actvLocation, "Пункт выдачи заказов")
        assertFalse(program.view<Button>(R.id.btnNext).isEnabled)
        program.type(R.id.actvPickupPoint, "Зал выдачи")
        next<TokenFragment>()
        next<NameCameraFragment>()
        // The name field is prefilled from the pickup point text.
        program.pump { text(R.id.tilNameCamera) == "Зал выдачи" }
        // " ab " is too short: the length error shows and Next stays disabled until a valid name
        // is typed.
        program.type(R.id.tilNameCamera, " ab ")
        assertEquals(string(R.string.camera_name_length_error), program.view<TextInputLayout>(R.id.tilNameCamera).error)
        assertFalse(program.view<Button>(R.id.btnNext).isEnabled)
        program.type(R.id.tilNameCamera, "Касса ПВЗ")

        next<PaymentMethodFragment>()
        program.click(R.id.rbCard)
        next<CardFragment>()
        // Waits for the description to load and for the button's tag to equal the ordinal of
        // CardButtonState.NEXT, the state in which it shows the add-camera Next label.
        program.pump { (shown(R.id.tvDescription) as? TextView)?.text?.isNotEmpty() == true && shown(R.id.btnNext)?.tag == CardButtonState.NEXT.ordinal }
        assertEquals(listOf("Первые 7 дней бесплатно, затем выберите тариф", string(R.string.add_camera_btn_next)), listOf(text(R.id.tvDescription), text(R.id.btnNext)))
        // Finishing returns to the camera list and shows the card success dialog checked below.
        program.click(R.id.btnNext).waitFor<CameraListFragment>()

        assertTrue(string(R.string.payment_method_dialog_card_successful_title) in dialogTexts())
        val c = cam("VC2024000102")
        // Checks the owner (7 plus the typed phone), the chosen name, the location id, the
        // timezone 7 that follows from the UTC+7 zone, and the card pay type.
        assertEquals(listOf("79001234567", "Касса ПВЗ", 41, 7, "card"), listOf(c.owner, c.j.str("short_name"), c.j.int("id_location"), c.j.int("timezone"), c.payType))
        program.pump { "Касса ПВЗ" in program.rows(R.id.rvList).flatten() }
    }

    @Test
    fun aScannedQrCodeAddsTheCameraAndCompleteOpensItsLivePlayer() {
        // With camera permission granted the flow opens on the scan screen instead of manual
        // input.
        shadowOf(program.app).grantPermissions(Manifest.permission.CAMERA)
        openAddCamera()
        val scanner = program.waitFor<SerialNumberScanFragment>().requireView().findViewById<ZXingScannerView>(R.id.zxScanView)
        // What the camera preview does once a frame decodes: hands the result to the view's handler.
        val handler = ZXingScannerView::class.java.getDeclaredField("mResultHandler").apply { isAccessible = true }.get(scanner) as ZXingScannerView.ResultHandler
        // A QR_CODE result carrying the serial leads to the info screen, just as a typed serial
        // does.
        handler.handleResult(Result("VC2024000102", null, null, BarcodeFormat.QR_CODE))
        program.waitFor<InfoAddCameraFragment>()
        val id = cam("VC2024000102").id

        // A build without the payment step (enablePaymentMethod off) ends the flow at Complete.
        val activityResources = program.activity.resources
        // The activity's resources are swapped through reflection for an object whose getBoolean
        // returns false for enablePaymentMethod and defers to the original resources for every
        // other id.
        AppCompatActivity::class.java.getDeclaredField("mResources").apply { isAccessible = true }.set(program.activity,
            object : Resources(activityResources.assets, activityResources.displayMetrics, activityResources.configuration) {
                override fun getBoolean(id: Int) = id != R.bool.enablePaymentMethod && super.getBoolean(id)
            })
        connectAndPlace("Подъезд")
        next<NameCameraFragment>()
        // The prefilled name is kept unchanged and later stored as short_name.
        program.pump { text(R.id.tilNameCamera) == "Подъезд 2" }
        next<CompleteAddingCameraFragment>()
        // Next on the complete screen opens the live player, whose arguments carry the new
        // camera's id.
        val live = next<LivePlayerFragment>()
        assertEquals(id, LivePlayerFragmentArgs.fromBundle(live.requireArguments()).cameraId)
        assertEquals("Подъезд 2", cam("VC2024000102").j.str("short_name"))
    }

    @Test
    fun aCardIsAddedThroughThePaymentPage() {
        // A second account, whose stored card list is checked at the end.
        openAddCamera("9007654321", "parol22")
        toPaymentMethod("VC2024000102")
        program.click(R.id.rbCard)
        next<CardFragment>()
        // For this account the card button offers to link a card, and pressing it opens a dialog
        // asking for an email.
        program.pump { text(R.id.btnNext) == string(R.string.payment_method_card_link) }
        program.click(R.id.btnNext)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val email = dialog.findViewById<EditText>(R.id.etParam)!!
        val send = dialog.findViewById<Button>(R.id.btnAction)!!
        // An address with nothing after the @ keeps the send button disabled.
        email.setText("maria@")
        assertFalse(send.isEnabled)
        email.setText("maria@example.org")
        send.performClick()

        // The payment page: "Оплатить" there pays, saves the card and returns to the app's return address.
        val started = program.startedPayPage().intent
        val payPage = Robolectric.buildActivity(PayWebViewActivity::class.java, started).setup()
        // The page address is rewritten from pay/page to pay/confirm and a card is posted there
        // directly. Redirects are not followed, so the Location header with the app's return
        // address can be read.
        val pay = URL(started.data!!.toString().replace("pay/page", "pay/confirm")).openConnection() as HttpURLConnection
        pay.instanceFollowRedirects = false
        pay.requestMethod = "POST"
        pay.doOutput = true
        pay.outputStream.use { it.write("card=5555444433332222".toByteArray()) }
        val back = Uri.parse(pay.getHeaderField("Location"))
        val webView = payPage.get().window.decorView.let { program.all(it) }.filterIsInstance<WebView>().single()
        // The return address is given to the page's WebViewClient as a main-frame redirect, after
        // which the page's result code and intent are read.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = back
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // Hands the page's result to the app's activity, as coming back from the started page
        // does.
        shadowOf(program.activity).receiveResult(started, shadowOf(payPage.get()).resultCode, shadowOf(payPage.get()).resultIntent)

        program.waitFor<CameraListFragment>()
        assertTrue(string(R.string.payment_method_dialog_card_successful_title) in dialogTexts())
        // The app verifies the payment with the backend, and the saved card number is masked to
        // its first six and last four digits.
        assertTrue(program.backend.requests.any { it.startsWith("GET billing/pay/verification") })
        assertEquals("555544******2222", program.backend.store.account("79007654321")!!.getAsJsonArray("cards").single().asJsonObject.str("card_pan"))
    }

    @Test
    fun requisitesAreCheckedAndSentWithTheChosenTariff() {
        openAddCamera()
        toPaymentMethod("VC2024000102")
        program.click(R.id.rbRequisites)
        next<RequisitesFragment>()
        // "buh@romashka" has no dot after the @, so Next stays disabled until the full address is
        // typed.
        program.type(R.id.tilFullName, "ООО Ромашка").type(R.id.tilINN, "4205000000").type(R.id.tilBIK, "043207612")
            .type(R.id.tilAccountNumber, "40702810000000000001").type(R.id.tilMail, "buh@romashka")
        assertFalse(program.view<Button>(R.id.btnNext).isEnabled)
        program.type(R.id.tilMail, "buh@romashka.ru")
        next<ChoicePaymentTariffFragment>()
        // The year tariff; its label is what the backend receives as tariff_name.
        program.click(R.id.rbYear)
        program.click(R.id.btnNext).waitFor<CameraListFragment>()

        assertTrue(string(R.string.payment_method_dialog_requisites_title) in dialogTexts())
        // Exactly one requisites record is expected. Each typed field maps to one backend key, and
        // operator_short_name is added by the app, since no field for it is typed.
        val sent = program.backend.store.requisites.single()
        assertEquals(listOf("4205000000", "40702810000000000001", "043207612", "ООО Ромашка", "buh@romashka.ru", string(R.string.label_year), "vcflkuzbass"),
            listOf("org_inn", "rasch_schet", "bank_bik", "name", "email", "tariff_name", "operator_short_name").map { sent.str(it) })
        // Paying by requisites gives the camera the pay type bill.
        assertEquals("bill", cam("VC2024000102").payType)
    }
}
