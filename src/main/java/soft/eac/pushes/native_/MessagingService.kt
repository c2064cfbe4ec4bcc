/*
 * Relays Firebase Cloud Messaging callbacks to PushService, passing this service as the app
 * context before each call.
 */
package soft.eac.pushes.native_

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import soft.eac.pushes.PushService

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        PushService.setAppContext(this)
        PushService.onMessageReceived(message.toBase())
    }

    override fun onNewToken(token: String) {
        PushService.setAppContext(this)
        // The token is forwarded with a "google/" prefix.
        PushService.onNewToken("google/$token")
    }
}
