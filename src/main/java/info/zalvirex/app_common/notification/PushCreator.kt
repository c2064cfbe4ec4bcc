/*
 * Turns an incoming push message into a system notification. processSimplePush first checks that
 * notifications are enabled. It then reads routing fields from the message's data map and picks a
 * channel and tap target from the lowercased "path" value. Everything is packed into a NotifyData
 * and handed to createNotification, which picks the payment layout, a background build that
 * downloads a preview picture, or a direct simple build. Both builders create the channel on
 * Android O and later, apply the shared defaults, and post through the NotificationManager under
 * notifyId.
 */
package info.zalvirex.app_common.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.main.events.EventListFragmentArgs
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import soft.eac.pushes.data.PushMessage

/**
 * The constructor context serves the system service, resources and builders, while
 * processSimplePush uses its own context parameter for channel names and pending intents.
 */
class PushCreator(private val context: Context) {

    /**
     * Returns false only when the user has disabled notifications and true otherwise, even for an
     * unknown or missing path, which keeps channel_main and no tap intent.
     */
    fun processSimplePush(context: Context, message: PushMessage): Boolean {
        if (!getNotificationManager().areNotificationsEnabled()) {
            return false
        }

        var pendingIntent: PendingIntent? = null
        var path: String?
        var channelId = "channel_main"
        var channelName = context.getString(R.string.channel_main)
        val previewPath = message.data["preview_path"]
        // The mere presence of the key makes the notification ongoing, whatever its value, so
        // "false" also counts.
        val isPermanent = message.data["is_permanent"] != null
        // Used as the request code of the promotion PendingIntent; a missing key gives 0.
        val taskId = message.data["KEY_PUSH_SERVICE__TASK_ID"]?.toInt() ?: 0
        // Only event pushes carry their own notification id; all others share id 0
        var notifyId = 0
        var timestamp: Long? = null
        var timeZone: Int? = null
        // Lowercased so "Events" or "EVENTS" match the branches below; a null path matches none of
        // them.
        path = message.data["path"]?.lowercase(Locale.US)

        when (path) {
            "events" -> {
                channelId = "channel_events"
                channelName = context.getString(R.string.channel_events)
                val idCamera = message.data["id_camera"]?.toLongOrNull() ?: 0L
                val idEvent = message.data["id_event"]?.toIntOrNull() ?: 0
                notifyId = idEvent
                timestamp = message.data["timestamp"]?.toLongOrNull()
                // Only the events branch defaults a missing timezone to 0; other paths leave it
                // null, which createSimpleNotification also reads as 0.
                timeZone = message.data["timezone"]?.toIntOrNull() ?: 0

                // The deep link is built only when both ids parse to nonzero values; for example,
                // id_event "abc" becomes 0 and the notification gets no tap action.
                pendingIntent = if (idCamera != 0L && idEvent != 0) {
                    val args = if (timestamp != null) {
                        // The push timestamp is in seconds and the fragment argument in
                        // milliseconds, so 90 becomes 90000.
                        EventListFragmentArgs(idCamera, timestamp * 1000).toBundle()
                    } else {
                        EventListFragmentArgs(idCamera).toBundle()
                    }
                    NavDeepLinkBuilder(context)
                        .setGraph(R.navigation.nav_graph_main)
                        .setDestination(R.id.nav_graph_main_events)
                        .setArguments(args)
                        .createPendingIntent()
                } else {
                    null
                }
            }
            "payments", "balance" -> {
                channelId = "channel_balance"
                channelName = context.getString(R.string.channel_balance)
                // The payments screen is linked only when the hasBilling resource flag is true;
                // otherwise the balance notification opens nothing when tapped.
                pendingIntent = if (context.resources.getBoolean(R.bool.hasBilling)) {
                    NavDeepLinkBuilder(context)
                        .setGraph(R.navigation.nav_graph_main)
                        .setDestination(R.id.nav_graph_main_payments)
                        .createPendingIntent()
                } else {
                    null
                }
            }
            "promotion" -> {
                channelId = "channel_promotion"
                channelName = context.getString(R.string.channel_promotions)
                val url = message.data["url"]
                pendingIntent = if (!url.isNullOrBlank()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // FLAG_IMMUTABLE exists only from API 23, so older devices get
                    // FLAG_UPDATE_CURRENT alone.
                    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    else
                        PendingIntent.FLAG_UPDATE_CURRENT
                    PendingIntent.getActivity(context, taskId, intent, flags)
                } else {
                    null
                }
            }
        }

        var data = NotifyData(notifyId, timestamp, previewPath, channelId, channelName, isPermanent, timeZone)
        createNotification(message, pendingIntent, data)
        return true
    }

    private fun getNotificationManager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun getNotify(message: PushMessage): Notify {
        val pushNotification = message.notification
        return if (pushNotification != null) {
            Notify(title = pushNotification.title, body = pushNotification.body)
        } else {
            val title = message.data["title"] ?: ""
            val body = message.data["body"] ?: ""
            Notify(title, body)
        }
    }

