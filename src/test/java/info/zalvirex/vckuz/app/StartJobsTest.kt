/*
 * Checks the app's start without a device: an event sent through StatHelper reaches the Amplitude
 * client, and a build installed from Play keeps running. The client is a process-wide singleton,
 * so its worker threads are revived first and a middleware records each event it takes.
 */
package info.zalvirex.vckuz.app

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.WorkerThread
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_common.statistics.StatService
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start jobs: statistics from the start, and the Play checks failing softly. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class StartJobsTest {
    private val program = Program()

    @After
    fun close() = program.close()

    /** The client is a process singleton, and Robolectric ends a finished test's worker threads: a new process has live ones. */
    private fun asInANewProcess(client: AmplitudeClient) {
        for (name in listOf("logThread", "httpThread")) {
            val field = AmplitudeClient::class.java.getDeclaredField(name).apply { isAccessible = true }
            // Only a dead thread is replaced, by a started WorkerThread with the same name.
            if (!(field.get(client) as Thread).isAlive) field.set(client, WorkerThread(name).apply { start() })
        }
    }

    @Test
    fun theStartJoinsStatisticsToTheAnalyticsClient() {
        asInANewProcess(Amplitude.getInstance())
        val events = CopyOnWriteArrayList<JSONObject>()
        // Offline: the client keeps the events instead of uploading them; the middleware sees each one it takes.
        Amplitude.getInstance().setOffline(true).addEventMiddleware { payload, next ->
            events += payload.event
            // Passing the payload on keeps the client's own handling after the event is recorded.
            next.run(payload)
        }
        program.signIn().waitFor<CameraListFragment>()
        // Screens send on the default channels, which leave Amplitude out; an event for it goes through StatHelper.
        StatHelper.send(StatService.CHANNEL_AMPLITUDE, "Камеры. Форма", mapOf<String, Any>("Логин" to "79001234567"))
        // pump waits until the middleware has recorded the event.
        program.pump { events.any { it.getString("event_type") == "Камеры. Форма" } }
        // The newest such event has the login given as a property as its user_id.
        assertEquals("79001234567", events.last { it.getString("event_type") == "Камеры. Форма" }.getString("user_id"))
        // Starting and signing in sent no event of that other type to this client.
        assertTrue(events.none { it.getString("event_type") == "Запуск приложения" })
    }

    @Test
    fun thePlayUpdateCheckFailsSoftlyOnAPlayInstall() {
        // The Play Store package is set as both the installing and the initiating package.
        shadowOf(program.app.packageManager).setInstallSourceInfo(program.app.packageName, "com.android.vending", "com.android.vending")
        assertTrue(program.app.isGoogleBuild)
        program.signIn().waitFor<CameraListFragment>()
        program.pump { program.rows(R.id.rvList).flatten().contains("Подъезд") }
        // The rows loaded and the activity is not finishing, so the failed update check did not
        // end the app.
        assertFalse(program.activity.isFinishing)
    }
}
