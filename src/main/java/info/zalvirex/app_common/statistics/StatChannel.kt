/*
 * Contract for one statistics backend, where type is the bit StatService matches against event
 * masks.
 */
package info.zalvirex.app_common.statistics

interface StatChannel {
    val type: Int
    fun sendEvent(eventName: String)
    fun sendEvent(eventName: String, attributes: Map<String, Any>)
}
