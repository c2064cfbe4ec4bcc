/*
 * Pairs a getter and a setter for each value type, all addressed by string key, with remove to
 * drop a key of any type.
 */
package info.zalvirex.app_domain.common

/**
 * Key-value store for small settings. Each getter returns defValue when the key is absent.
 */
interface IStorage {
    /**
     * Unlike getString, the default here may be null, so a missing key can yield null.
     */
    fun getStringOrNull(key: String, defValue: String?): String?
    fun getString(key: String, defValue: String): String
    fun putString(key: String, value: String)

    fun getInt(key: String, defValue: Int): Int
    fun putInt(key: String, value: Int)

    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)

    fun getFloat(key: String, defValue: Float): Float
    fun putFloat(key: String, value: Float)

    fun getLong(key: String, defValue: Long): Long
    fun putLong(key: String, value: Long)

    fun remove(key: String)
}
