/*
 * Covers the two ways a session ends from the menu: a plain logout, and a backend switch that logs
 * out and then calls System.exit. Both go through the same logout question answered by
 * confirmLogout. The switch runs inside noExit, whose security manager turns the exit into an
 * exception and records its status in exitStatus, so the test JVM keeps running. Each test then
 * checks the backend's logout request and the removed token.
 */
package info.zalvirex.vckuz.app

import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.AppUrls
import info.zalvirex.app_common.presentation.auth.start.AuthStartFragment
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import info.zalvirex.app_common.presentation.main.other.MenuFragment
import info.zalvirex.app_data.repositories.realm.storages.UserLocalStorageRealm
import info.zalvirex.app_data.storages.PreferencesStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The account jobs in the menu: logout and the backend switcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class MenuAuthJobsTest {
    private val program = Program()

    @After
    fun close() = program.close()

    private fun openMenu(): MenuFragment {
        program.signIn().waitFor<CameraListFragment>()
        program.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_main_menu
        return program.waitFor<MenuFragment>()
    }

    /** Waits for the logout question and answers yes. */
    private fun confirmLogout() {
        val question = program.app.getString(R.string.logout_question)
        // A lambda, so each call looks again. It gives null until a dialog is actually showing.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        program.pump { dialog()?.let { program.texts(it) }.orEmpty().contains(question) }
        program.all(dialog()!!).first { it is TextView && it.text.toString() == program.app.getString(R.string.yes) }.performClick()
    }

    /**
     * Stays null unless the security manager installed by noExit sees an exit.
     */
    private var exitStatus: Int? = null

    @Suppress("DEPRECATION")
    private fun <T> noExit(block: () -> T): T {
        // Every permission check is allowed, so only an exit is stopped. The SecurityException it
        // throws ends the app's exiting code path.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkPermission(perm: java.security.Permission, context: Any?) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit $status")
            }
        })
        // The manager is removed in finally, even when the block fails, so later code and tests
        // run without it.
        try { return block() } finally { System.setSecurityManager(null) }
    }

    @Test
    fun logoutClearsTheSessionAndReturnsToAuth() {
        openMenu()
        program.click(R.id.tvLogout)
        confirmLogout()
        program.waitFor<AuthStartFragment>()
        assertTrue(program.backend.requests.contains("DELETE auth/logout"))
        // Logout must remove the backend token and the user stored locally on the device.
        assertNull(program.backend.store.tokenOf("79001234567"))
        assertNull(UserLocalStorageRealm().getCurrentUser())
    }

    @Test
    fun anotherBackendIsSavedAndTheUserLoggedOut() {
        openMenu()
        program.pump { program.view<View>(R.id.sUrls).isShown }
        val spinner = program.view<Spinner>(R.id.sUrls)
        val names = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
        assertEquals(setOf("Локальный стенд", "Стенд из эмулятора"), names.toSet())
        assertEquals("Локальный стенд", spinner.selectedItem)
        // The change button is disabled while the selected backend is the one already in use.
        assertFalse(program.view<View>(R.id.btnChangeBackend).isEnabled)

        spinner.setSelection(names.indexOf("Стенд из эмулятора"))
        // Spinner reports a changed selection to its listener only after it is laid out. The fixed
        // measure and layout, followed by idle, deliver that selection.
        spinner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        spinner.layout(0, 0, 1080, 200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(program.view<View>(R.id.btnChangeBackend).isEnabled)
        program.click(R.id.btnChangeBackend)
        // The app closes itself after the logout (System.exit): here the exit is refused and seen.
        noExit {
            confirmLogout()
            program.pump { exitStatus != null }
        }
        // The app ends with exit status 0 after the logout completes.
        assertEquals(0, exitStatus)
        assertTrue(program.backend.requests.contains("DELETE auth/logout"))
        assertNull(program.backend.store.tokenOf("79001234567"))
        val prefs = PreferencesStorage(program.app, program.app.packageName)
        assertEquals(program.backend.baseUrl.replace("127.0.0.1", "10.0.2.2"), prefs.getString(AppUrls.KEY_BASE_URL, ""))
        assertEquals("Стенд из эмулятора", prefs.getStringOrNull(AppUrls.KEY_NAME_URL, null))
    }
}
