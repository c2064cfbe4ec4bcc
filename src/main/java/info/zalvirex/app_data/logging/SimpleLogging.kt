/*
 * Only logE takes a throwable, and it may be null.
 */
package info.zalvirex.app_data.logging

/**
 * Logging entry points of a class; the implementer chooses the tag and where messages go.
 */
interface SimpleLogging {
    fun logD(message: String)
    fun logE(message: String, e: Throwable?)
    fun logI(message: String)
    fun logW(message: String)
}
