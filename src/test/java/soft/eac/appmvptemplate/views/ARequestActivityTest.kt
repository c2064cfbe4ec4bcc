/*
 * Tests ARequestActivity's listener dispatch on an activity built by Robolectric. For an activity
 * result, listeners are tried in registration order, and the first one returning true consumes the
 * result and is removed. Permissions that are already held are reported as granted without the
 * system dialog. Back-press listeners stay registered after consuming a press.
 */
package soft.eac.appmvptemplate.views

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import soft.eac.appmvptemplate.common.IOnActivityResultListener
import soft.eac.appmvptemplate.common.IOnBackPressedListener
import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultListener

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ARequestActivityTest {

    /**
     * The AppCompat theme is set before super.onCreate so it is in place when the activity is
     * created.
     */
    class HostActivity : ARequestActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * setup() takes the activity through create, start and resume.
     */
    private fun host() = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    @Test
    fun firstListenerClaimingAResultConsumesItAndIsRemoved() {
        val activity = host()
        val seen = mutableListOf<String>()
        val passing = object : IOnActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) =
                false.also { seen += "passing:$requestCode" }
        }
        val claiming = object : IOnActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) =
                true.also { seen += "claiming:$requestCode" }
        }
        // addListener returns true for a new listener and false for one already registered, so
        // claiming is held only once.
        assertTrue(activity.addListener(passing))
        assertTrue(activity.addListener(claiming))
        assertFalse(activity.addListener(claiming))

        val request = Intent(Intent.ACTION_VIEW)
        // runActivityForResult returns true here; the shadow then feeds back a result for request
        // code 5.
        assertTrue(activity.runActivityForResult(request, 5))
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)

        // passing returned false, so dispatch went on to claiming; claiming returned true and was
        // removed, while passing stays registered.
        assertEquals(listOf("passing:5", "claiming:5"), seen)
        assertEquals(listOf(passing), activity.getOnActivityResultListeners())
    }

    @Test
    fun permissionsAlreadyHeldAreReportedGrantedWithoutTheSystemDialog() {
        val activity = host()
        val g = PackageManager.PERMISSION_GRANTED
        val d = PackageManager.PERMISSION_DENIED
        // checkPermissions gives the share of granted entries: two of three gives 2/3, and an
        // empty array gives 0 rather than a division by zero.
        assertEquals(2f / 3f, activity.checkPermissions(intArrayOf(g, d, g)), 0.0001f)
        assertEquals(0f, activity.checkPermissions(IntArray(0)), 0f)

        // With CAMERA already granted, runRequestPermissions skips the system dialog, returns
        // false and posts the granted result to the main looper.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        var results: IntArray? = null
        activity.addListener(object : IOnRequestPermissionsResultListener {
            override fun onRequestPermissionsResult(
                requestCode: Int, permissions: Array<out String>, grantResults: IntArray
            ) = (requestCode == 7).also { if (it) results = grantResults }
        })

        assertFalse(activity.runRequestPermissions(arrayOf(Manifest.permission.CAMERA), 7))
        assertEquals(null, results) // posted, not delivered inside the call
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(intArrayOf(g).contentEquals(results))
        // The listener returned true for request code 7, so it was removed once the result was
        // delivered.
        assertTrue(activity.getOnRequestPermissionsResultListeners().isEmpty())
        // RECORD_AUDIO is not granted, so this request goes to the system and the call returns
        // true.
        assertTrue(activity.runRequestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 8))
    }

    @Test
    fun backPressListenerStaysRegisteredAfterConsuming() {
        val activity = host()
        var presses = 0
        activity.addListener(object : IOnBackPressedListener {
            override fun onBackPressed() = true.also { presses++ }
        })

        // The listener returns true each time, so both presses reach it and neither lets the
        // activity finish.
        activity.onBackPressed()
        activity.onBackPressed()

        assertEquals(2, presses)
        assertFalse(activity.isFinishing)
    }
}
