/*
 * Fetches the Firebase Cloud Messaging token asynchronously and reports it through one callback
 * that takes either a token or an error. A cancelled task yields both arguments null, and a
 * successful task with a null result is turned into an error.
 */
package soft.eac.pushes

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging

class NativePushService(private val context: Context) {
    companion object {
        const val FLAVOR = "google"
    }

    fun getToken(call: (String?, Exception?) -> Unit) {
        // Without Google Play services Firebase is not set up in the process: that is an error for
        // the caller, not a crash.
        val messaging = try { FirebaseMessaging.getInstance() } catch (e: IllegalStateException) { return call(null, e) }
        messaging.token.addOnCompleteListener {
            when {
                it.isCanceled -> call(null, null)
                !it.isSuccessful -> call(null, it.exception)
                else -> {
                    val token: String? = it.result
                    if (token != null) {
                        // For example, a token "abc" reaches the caller as "google/abc".
                        call("google/$token", null)
                    } else {
                        call(null, Exception("Token is NULL"))
                    }
                }
            }
        }
    }
}
