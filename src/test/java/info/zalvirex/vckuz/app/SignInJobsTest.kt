/*
 * Checks sign-in through the UI in four cases: a valid login, a relaunch with the session kept, a
 * rejected password and a blank login. Each case is judged by the shown fragment, the toast, the
 * list rows or the backend's request log.
 */
package info.zalvirex.vckuz.app

import android.widget.Button
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.auth.root.AuthFlowFragment
import info.zalvirex.app_common.presentation.auth.sign_in.SignInFragment
import info.zalvirex.app_common.presentation.launch.LaunchFragment
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-in jobs, from the start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class SignInJobsTest {
    private val program = Program()

    @After
    fun close() = program.close()

    /**
     * The texts of every bound row of the camera list, flattened into one list.
     */
    private fun cameraNames(): List<String> = program.rows(R.id.rvList).flatten()

    @Test
    fun signInReachesTheCameraListWithTheAccountsCameras() {
        program.signIn("9001234567", "qwerty1").waitFor<CameraListFragment>()
        program.pump { cameraNames().containsAll(listOf("Подъезд", "Двор")) }
        // Both names were waited for first, so this check runs on the loaded list.
        assertFalse(cameraNames().contains("Дача"))
    }

    @Test
    fun launchOpensMainWhenASessionIsStored() {
        program.signIn().waitFor<CameraListFragment>()
        // Destroying this activity and building a new one is a relaunch; the stored user stays,
        // because only Program's init and close delete it.
        program.controller.pause().stop().destroy()

        program.controller = Robolectric.buildActivity(info.zalvirex.app_common.presentation.app.AppActivity::class.java).setup()
        // Checked right after setup and before any pump, so the launch screen is caught before it
        // moves on.
        assertTrue(program.screen() is LaunchFragment)
        program.waitFor<CameraListFragment>()
        // Looks one level into the child managers for an auth flow fragment.
        assertFalse(program.activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is AuthFlowFragment })
    }

    @Test
    fun aWrongPasswordShowsTheSignInError() {
        program.signIn("9001234567", "wrong11")
        program.pump { program.lastToast() != null }
        assertEquals(program.app.getString(R.string.auth_sign_in_invalid_data), program.lastToast())
        assertTrue(program.screen() is SignInFragment)
    }

    @Test
    fun anEmptyLoginIsRefusedBeforeAnyRequest() {
        program.launch().waitFor<info.zalvirex.app_common.presentation.auth.start.AuthStartFragment>()
        program.click(R.id.btnSignIn).waitFor<SignInFragment>()
        program.type(R.id.tilPassword, "qwerty1")
        assertFalse(program.view<Button>(R.id.btnSignIn).isEnabled)
        // Requests are logged as method and path, so the absence of a login POST means the
        // disabled button held the request back.
        assertTrue(program.backend.requests.none { it.startsWith("POST auth/login") })
    }
}
