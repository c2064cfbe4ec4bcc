/*
 * Routes push events to the app. The app first supplies a context, then registers in-process
 * listeners or, as a fallback, the class names of an Activity and a BroadcastReceiver, which are
 * persisted in shared preferences. onMessageReceived and onNewToken start the stored components
 * only when no listener of that kind exists, and post each listener to the main thread. Listener
 * exceptions go to onError. A message carrying a task id starts a background POST to a
 * configurable delivery-report URL, with a bounded number of attempts.
 */
package soft.eac.pushes

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import soft.eac.pushes.data.PushMessage
import java.net.HttpURLConnection
import java.net.URL

object PushService {
    const val BROADCAST_ACTION = "soft.eac.pushes.push_service.broadcast.action"

    /**
     * Only the first non-null context is kept, and later setAppContext calls are ignored.
     */
    private var appContext: Context? = null
        // Renamed on the JVM: the default name would clash with the public setAppContext below.
        @JvmName("keepFirstAppContext")
        set(value) {
            if (field == null) {
                field = value
            }
        }

    /**
     * Every occurrence of PUSH_SERVER_REPLACE in this template is replaced by the task id, and an
     * empty URL disables reporting.
     */
    @Suppress("SpellCheckingInspection")
    private var PUSH_SERVER_DELIVERED_URL = "https://push-server.example:8081/task/{taskId}/delivered"

    @Suppress("SpellCheckingInspection")
    private var PUSH_SERVER_REPLACE = "{taskId}"

    /**
     * This is the total number of POST attempts per report, and zero or less disables reporting.
     */
    private var MAX_TRY_DELIVERED_REPORT = 3

    private const val KEY_ACTIVITY_RECEIVER = "KEY_ACTIVITY_RECEIVER"
    private const val KEY_BROADCAST_RECEIVER = "KEY_BROADCAST_RECEIVER"
    private const val KEY_PUSH_SERVER_TASK_ID = "KEY_PUSH_SERVICE__TASK_ID"
    private const val ARG_MESSAGE = "ARG_MESSAGE"
    private const val ARG_TOKEN = "ARG_TOKEN"

    /**
     * Callbacks are posted here so they run on the main thread, whatever thread delivered the
     * event.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Both lazies call getAppContext, so setAppContext must come first; a Kotlin lazy whose
     * initializer throws is retried on the next access.
     */
    private val service: NativePushService by lazy {
        NativePushService(getAppContext())
    }

    private val storage: Storage by lazy {
        Storage.getInstance(getAppContext(), "PUSH_SERVICE_SHARED_PREFERENCE")
    }

    /**
     * Each list is guarded by synchronizing on itself. Removal compares lambdas by equality, so it
     * needs the same instance that was added.
     */
    private val messageListeners = mutableListOf<(PushMessage) -> Unit>()
    private val errorListeners = mutableListOf<(Throwable) -> Unit>()
    private val tokenListeners = mutableListOf<(String) -> Unit>()

    @JvmStatic
    fun setAppContext(context: Context) {
        appContext = context
    }

    @JvmStatic
    fun setReportUrl(url: String, replaceTaskId: String) {
        PUSH_SERVER_DELIVERED_URL = url
        PUSH_SERVER_REPLACE = replaceTaskId
    }

    @JvmStatic
    fun setReportMaxTry(value: Int) {
        MAX_TRY_DELIVERED_REPORT = value
    }

    /**
     * This throws IllegalStateException until setAppContext has been called, and returns the
     * application context rather than the stored one.
     */
    @JvmStatic
    fun getAppContext(): Context = (appContext?.applicationContext
        ?: throw IllegalStateException("Context undefined"))

    @JvmStatic
    fun addOnMessageListener(l: (PushMessage) -> Unit): Boolean {
        synchronized(messageListeners) {
            return messageListeners.add(l)
        }
    }

