/*
 * Holds one statistic event: a channel mask, a name and optional attributes. Constructors without
 * a channel read DEFAULT_CHANNEL_TYPE at construction time, so setDefaultChannelType affects only
 * events created afterwards.
 */
package info.zalvirex.app_common.statistics

import kotlin.jvm.JvmStatic

class StatEvent {

    val channelType: Int
    val eventName: String
    val attr: Map<String, Any>?

    companion object {
        // По умолчанию используем все каналы, кроме Amplitude
        var DEFAULT_CHANNEL_TYPE = StatService.unless(StatService.CHANNEL_AMPLITUDE)

        // Replaces the mask globally. The initial value unless(CHANNEL_AMPLITUDE) is -2, which has
        // every bit set except 1.
        @JvmStatic
        fun setDefaultChannelType(value: Int) {
            DEFAULT_CHANNEL_TYPE = value
        }
    }

    constructor(channelType: Int, eventName: String, attr: Map<String, Any>? = null) {
        this.channelType = channelType
        this.eventName = eventName
        this.attr = attr
    }

    /**
     * Stores the builder's live map, so later puts on that StatAttr change this event's
     * attributes.
     */
    constructor(channelType: Int, eventName: String, attr: StatAttr) {
        this.channelType = channelType
        this.eventName = eventName
        this.attr = attr.build()
    }

    constructor(channelType: Int, eventName: String) {
        this.channelType = channelType
        this.eventName = eventName
        this.attr = null
    }

    constructor(eventName: String, attr: Map<String, Any>? = null) {
        this.channelType = DEFAULT_CHANNEL_TYPE
        this.eventName = eventName
        this.attr = attr
    }

    constructor(eventName: String, attr: StatAttr) {
        this.channelType = DEFAULT_CHANNEL_TYPE
        this.eventName = eventName
        this.attr = attr.build()
    }
}
