/*
 * Robolectric tests that drive the app's menu tab through Program as a user would: each signs in,
 * moves to the menu through the bottom navigation and taps entries. Waits go through program.pump
 * and waitFor. Each test then checks what the screen shows, which intents were started, which
 * toasts appeared, and what program.backend recorded in its request list and its store.
 */
package info.zalvirex.vckuz.app

import android.os.Looper
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.bugshaker.BugReportFragment
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import info.zalvirex.app_common.presentation.main.other.MenuFragment
import info.zalvirex.app_common.presentation.main.other.billing_management.BillingCameraListFragment
import info.zalvirex.app_common.presentation.main.other.change_password.ChangePasswordFragment
import info.zalvirex.app_common.presentation.main.other.payment_cards.PaymentCardListFragment
import info.zalvirex.app_common.presentation.main.payment.PaymentFragment
import info.zalvirex.app_common.presentation.main.profile.ProfileFragment
import info.zalvirex.app_common.presentation.omnipt.PTSettingsFragment
import info.zalvirex.app_common.presentation.records.RecordListFragment
import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment
import info.zalvirex.app_data.repositories.realm.storages.UserLocalStorageRealm
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.backend.arr
import standin.backend.objs
import standin.backend.str

/** The menu, profile, password and bug report jobs, from the start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class MenuJobsTest {
    /**
     * JUnit 4 builds a new instance of the class for each test, so each test works on a Program of
     * its own, which close() ends afterwards.
     */
    private val program = Program()

    @After
    fun close() = program.close()

    /**
     * The account's JSON as the backend's store holds it. It is looked up again on each call, so
     * it shows the changes the app made; the !! fails the test if the login is unknown.
     */
    private fun account(login: String = "79001234567") = program.backend.store.account(login)!!

    /**
     * Signs in and waits for the camera list the app lands on, then selects the menu item. Setting
     * selectedItemId on a BottomNavigationView acts like a tap on that item.
     */
    private fun openMenu(): MenuFragment {
        program.signIn().waitFor<CameraListFragment>()
        program.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_main_menu
        return program.waitFor<MenuFragment>()
    }

    /** Back to the menu: a flow of the app's navigation is left as a whole. */
    private fun back() {
        // Inside a flow of its own, the nav host's destination is not mainFlowFragment, so the
        // back stack is popped down to it and it is kept. Otherwise a plain back press closes the
        // screen opened over the menu.
        val root = program.activity.supportFragmentManager.findFragmentById(R.id.fcvContainer) as? NavHostFragment
        if (root != null && root.navController.currentDestination?.id != R.id.mainFlowFragment) root.navController.popBackStack(R.id.mainFlowFragment, false)
        else program.activity.onBackPressedDispatcher.onBackPressed()
        program.waitFor<MenuFragment>()
    }

    /**
     * The ACTION_VIEW intent the program saw started, as a link or banner tap opens it.
     */
    private fun opened(): Intent = program.started(Intent.ACTION_VIEW)

    @Test
    fun menuShowsTheLoginAndTheBannerThatOpensItsLink() {
        openMenu()
        program.pump { program.texts().contains("79001234567") }
        val banner = program.view<ImageView>(R.id.ivBanner)
        // The banner may not be visible at once, so the test waits until it is shown before the
        // tap; the banners request is checked afterwards.
        program.pump { banner.isShown }
        banner.performClick()
        assertEquals("https://example.org/promo", opened().dataString)
        assertTrue(program.backend.requests.contains("GET banners"))
    }

    @Test
    fun menuEntriesLeadWhereTheCodeSendsThem() {
        openMenu()
        // Each menu entry with the screen its tap must reach; notifications and access both lead
        // to CamSettingsFlowFragment.
        val entries = listOf<Pair<Int, Class<out Fragment>>>(
            R.id.tvProfile to ProfileFragment::class.java,
            R.id.tvBillingCameras to BillingCameraListFragment::class.java,
            R.id.tvPaymentCards to PaymentCardListFragment::class.java,
            R.id.tvNotifications to CamSettingsFlowFragment::class.java,
            R.id.tvAccess to CamSettingsFlowFragment::class.java,
            R.id.tvOrderedRecords to RecordListFragment::class.java,
            R.id.tvFeedback to BugReportFragment::class.java,
        )
        for ((entry, screen) in entries) {
            program.click(entry)
            // The walk goes from the current screen up through parentFragment until null, so an
            // entry whose screen sits inside a flow fragment still matches its class.
            program.pump { generateSequence(program.screen()) { it.parentFragment }.any(screen::isInstance) }
            back()
        }
        // Balance switches to the payments tab instead of opening a screen over the menu, so the
        // menu is reached again through the bottom navigation rather than back().
        program.click(R.id.tvBalance)
        program.waitFor<PaymentFragment>()
        program.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_main_menu
        program.waitFor<MenuFragment>()
        // Each link entry is tapped in turn and the data URI of its started view intent is
        // collected. The first two are compared exactly; the terms offer is only checked to be
        // non-empty.
        val links = listOf(R.id.tvContacts, R.id.tvHelp, R.id.tvTermsOffer).map { program.click(it); opened().dataString }
        assertEquals(listOf("https://support.example/contacts", "https://support.example/help"), links.take(2))
        assertTrue(links[2], links[2]!!.isNotEmpty())
        // The Wi-Fi setup replaces the whole screen, with no way back to the menu.
        program.click(R.id.tvMiniPTSettings).waitFor<PTSettingsFragment>()
    }

    @Test
    fun profileShowsTheAccountAndRenewsAnExternalToken() {
        openMenu()
        program.click(R.id.tvProfile).waitFor<ProfileFragment>()
        program.pump { program.texts().contains("ivan@example.org") }
        // The token before renewal; single() fails the test if the account has no external token
        // or more than one.
        val old = account().arr("external_tokens").objs().single().str("token")!!
        program.pump { program.rows(R.id.rvTokens).flatten().contains(old) }
        assertTrue(program.texts().contains(program.app.getString(R.string.token_for, "Умный дом")))
        program.clickText("Создать новый токен")
        val dialog = ShadowDialog.getLatestDialog()
        // The confirm button is found by its text among every view of the latest dialog's decor
        // view.
        program.all(dialog.window!!.decorView).first { it is TextView && it.text.toString() == program.app.getString(R.string.yes_continue) }.performClick()
        // The store is read only after the renewal request for token 1 has reached the backend, so
        // it holds the new token.
        program.pump { program.backend.requests.contains("PUT account/external-access-tokens/1") }
        val renewed = account().arr("external_tokens").objs().single().str("token")!!
        assertNotEquals(old, renewed)
        program.pump { program.rows(R.id.rvTokens).flatten().contains(renewed) }
    }

    @Test
    fun changedPasswordIsCheckedMadeAndThenSignsIn() {
        openMenu()
        program.click(R.id.tvProfile).waitFor<ProfileFragment>()
        program.click(R.id.btnChangePassword).waitFor<ChangePasswordFragment>()
        program.type(R.id.tilOldPasswordChange, "qwerty1")
        program.type(R.id.tilNewPasswordChange, "newpass5")
        program.type(R.id.tilNewPasswordRepeatChange, "newpass6")
        // With the repeat differing from the new password, the mismatch message shows with a
        // leading asterisk and confirm stays off.
        assertTrue(program.texts().contains("* " + program.app.getString(R.string.change_password_mismatch)))
        assertFalse(program.view<Button>(R.id.btnConfirmChange).isEnabled)
        program.type(R.id.tilNewPasswordRepeatChange, "newpass5")
        program.view<Button>(R.id.btnConfirmChange).performClick()
        // Off while the request runs, so a second tap sends nothing more.
        assertFalse(program.view<Button>(R.id.btnConfirmChange).isEnabled)
        program.waitFor<ProfileFragment>()
        assertEquals(program.app.getString(R.string.change_password_successfully), program.lastToast())
        // The backend's store now holds the new password for the account.
        assertEquals("newpass5", account().str("password"))

        // A new start with no session: the new password signs in.
        program.controller.pause().stop().destroy()
        // The profile stores the account it reloads on its own thread: that lands first, then the session is gone.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        UserLocalStorageRealm().deleteUserAndAllData()
        // The login is typed as ten digits and only the new password is given; reaching the camera
        // list shows the backend accepted it.
        program.launch().signIn("9001234567", "newpass5").waitFor<CameraListFragment>()
    }

    @Test
    fun bugReportKeepsItsDraftAndSendsTheMessage() {
        openMenu()
        program.click(R.id.tvFeedback).waitFor<BugReportFragment>()
        program.type(R.id.etName, "Иван")
        program.type(R.id.ppvNumber, "9001234567")
        program.type(R.id.etMessage, "Камера не показывает")
        program.view<View>(R.id.etName).requestFocus()
        back()
        program.click(R.id.tvFeedback).waitFor<BugReportFragment>()
        // Leaving the form and coming back keeps the typed name and message, so the draft outlives
        // the screen.
        assertTrue(program.texts().containsAll(listOf("Иван", "Камера не показывает")))
        program.pump { program.view<Button>(R.id.btnSend).isEnabled }
        program.click(R.id.btnSend)
        program.waitFor<MenuFragment>()
        assertEquals(program.app.getString(R.string.thanks_for_feedback), program.lastToast())
        // Exactly one report reached the backend; single() fails on none or on a duplicate send.
        val report = program.backend.store.bugReports.single()
        assertEquals("Камера не показывает", report["message"])
        // The report carries the account login with the prefix kd_, not the number typed into the
        // form.
        assertEquals("kd_79001234567", report["login"])
        program.click(R.id.tvFeedback).waitFor<BugReportFragment>()
        // Once the report is sent the draft is cleared, so reopening the form shows no message.
        assertFalse(program.texts().contains("Камера не показывает"))
    }
}
