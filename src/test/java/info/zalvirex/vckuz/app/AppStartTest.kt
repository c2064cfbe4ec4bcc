package info.zalvirex.vckuz.app

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.app.AppActivity
import info.zalvirex.app_common.presentation.launch.LaunchFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the real App (its Dagger component) and the main activity, as a launch from the home
 * screen does.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsOnTheLaunchScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fcvContainer) as NavHostFragment
        val shown = navHost.childFragmentManager.primaryNavigationFragment
        assertTrue("shown: $shown", shown is LaunchFragment)
        val version = shown!!.requireView().findViewById<TextView>(R.id.tvVersionApp).text.toString()
        assertTrue(version, version.contains("2.5.0"))
    }
}
