/*
 * Thin static wrapper over android.util.Log, callable from Java through @JvmStatic, that accepts
 * nullable messages.
 */
package info.zalvirex.app_data.logging

/**
 * The app's log: writes to the Android log under the given tag.
 */
object Log {

    @JvmStatic
    fun d(tag: String, message: String?) {
        // A null message is logged as an empty string.
        android.util.Log.d(tag, message.orEmpty())
    }

    @JvmStatic
    fun i(tag: String, message: String?) {
        android.util.Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    fun w(tag: String, message: String?) {
        android.util.Log.w(tag, message.orEmpty())
    }

    /**
     * The throwable is optional; when given, its stack trace is logged with the message.
     */
    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String?, e: Throwable? = null) {
        // With e null, only the message is written.
        android.util.Log.e(tag, message.orEmpty(), e)
    }

    @JvmStatic
    fun getStackTraceString(e: Throwable?): String = android.util.Log.getStackTraceString(e)
}
