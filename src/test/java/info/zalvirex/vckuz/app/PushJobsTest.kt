/*
 * Drives push handling end to end. deliver builds a RemoteMessage from key-value pairs and passes
 * it to a new MessagingService. shown polls the NotificationManager shadow for a notification id.
 * tap destroys the running activity and starts AppActivity from the intent that a PendingIntent
 * wraps. The tests sign in first, so the relaunch finds a stored session.
 */
package info.zalvirex.vckuz.app

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.app.AppActivity
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import info.zalvirex.app_common.presentation.main.cameras.detail.archive.ArchivePlayerFragment
import info.zalvirex.app_common.presentation.main.payment.PaymentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import soft.eac.pushes.PushService
import soft.eac.pushes.native_.MessagingService

/** The push jobs: a push as Firebase delivers it to the messaging service, its notification and its tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class PushJobsTest {
    private val program = Program()

    @After
    fun close() = program.close()

    /**
     * Looked up on each use; its shadow lists the notifications the app posted.
     */
    private val manager get() = program.app.getSystemService(NotificationManager::class.java)

    /** Firebase hands the push to the app's messaging service. */
    private fun deliver(vararg data: Pair<String, String>) =
        Robolectric.buildService(MessagingService::class.java).get()
            .onMessageReceived(RemoteMessage.Builder("vckuz@fcm.googleapis.com").setData(mapOf(*data)).build())

    private fun shown(id: Int): Notification {
        program.pump { shadowOf(manager).getNotification(id) != null }
        return shadowOf(manager).getNotification(id)
    }

    /** Taps: the app opens from the notification's intent (a new start with the stored session). */
    private fun tap(intent: android.app.PendingIntent) {
        program.controller.pause().stop().destroy()
        // savedIntent is the Intent the PendingIntent was made from, so the new activity starts as
        // a tap would start it.
        program.controller = Robolectric.buildActivity(AppActivity::class.java, shadowOf(intent).savedIntent).setup()
    }

    @Test
    fun anEventPushShowsItsNotificationAndTheTapOpensTheCamerasEvents() {
        program.signIn().waitFor<CameraListFragment>()
        deliver("path" to "events", "id_camera" to "2", "id_event" to "9001", "timestamp" to "1700000000", "title" to "Движение", "body" to "Двор")

        // The push's id_event, 9001, is also the notification id.
        val notification = shown(9001)
        assertEquals("Движение", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("channel_events", notification.channelId)
        tap(notification.contentIntent)
        // The camera's events at the event's time: the events tab opens that camera's archive there.
        val archive = program.waitFor<ArchivePlayerFragment>().requireArguments()
        assertEquals("2", archive.getString("cameraId"))
        // The timestamp 1700000000 in seconds, times 1000, is 1_700_000_000_000 ms; the archive
        // opens 1000 ms earlier.
        assertEquals(1_700_000_000_000L - 1000, archive.getLong("selectedDate"))
    }

    @Test
    fun anUnpaidBillPushOffersPayingWhichOpensThePaymentsTab() {
        program.signIn().waitFor<CameraListFragment>()
        deliver("path" to "payments", "title" to "Услуга не оплачена")

        // A payments push is posted under id 0, and single() fails unless it has exactly one
        // action.
        val pay = shown(0).actions.single()
        assertEquals(program.app.getString(R.string.action_pay), pay.title.toString())
        tap(pay.actionIntent)
        program.waitFor<PaymentFragment>()
    }

    @Test
    fun aNewTokenIsPassedOnWithItsProvider() {
        program.launch()
        val got = ArrayList<String>()
        val listener: (String) -> Unit = { got += it }
        PushService.addOnTokenListener(listener)
        try {
            Robolectric.buildService(MessagingService::class.java).get().onNewToken("t0k3n")
            program.pump { got.isNotEmpty() }
            // The token arrives once and with a provider prefix: t0k3n becomes google/t0k3n.
            assertEquals(listOf("google/t0k3n"), got)
        } finally {
            // Removed in finally so that a failed assertion leaves no listener behind for later
            // tests.
            PushService.removeOnTokenListener(listener)
        }
    }
}
