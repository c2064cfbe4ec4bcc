/*
 * Runs the sign-in and sign-up screens through Program and checks both what is shown and what its
 * backend recorded. Sign-up goes through a city chooser dialog, the SMS code screen with its
 * countdown, and a question about binding an address. The tests branch on whether the code is
 * right, whether the timer has run out, and whether the phone has addresses. Restoring a password
 * ends by restarting the activity without a stored session, to show that the new password signs
 * in.
 */
package info.zalvirex.vckuz.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import info.zalvirex.app_common.R
import info.zalvirex.app_common.domain.repositories.HeaderInterceptor
import info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordFragment
import info.zalvirex.app_common.presentation.auth.sign_in.SignInFragment
import info.zalvirex.app_common.presentation.auth.sign_up.SignUpFragment
import info.zalvirex.app_common.presentation.auth.sign_up.confirmation.SignUpConfirmationFragment
import info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses.GLAddressesFragment
import info.zalvirex.app_common.presentation.auth.start.AuthStartFragment
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import info.zalvirex.app_data.repositories.realm.storages.UserLocalStorageRealm
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.backend.str

/** The auth jobs: the start screen, demo, sign up with its confirmation and address binding, restoring a password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class AuthJobsTest {
    /**
     * Closed after each test so no activity or backend state carries over.
     */
    private val program = Program()

    @After
    fun close() = program.close()

    /**
     * Runs the pending main-looper work, so the dialogs and navigation started by a click take
     * effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The latest dialog's root view, or null when none was shown or it has been dismissed.
     */
    private fun dialogView(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    private fun dialogTexts(): List<String> = dialogView()?.let { program.texts(it) }.orEmpty()

    /** Waits for a dialog showing [text] and clicks its view (a button or a row) showing [button]. */
    private fun inDialog(text: String, button: String) {
        program.pump { dialogTexts().any { it.contains(text) } }
        // Matches by exact text among shown TextViews, so both buttons and list rows work; first
        // throws when nothing matches.
        program.all(dialogView()!!).first { it.isShown && it is TextView && it.text.toString() == button }.performClick()
        idle()
    }

    private fun cameraNames(): List<String> = program.rows(R.id.rvList).flatten()

    /** Auth start → sign up: phone, password, its repeat and the city Кемерово from the stand-in's list. */
    private fun fillSignUp(phone: String) {
        program.launch().waitFor<AuthStartFragment>()
        program.click(R.id.btnSignUp).waitFor<SignUpFragment>()
        // The city field stays disabled until the city list has loaded.
        program.pump { program.view<View>(R.id.tilCity).isEnabled }
        program.type(R.id.ppvNumber, phone)
        program.view<TextInputLayout>(R.id.tilCity).editText!!.performClick()
        idle()
        val list = program.all(dialogView()!!).filterIsInstance<RecyclerView>().first()
        // The dialog's list is measured and laid out by hand at 1080 by 2000 so that the
        // RecyclerView binds its rows and childCount counts them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Each row shows exactly one text, and the cities come in this order.
        assertEquals(listOf("г. Кемерово", "г. Новокузнецк", "г. Прокопьевск"), rows.map { program.texts(it).single() })
        rows.first { program.texts(it).any { t -> t.contains("Кемерово") } }.performClick()
        // Choosing a city opens a second dialog to confirm it, which is answered with Continue.
        inDialog("Кемерово", program.app.getString(R.string.action_continue))
        program.type(R.id.tilPassword, "secret5").type(R.id.tilPasswordConfirm, "secret5")
        // With the phone, city and both matching passwords set, sign up becomes enabled.
        assertTrue(program.view<View>(R.id.btnSignUp).isEnabled)
    }

    /** Sign up as far as the confirmation screen, then the code with the terms switch on. */
    private fun confirmSignUp(phone: String, code: String) {
        fillSignUp(phone)
        program.click(R.id.btnSignUp).waitFor<SignUpConfirmationFragment>()
        // Clicking llTerms switches the terms on; Confirm is enabled only with both the code and
        // the terms.
        program.type(R.id.tilCode, code).click(R.id.llTerms)
        assertTrue(program.view<View>(R.id.btnConfirm).isEnabled)
        program.click(R.id.btnConfirm)
    }

    @Test
    fun demoFromTheStartScreenOpensMainWithTheDemoCamera() {
        program.launch().waitFor<AuthStartFragment>()
        // Demo signs in through the operator login and lists the demo camera but none of the
        // account cameras.
        program.click(R.id.btnDemoMode).waitFor<CameraListFragment>()
        program.pump { cameraNames().contains("Демо-камера") }
        assertTrue(program.backend.requests.contains("POST auth/login/operator"))
        assertTrue(cameraNames().none { it == "Подъезд" || it == "Дача" })
    }

    @Test
    fun signUpNeedsACityAndSendsTheCodeWithACountdown() {
        fillSignUp("9005550022")
        assertEquals("г. Кемерово", program.view<TextInputLayout>(R.id.tilCity).editText!!.text.toString())
        program.click(R.id.btnSignUp).waitFor<SignUpConfirmationFragment>()
        // Two seconds into the countdown the timer reads 1:5x, for example 1:58 from a two-minute
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(program.view<View>(R.id.flTimerContainer).isShown)
        assertTrue(program.view<TextView>(R.id.tvSmsTimeout).text.toString().matches(Regex("1:5\\d")))
        assertTrue(program.texts().any { it.contains("9005550022") })
        assertEquals(1, program.backend.requests.count { it == "POST auth/register/phone" })
        // Sending the code does not create the account yet.
        assertNull(program.backend.store.account("79005550022"))
    }

    @Test
    fun aCorrectCodeCreatesTheAccountAndBindsTheChosenAddress() {
        confirmSignUp("9005550011", "1234")
        // Answering yes to the address question opens the address list for this phone.
        inDialog(program.app.getString(R.string.addresses_gl_are_you_gl_sub), program.app.getString(R.string.yes))
        program.waitFor<GLAddressesFragment>()
        program.pump { program.view<ViewGroup>(R.id.rgAddresses).childCount > 0 }
        val radios = program.all(program.view(R.id.rgAddresses)).filterIsInstance<RadioButton>()
        // This phone has two addresses; the second one is chosen, and its internet account id ends
        // up on the account.
        assertEquals(listOf("ул. Кирова, 12", "пр. Металлургов, 3"), radios.map { it.text.toString() })
        radios[1].performClick()
        program.pump { program.view<View>(R.id.btnConfirm).isEnabled }
        program.click(R.id.btnConfirm)
        inDialog(program.app.getString(R.string.addresses_gl_sub_binding_complete), program.app.getString(R.string.action_understood))
        program.waitFor<CameraListFragment>()
        val account = program.backend.store.account("79005550011")!!
        // The account keeps the sign-up password and the city without its "г. " prefix: "г.
        // Кемерово" is stored as "Кемерово".
        assertEquals("secret5", account.str("password"))
        assertEquals("Кемерово", account.str("town_name"))
        assertEquals("700312", account.str("id_account_internet"))
    }

    @Test
    fun aWrongCodeShowsTheServersError() {
        // 9999 is not accepted, so the server's message comes back as a toast, the screen stays
        // and no account is made.
        confirmSignUp("9005550022", "9999")
        program.pump { program.lastToast() != null }
        assertEquals("Неверный код подтверждения", program.lastToast())
        assertTrue(program.screen() is SignUpConfirmationFragment)
        assertNull(program.backend.store.account("79005550022"))
    }

    @Test
    fun aNewSmsCanBeAskedWhenTheTimerEnds() {
        fillSignUp("9005550022")
        program.click(R.id.btnSignUp).waitFor<SignUpConfirmationFragment>()
        // While the timer runs, the new-SMS button is not visible.
        assertTrue(program.view<View>(R.id.btnGetNewSms).visibility != View.VISIBLE)
        // 121 s is past the countdown, so the new-SMS button replaces Confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertTrue(program.view<View>(R.id.btnGetNewSms).isShown)
        assertTrue(!program.view<View>(R.id.btnConfirm).isShown)
        program.click(R.id.btnGetNewSms)
        // Asking again sends a second register request, restarts the timer and brings Confirm
        // back.
        program.pump { program.view<View>(R.id.btnConfirm).isShown }
        assertEquals(2, program.backend.requests.count { it == "POST auth/register/phone" })
        assertTrue(program.view<View>(R.id.flTimerContainer).isShown)
        // The code sent again confirms.
        program.type(R.id.tilCode, "1234").click(R.id.llTerms).click(R.id.btnConfirm)
        // The wait is itself the check: it ends only once the account exists.
        program.pump { program.backend.store.account("79005550022") != null }
    }

    @Test
    fun withoutAddressesForThePhoneTheAppGoesToMain() {
        // This phone has no addresses, so after yes the app says so, fetches billing/addresses and
        // goes to main without binding.
        confirmSignUp("9005550022", "1234")
        inDialog(program.app.getString(R.string.addresses_gl_are_you_gl_sub), program.app.getString(R.string.yes))
        inDialog(program.app.getString(R.string.addresses_gl_no_sub_with_phone_number), program.app.getString(R.string.action_understood))
        program.waitFor<CameraListFragment>()
        assertTrue(program.backend.requests.contains("GET billing/addresses"))
        assertNull(program.backend.store.account("79005550022")!!.str("id_account_internet"))
    }

    @Test
    fun anotherAddressSendsToSupportAndOnToMain() {
        confirmSignUp("9005550011", "1234")
        inDialog(program.app.getString(R.string.addresses_gl_are_you_gl_sub), program.app.getString(R.string.yes))
        program.waitFor<GLAddressesFragment>()
        program.pump { program.view<ViewGroup>(R.id.rgAddresses).childCount > 0 }
        // Choosing another address leads to a support notice and leaves the account unbound.
        program.click(R.id.btnAnotherAddress)
        inDialog(program.app.getString(R.string.addresses_gl_check_address_on_tech_support), program.app.getString(R.string.action_understood))
        program.waitFor<CameraListFragment>()
        assertNull(program.backend.store.account("79005550011")!!.str("id_account_internet"))
    }

    @Test
    fun restoringThePasswordChangesItAndTheNewOneSignsIn() {
        program.launch().waitFor<AuthStartFragment>()
        program.click(R.id.btnSignIn).waitFor<SignInFragment>()
        program.type(R.id.ppvNumber, "9007654321").click(R.id.btnRememberPassword)
        program.waitFor<RestorePasswordFragment>()
        // The new-password fields are hidden until the code has been typed.
        assertTrue(!program.view<View>(R.id.llNewPasswordRestorePass).isShown)
        program.type(R.id.tilCodeRestorePass, "1234")
        program.type(R.id.tilNewPassword, "novyi55").type(R.id.tilNewPasswordRepeat, "novyi55")
        assertTrue(program.view<View>(R.id.btnConfirmRestorePass).isEnabled)
        program.click(R.id.btnConfirmRestorePass)
        program.waitFor<CameraListFragment>()
        // Success opens main with the success toast, and the backend holds the new password.
        assertEquals(program.app.getString(R.string.restore_password_successfully), program.lastToast())
        assertEquals("novyi55", program.backend.store.account("79007654321")!!.str("password"))

        // A new start without the stored session: the new password signs in.
        program.controller.pause().stop().destroy()
        // The stored user is deleted, and the static currentToken of HeaderInterceptor is set to
        // null through reflection, so the new activity starts with no session and no kept token.
        UserLocalStorageRealm().deleteUserAndAllData()
        HeaderInterceptor::class.java.getDeclaredField("currentToken").apply { isAccessible = true }.set(null, null)
        // The new activity replaces the harness's controller, so the calls that follow act on it.
        program.controller = Robolectric.buildActivity(info.zalvirex.app_common.presentation.app.AppActivity::class.java).setup()
        program.signIn("9007654321", "novyi55").waitFor<CameraListFragment>()
        // Signing in with the new password lists this account's camera.
        program.pump { cameraNames().contains("Дача") }
    }
}
