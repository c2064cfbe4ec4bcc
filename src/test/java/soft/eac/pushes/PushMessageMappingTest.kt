/*
 * Tests toBase, which maps a Firebase RemoteMessage to the app's PushMessage, and PushMessage's
 * Parcelable form. Missing strings are expected as empty strings and missing numbers as zero. Data
 * is expected unchanged and the RemoteMessage is kept as origin, which does not survive a parcel
 * round trip.
 */
package soft.eac.pushes

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import soft.eac.pushes.data.PushMessage
import soft.eac.pushes.native_.toBase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageMappingTest {

    @Test
    fun dataMessageMapsMissingTextToEmptyAndKeepsDataAndOrigin() {
        // The builder's argument becomes the to field; from, sender id and collapse key are never
        // set, hence the empty strings below.
        val remote = RemoteMessage.Builder("topic")
            .setMessageId("m1")
            .addData("KEY_PUSH_SERVICE__TASK_ID", "17")
            .addData("path", "events")
            .build()

        val base = remote.toBase()

        assertEquals("m1", base.messageId)
        assertEquals("topic", base.to)
        assertEquals("", base.from)
        assertEquals("", base.senderId)
        assertEquals("", base.collapseKey)
        assertEquals(mapOf("KEY_PUSH_SERVICE__TASK_ID" to "17", "path" to "events"), base.data)
        assertNull(base.notification)
        assertSame(remote, base.origin)
    }

    @Test
    fun notificationMapsTextAndMissingNumbersToZero() {
        // Only title and body are given for the notification, so priority, count and event time
        // check the zero defaults.
        val bundle = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Camera 1")
            putString("gcm.n.body", "Motion detected")
        }

        val notification = RemoteMessage(bundle).toBase().notification

        assertNotNull(notification)
        assertEquals("Camera 1", notification!!.title)
        assertEquals("Motion detected", notification.body)
        assertEquals(0, notification.notificationPriority)
        assertEquals(0, notification.notificationCount)
        assertEquals(0L, notification.eventTime)
    }

    @Test
    fun parcelRoundTripKeepsNotificationAndNullDataValues() {
        val bundle = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Pay")
            putString("google.message_id", "m2")
        }
        // The copied data map holds a null value, which checks that the parcel keeps null values
        // and not just strings.
        val message = RemoteMessage(bundle).toBase()
            .copy(data = mapOf("url" to "https://x", "empty" to null))

        val parcel = Parcel.obtain()
        message.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Reading back from position 0 through CREATOR gives a message equal to the original while
        // its origin is null, so origin takes no part in equality.
        val restored = PushMessage.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(message, restored)
        assertNull(restored.origin)
    }
}