    private fun createNotification(message: PushMessage, pendingIntent: PendingIntent?, notifyData: NotifyData) {
        var notification = getNotify(message)
        when {
            // Unpaid-bill pushes get the payment layout with a pay action
            notification.title?.contains("не оплачена", true) == true -> createPaymentNotification(notifyData, pendingIntent, notification)
            // The preview image is downloaded, so build the notification off the calling thread
            !notifyData.previewUrl.isNullOrEmpty() -> Thread { createSimpleNotification(notifyData, pendingIntent, notification) }.start()
            else -> {
                createSimpleNotification(notifyData, pendingIntent, notification)
            }
        }
    }

    /**
     * Shows only the title, with no body text, on a high-importance channel in the payment group;
     * the intent becomes a pay action button, not the content intent.
     */
    private fun createPaymentNotification(notifyData: NotifyData, pendingIntent: PendingIntent?, notification: Notify) {
        val channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android keeps the importance of a channel that already exists, so if channel_balance
            // was first created at default importance by a simple notification, HIGH here does not
            // raise it.
            createChannel(notifyData.channelId, notifyData.channelName, NotificationManager.IMPORTANCE_HIGH)
        } else {
            notifyData.channelId
        }

        val builder = setDefaultNotificationParams(NotificationCompat.Builder(context, channel), priority = NotificationCompat.PRIORITY_HIGH, isOngoing = notifyData.isOngoing)
                .setContentTitle(notification.title).setGroup(GROUP_KEY_PAYMENT)

        pendingIntent?.run {
            builder.addAction(0, context.getString(R.string.action_pay), this)
        }

        showNotification(builder.build(), notifyData.notifyId)
    }

    /**
     * Runs on the caller's thread, or on a separate thread when a preview URL is present, because
     * the download below blocks.
     */
    private fun createSimpleNotification(notifyData: NotifyData, pendingIntent: PendingIntent?, notification: Notify) {
        val channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(notifyData.channelId, notifyData.channelName)
        } else {
            notifyData.channelId
        }

        val builder = setDefaultNotificationParams(NotificationCompat.Builder(context, channel), isOngoing = notifyData.isOngoing)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
        notifyData.timestamp?.let {
            // A timestamp of 0 is treated as absent and no time subtext is shown.
            if (notifyData.timestamp != 0L) {
                val tz = notifyData.timeZone ?: 0
                val sdf = SimpleDateFormat("HH:mm", Locale.US).apply {
                    // The timezone is in whole hours and becomes a millisecond offset; for
                    // example, timezone 3 gives 10,800,000 ms, so timestamp 0 formats as "03:00".
                    timeZone = SimpleTimeZone(tz * 3600_000, "UTC")
                }
                builder.setSubText(String.format(context.getString(R.string.time), sdf.format(Date(it * 1000))))
            }
        }
        // A non-200 response leaves the plain text layout, and any exception from connecting,
        // reading or decoding is printed while the notification is still posted without a picture.
        if (!notifyData.previewUrl.isNullOrEmpty()) {
            try {
                (URL(notifyData.previewUrl).openConnection() as HttpURLConnection).run {
                    if (responseCode == 200) {
                        inputStream.readBytes().apply {
                            builder.setStyle(NotificationCompat.BigPictureStyle().setBigContentTitle(notification.title)
                                    .bigPicture(BitmapFactory.decodeByteArray(this, 0, this.size)).setSummaryText(notification.body))
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        pendingIntent?.run {
            builder.setContentIntent(this)
        }
        showNotification(builder.build(), notifyData.notifyId)
    }

    /**
     * Returns the id so it can be passed straight to the builder; private lockscreen visibility
     * hides the content on a secure lock screen.
     */
    private fun createChannel(channelId: String, channelName: String, importance: Int = NotificationManager.IMPORTANCE_DEFAULT): String {
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
        }
        getNotificationManager().createNotificationChannel(channel)
        return channelId
    }

    /**
     * Ongoing notifications are not auto-cancelled on tap, and others are; the launcher icon is
     * decoded again on every call.
     */
    private fun setDefaultNotificationParams(builder: NotificationCompat.Builder, priority: Int = NotificationCompat.PRIORITY_DEFAULT, isOngoing: Boolean): NotificationCompat.Builder {
        builder.setPriority(priority)
        builder.setAutoCancel(!isOngoing)
        builder.setOngoing(isOngoing)
        builder.setSmallIcon(R.drawable.ic_app_push)
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))

        return builder
    }

    /**
     * Posting with an id already on screen replaces that notification, so all pushes except events
     * overwrite each other under id 0.
     */
    private fun showNotification(notification: android.app.Notification, notifyId: Int) {
        getNotificationManager().notify(notifyId, notification)
    }

    private data class Notify(val title: String?, val body: String?)
    /**
     * isOngoing comes from is_permanent, timestamp is in seconds, and timeZone is an offset in
     * whole hours.
     */
    private data class NotifyData(val notifyId: Int,
                                  val timestamp: Long?,
                                  val previewUrl: String?,
                                  val channelId: String,
                                  val channelName: String,
                                  val isOngoing: Boolean,
                                  val timeZone: Int?)

    companion object {
        /**
         * Applied only to payment notifications, so they stack together, apart from simple ones.
         */
        private const val GROUP_KEY_PAYMENT = "info.zalvirex.push.payment"
    }
}