    @JvmStatic
    fun removeOnMessageListener(l: (PushMessage) -> Unit): Boolean {
        synchronized(messageListeners) {
            return messageListeners.remove(l)
        }
    }

    @JvmStatic
    fun clearOnMessageListeners() {
        synchronized(messageListeners) {
            messageListeners.clear()
        }
    }

    @JvmStatic
    fun addOnTokenListener(l: (String) -> Unit): Boolean {
        synchronized(tokenListeners) {
            return tokenListeners.add(l)
        }
    }

    @JvmStatic
    fun removeOnTokenListener(l: (String) -> Unit): Boolean {
        synchronized(tokenListeners) {
            return tokenListeners.remove(l)
        }
    }

    @JvmStatic
    fun clearOnTokenListeners() {
        synchronized(tokenListeners) {
            tokenListeners.clear()
        }
    }

    @JvmStatic
    fun addOnErrorListener(l: (Throwable) -> Unit): Boolean {
        synchronized(errorListeners) {
            return errorListeners.add(l)
        }
    }

    @JvmStatic
    fun removeOnErrorListener(l: (Throwable) -> Unit): Boolean {
        synchronized(errorListeners) {
            return errorListeners.remove(l)
        }
    }

    @JvmStatic
    fun clearOnErrorListeners() {
        synchronized(errorListeners) {
            errorListeners.clear()
        }
    }

    @JvmStatic
    fun getToken(call: (String?, Exception?) -> Unit) = service.getToken(call)

    @JvmStatic
    fun getLocalToken(): String? = storage.getString(ARG_TOKEN)

    /**
     * A null token is ignored, and the stored one is kept.
     */
    @JvmStatic
    fun updateLocalToken(token: String?) = token?.let { storage.put(ARG_TOKEN, it).apply() }

    /**
     * Only the class name is stored, and dispatch pairs it with this app's package name, so the
     * class must belong to this app.
     */
    @JvmStatic
    fun <T : Activity> registerActivity(clazz: Class<T>) = storage.put(KEY_ACTIVITY_RECEIVER, clazz.name).apply()

    @JvmStatic
    fun <T : BroadcastReceiver> registerReceiver(clazz: Class<T>) = storage.put(KEY_BROADCAST_RECEIVER, clazz.name).apply()

    @JvmStatic
    fun clearActivityReceiver() = storage.remove(KEY_ACTIVITY_RECEIVER).apply()

    @JvmStatic
    fun clearBroadcastReceiver() = storage.remove(KEY_BROADCAST_RECEIVER).apply()

    @JvmStatic
    fun getActivityReceiver(): String? = storage.getString(KEY_ACTIVITY_RECEIVER)

    @JvmStatic
    fun getBroadcastReceiver(): String? = storage.getString(KEY_BROADCAST_RECEIVER)

    /**
     * These read the extras that onMessageReceived and onNewToken put on the fallback intents.
     */
    @JvmStatic
    fun getPushMessage(intent: Intent?): PushMessage? = intent?.getParcelableExtra(ARG_MESSAGE)

    @JvmStatic
    fun getToken(intent: Intent?): String? = intent?.getStringExtra(ARG_TOKEN)

    /**
     * Returns null when the message has no task id, and Unit when a report was started or an error
     * was handled.
     */
    fun onMessageReceived(message: PushMessage): Unit? {
        synchronized(messageListeners) {
            // The stored Activity and receiver are used only when no message listener is
            // registered; if both are stored, both fire.
            if (messageListeners.isEmpty()) {
                val context = getAppContext()

                getActivityReceiver()?.let {
                    val intent = Intent().apply {
                        // NEW_TASK is required because the start comes from the application
                        // context rather than an Activity. SINGLE_TOP hands the intent to an
                        // existing top instance through onNewIntent instead of creating another.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        setClassName(context.packageName, it)
                        putExtra(ARG_MESSAGE, message)
                    }
                    context.startActivity(intent)
                }

                getBroadcastReceiver()?.let {
                    val intent = Intent(BROADCAST_ACTION).apply {
                        setClassName(context.packageName, it)
                        putExtra(ARG_MESSAGE, message)
                    }
                    context.sendBroadcast(intent)
                }
            }
            // The listener is captured when posting, so removing it afterwards does not cancel a
            // call already queued.
            messageListeners.forEach {
                handler.post {
                    try {
                        it(message)
                    } catch (error: Throwable) {
                        this.onError(error)
                    }
                }
            }

            return try {
                // A task id that fails to convert to Long goes to onError, and no report is sent.
                val taskId = message.data[KEY_PUSH_SERVER_TASK_ID]
                taskId?.let {
                    sendReport(it.toLong())
                }
            } catch (error: Throwable) {
                this.onError(error)
            }
        }
    }

