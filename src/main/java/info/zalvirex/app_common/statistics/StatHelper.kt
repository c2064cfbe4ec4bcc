/*
 * Static facade that turns its send overloads into StatEvent objects and hands them to one shared
 * StatService. initialize must run first. Because service is lateinit, sending before that throws
 * UninitializedPropertyAccessException.
 */
package info.zalvirex.app_common.statistics

import kotlin.jvm.JvmStatic

object StatHelper {
    private lateinit var service: StatService

    @JvmStatic
    fun initialize(statsService: StatService) {
        // A later call replaces the service for every subsequent send.
        service = statsService
    }

    @JvmStatic
    fun send(channelType: Int, eventName: String, attributes: Map<String, Any>) {
        send(StatEvent(channelType, eventName, attributes))
    }

    @JvmStatic
    fun send(channelType: Int, eventName: String, attributes: StatAttr) {
        send(StatEvent(channelType, eventName, attributes))
    }

    @JvmStatic
    fun send(channelType: Int, eventName: String) {
        send(StatEvent(channelType, eventName))
    }

    @JvmStatic
    fun send(eventName: String, attributes: Map<String, Any>) {
        send(StatEvent(eventName, attributes))
    }

    @JvmStatic
    fun send(statsTitle: String, statsAttr: StatAttr) {
        // Passes the built map, so the event takes DEFAULT_CHANNEL_TYPE just like the map
        // overload.
        send(StatEvent(statsTitle, statsAttr.build()))
    }

    @JvmStatic
    fun send(statsTitle: String) {
        send(StatEvent(statsTitle))
    }

    @JvmStatic
    fun send(event: StatEvent) {
        service.sendEvent(event)
    }

}
