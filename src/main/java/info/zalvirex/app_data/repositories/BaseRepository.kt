/*
 * Gives subclasses SimpleLogging methods that write to Log under the runtime subclass's simple
 * name, and also report any error throwable to Sentry.
 */
package info.zalvirex.app_data.repositories

import info.zalvirex.app_data.logging.Log
import info.zalvirex.app_data.logging.SimpleLogging

import io.sentry.Sentry

abstract class BaseRepository : SimpleLogging {

    /**
     * Resolved from the runtime class, so each subclass logs under its own name.
     */
    private val tag = this.javaClass.simpleName

    override fun logD(message: String) {
        Log.d(tag, message)
    }

    override fun logE(message: String, e: Throwable?) {
        Log.e(tag, message, e)
        e?.let { Sentry.captureException(it) }
    }

    override fun logI(message: String) {
        Log.i(tag, message)
    }

    override fun logW(message: String) {
        Log.w(tag, message)
    }
}
