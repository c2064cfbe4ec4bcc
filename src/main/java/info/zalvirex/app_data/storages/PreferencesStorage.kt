/*
 * Implements IStorage on one Android SharedPreferences file named by appId and opened once, at
 * construction. Each getter reads that file directly, and each put or remove runs inside the
 * androidx edit block. By default that block calls apply(), so the change is visible in memory at
 * once and written to disk in the background.
 */
package info.zalvirex.app_data.storages

import android.content.Context
import androidx.core.content.edit

import info.zalvirex.app_domain.common.IStorage

class PreferencesStorage(context: Context, appId: String) : IStorage {

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    private val sharedPreferences = context.getSharedPreferences(appId, 0)

    override fun getStringOrNull(key: String, defValue: String?): String? =
        sharedPreferences.getString(key, defValue)
    /**
     * The platform getString is declared nullable, so the elvis keeps the non-null return even
     * when the key holds a null string.
     */
    override fun getString(key: String, defValue: String): String =
        sharedPreferences.getString(key, defValue) ?: defValue

    override fun putString(key: String, value: String) =
        sharedPreferences.edit { putString(key, value) }


    override fun getInt(key: String, defValue: Int): Int =
        sharedPreferences.getInt(key, defValue)

    override fun putInt(key: String, value: Int) =
        sharedPreferences.edit { putInt(key, value) }


    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defValue)

    override fun putBoolean(key: String, value: Boolean) =
        sharedPreferences.edit { putBoolean(key, value) }

    override fun getFloat(key: String, defValue: Float): Float =
        sharedPreferences.getFloat(key, defValue)

    override fun putFloat(key: String, value: Float) =
        sharedPreferences.edit { putFloat(key, value) }


    override fun getLong(key: String, defValue: Long): Long =
            sharedPreferences.getLong(key, defValue)

    override fun putLong(key: String, value: Long) =
            sharedPreferences.edit { putLong(key, value) }

    override fun remove(key: String) = sharedPreferences.edit {remove(key)}
}