    fun onNewToken(token: String) {
        synchronized(tokenListeners) {
            // The same fallback rule applies as for messages, with the token carried as the
            // ARG_TOKEN extra.
            if (tokenListeners.isEmpty()) {
                val context = getAppContext()

                getActivityReceiver()?.let {
                    val intent = Intent().apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        setClassName(context.packageName, it)
                        putExtra(ARG_TOKEN, token)
                    }
                    context.startActivity(intent)
                }

                getBroadcastReceiver()?.let {
                    val intent = Intent(BROADCAST_ACTION).apply {
                        setClassName(context.packageName, it)
                        putExtra(ARG_TOKEN, token)
                    }
                    context.sendBroadcast(intent)
                }
            }
            tokenListeners.forEach {
                handler.post {
                    try {
                        it(token)
                    } catch (error: Throwable) {
                        this.onError(error)
                    }
                }
            }
        }
    }

    private fun onError(throwable: Throwable) {
        synchronized(errorListeners) {
            // With no error listeners, the error is only printed.
            if (errorListeners.isEmpty()) {
                throwable.printStackTrace()
            } else {
                errorListeners.forEach {
                    handler.post {
                        try {
                            it(throwable)
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun sendReport(taskId: Long) {
        if (MAX_TRY_DELIVERED_REPORT <= 0 || PUSH_SERVER_DELIVERED_URL.isEmpty()) {
            return
        }
        Thread {
            // The template and attempt count are read when the thread runs. For example, task id
            // 42 turns every placeholder occurrence into "42".
            val url = PUSH_SERVER_DELIVERED_URL.replace(PUSH_SERVER_REPLACE, taskId.toString())
            sendReport(url, 0, MAX_TRY_DELIVERED_REPORT)
        }.start()
    }

    /**
     * Any exception counts as a failed attempt, and HttpURLConnection throws from inputStream on
     * an HTTP error status. With maxTry 3, tryCount 0 fails and retries with 1, then with 2, and
     * stops because 3 < 3 is false, giving three attempts in total.
     */
    private fun sendReport(url: String, tryCount: Int, maxTry: Int) {
        try {
            val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                connectTimeout = 40000
                requestMethod = "POST"
                doInput = true
                doOutput = true
            }

            connection.outputStream.use { os ->
                val body = "{}".toByteArray()
                os.write(body)
                os.flush()
            }

            // Reading the response completes the exchange, and the body is only printed.
            connection.inputStream.use {
                val response = it.readBytes().toString(Charsets.UTF_8)
                println(response)
            }

            connection.disconnect()
            return
        } catch (error: Throwable) {
            error.printStackTrace()
        }
        // Retry until the report has been attempted maxTry times
        if (tryCount + 1 < maxTry) {
            sendReport(url, tryCount + 1, maxTry)
        }
    }

    @Suppress("unused")
    @JvmStatic
    fun getDeviceToken(call: (String?) -> Unit) {
        // Any error from getToken is dropped and reaches call as a null token.
        getToken { s, _ ->
            println("Push-token: $s")
            call(s)
        }
    }

    @Suppress("unused")
    @JvmStatic
    fun getFlavor(): String = NativePushService.FLAVOR
}
