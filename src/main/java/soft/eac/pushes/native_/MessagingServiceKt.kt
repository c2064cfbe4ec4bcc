/*
 * Converts Firebase RemoteMessage objects, and their notification payloads, into the library's own
 * PushMessage and Notification types.
 */
@file:JvmName("MessagingServiceKt")

package soft.eac.pushes.native_

import com.google.firebase.messaging.RemoteMessage
import soft.eac.pushes.data.Notification
import soft.eac.pushes.data.PushMessage

/**
 * A null receiver gives null. Nullable numeric fields become 0, while nullable strings and
 * booleans are passed through unchanged.
 */
fun RemoteMessage.Notification?.toBase(): Notification? = this?.run {
    Notification(
            title           = title,
            body            = body,
            icon            = icon,
            imageUrl        = imageUrl,
            sound           = sound,
            tag             = tag,
            color           = color,
            clickAction     = clickAction,
            channelId       = channelId,
            link            = link,
            ticker          = ticker,
            notificationPriority = notificationPriority ?: 0,
            visibility      = visibility ?: 0,
            notificationCount = notificationCount ?: 0,
            eventTime       = eventTime ?: 0,
            sticky          = sticky,
            localOnly       = localOnly,
            defaultSound    = defaultSound,
            defaultVibrateSettings  = defaultVibrateSettings,
            defaultLightSettings    = defaultLightSettings
    )
}

/**
 * Each nullable string header becomes "" instead of null. The notification is converted by the
 * extension above, so it stays null when the message has none. The data map is passed as it is.
 */
fun RemoteMessage.toBase(): PushMessage = PushMessage(
        messageId             = messageId ?: "",
        messageType           = messageType ?: "",
        from                  = from ?: "",
        to                    = to ?: "",
        collapseKey           = collapseKey ?: "",
        priority              = priority,
        originalPriority      = originalPriority,
        senderId              = senderId ?: "",
        sentTime              = sentTime,
        ttl                   = ttl,
        notification          = notification.toBase(),
        data                  = data
).also { base -> base.origin = this }
