/*
 * Checks what PushCreator posts for each push path. Each test builds a PushMessage whose only
 * meaningful content is its data map, runs processSimplePush, and reads the result back from
 * Robolectric's shadow NotificationManager. Event pushes are looked up by their event id and the
 * others by id 0. Tap targets are read from the saved intent behind the content PendingIntent.
 */
package info.zalvirex.app_common.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import info.zalvirex.app_common.KitApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import soft.eac.pushes.data.PushMessage

/** What PushCreator shows for each push "path": channel, notification id, tap target and layout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = KitApp::class)
class PushCreatorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)

    /**
     * Every field but the id and the data map is empty or zero. The return value tells whether a
     * notification was posted.
     */
    private fun push(vararg data: Pair<String, String>): Boolean = PushCreator(context).processSimplePush(context,
        PushMessage("m1", "", "", "", "", 0, 0, "", 0L, 0, null, mapOf(*data)))

    /**
     * Fetches the notification posted under the id. A later push on the same id replaces it, which
     * the successive checks rely on.
     */
    private fun shown(id: Int = 0): Notification = shadowOf(manager).getNotification(id)

    @Test
    fun eventPushOpensTheCameraEventsAtTheEventTime() {
        assertTrue(push("path" to "Events", "id_camera" to "5", "id_event" to "77", "timestamp" to "1700000000",
            "timezone" to "3", "title" to "Движение"))

        val notification = shown(77)
        assertEquals("channel_events", notification.channelId)
        // The tap opens a navigation deep link, whose arguments sit in the bundle the navigation
        // library keeps under this extra key.
        val args = shadowOf(notification.contentIntent).savedIntent
            .getBundleExtra("android-support-nav:controller:deepLinkExtras")!!
        assertEquals(5L, args.getLong("cameraId"))
        // The timestamp arrives in seconds and is passed on in milliseconds: 1700000000 × 1000.
        assertEquals(1_700_000_000_000L, args.getLong("timestamp"))
        // 22:13 UTC shown in the camera's zone, UTC+3
        assertEquals("Время: 01:13", notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString())

        // Path matching ignores case, so "events" is still an event push. With only a camera id,
        // it is posted under id 0 with no tap target.
        push("path" to "events", "id_camera" to "5")
        assertNull(shown(0).contentIntent)
    }

    @Test
    fun balanceAndPromotionPushesOpenTheirTargets() {
        push("path" to "balance", "title" to "Баланс пополнен")
        assertEquals("channel_balance", shown().channelId)
        assertNotNull(shown().contentIntent)

        // The task id becomes the PendingIntent request code, so pushes for different tasks get
        // distinct pending intents.
        push("path" to "promotion", "url" to "https://example.org/sale", "KEY_PUSH_SERVICE__TASK_ID" to "12")
        assertEquals("channel_promotion", shown().channelId)
        val promotion = shadowOf(shown().contentIntent)
        assertEquals(Intent.ACTION_VIEW, promotion.savedIntent.action)
        assertEquals("https://example.org/sale", promotion.savedIntent.dataString)
        assertEquals(12, promotion.requestCode)

        // A promotion without a URL has nothing to open, and a push with no path falls back to the
        // main channel.
        push("path" to "promotion")
        assertNull(shown().contentIntent)
        push("title" to "Без пути")
        assertEquals("channel_main", shown().channelId)
    }

    @Test
    fun unpaidBillPushIsUrgentWithAPayAction() {
        // A bill push is posted at high priority with one pay action instead of a tap target. It
        // stays ongoing and is not auto-cancelled, and the balance channel is raised to high
        // importance.
        push("path" to "payments", "title" to "Услуга НЕ ОПЛАЧЕНА", "is_permanent" to "1")

        val notification = shown()
        assertEquals(NotificationCompat.PRIORITY_HIGH, notification.priority)
        assertEquals("Оплатить", notification.actions.single().title.toString())
        assertNull(notification.contentIntent)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("channel_balance").importance)
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL == 0)
    }

    @Test
    fun nothingIsShownWhenNotificationsAreOff() {
        // With notifications disabled, processSimplePush returns false and posts nothing.
        shadowOf(manager).setNotificationsEnabled(false)
        assertFalse(push("path" to "events", "title" to "Движение"))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
