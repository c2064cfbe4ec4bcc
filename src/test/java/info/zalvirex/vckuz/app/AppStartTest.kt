/*
 * Launches the application the manifest declares, builds its main activity and follows the first
 * navigation step. The launch screen shows the app version first. Once main-looper time passes
 * with no stored user, the nav host switches to the auth flow.
 */
package info.zalvirex.vckuz.app

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.app.AppActivity
import info.zalvirex.app_common.presentation.auth.root.AuthFlowFragment
import info.zalvirex.app_common.presentation.launch.LaunchFragment
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the real App (its Dagger component builds and injects every screen) and the main
 * activity, as a launch from the home screen does.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * The visible screen is the primary navigation fragment of the nav host in fcvContainer; the
     * cast fails if that container holds any other fragment.
     */
    private fun AppActivity.shownScreen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fcvContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun appStartsOnTheLaunchScreenThenOpensSignInWithNoUser() {
        // Without a @Config application, Robolectric creates the manifest's application, which
        // must be App.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()

        val launch = activity.shownScreen()
        assertTrue("shown: $launch", launch is LaunchFragment)
        val version = launch!!.requireView().findViewById<TextView>(R.id.tvVersionApp).text.toString()
        // The version label must include the version name.
        assertTrue(version, version.contains("2.5.0"))

        // No user is signed in, so after the launch delay the sign-in flow opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = activity.shownScreen()
        assertTrue("shown: $next", next is AuthFlowFragment)
    }
}
