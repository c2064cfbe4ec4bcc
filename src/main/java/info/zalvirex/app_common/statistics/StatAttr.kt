/*
 * Fluent builder for event attribute maps that skips null values, so put("k", null) leaves the map
 * unchanged.
 */
package info.zalvirex.app_common.statistics

import kotlin.jvm.JvmStatic

class StatAttr {

    private val map: MutableMap<String, Any>

    companion object {
        @JvmStatic
        fun create(): StatAttr {
            return StatAttr()
        }

        @JvmStatic
        fun create(key: String, value: Any): StatAttr {
            return StatAttr()
                    .put(key, value)
        }

        @JvmStatic
        fun create(map: MutableMap<String, Any>): StatAttr {
            return StatAttr(map)
        }
    }

    constructor() {
        map = mutableMapOf()
    }

    /**
     * Keeps the caller's map itself, so puts here change that map.
     */
    constructor(map: MutableMap<String, Any>) {
        this.map = map
    }

    fun put(attributeName: String, attributeValue: Any?): StatAttr {
        if (attributeValue == null) {
            return this
        }
        map[attributeName] = attributeValue
        return this
    }

    /**
     * Returns the live map, so puts after build change what an event already holds.
     */
    fun build(): MutableMap<String, Any> = map
}
