/*
 * Stores typed key-value settings in a SharedPreferences file named by appId, in private mode.
 * Reads go straight to sharedPreferences. Every put and remove is staged on one shared editor and
 * is not visible to getters until apply() runs.
 */
package info.zalvirex.app_data.storages

import android.content.Context
import android.content.SharedPreferences
import info.zalvirex.app_domain.common.IStepStorage

class PreferencesStepStorage(context: Context, appId: String) : IStepStorage {

  private val sharedPreferences: SharedPreferences = context.getSharedPreferences(appId, Context.MODE_PRIVATE)
  /**
   * One editor is kept for the object's whole life, so changes from several calls pile up and
   * apply() saves them together.
   */
  private val editor: SharedPreferences.Editor = sharedPreferences.edit()

  override fun getStringOrNull(key: String, defValue: String?): String? {
    return sharedPreferences.getString(key, defValue)
  }

  override fun getString(key: String, defValue: String): String {
    // The elvis turns a null from the platform call into defValue, so the result is never null.
    return sharedPreferences.getString(key, defValue) ?: defValue
  }

  override fun putString(key: String, value: String) {
    editor.putString(key, value)
  }

  override fun getInt(key: String, defValue: Int): Int {
    // As with the other typed getters, SharedPreferences throws ClassCastException if the key
    // holds another type.
    return sharedPreferences.getInt(key, defValue)
  }

  override fun putInt(key: String, value: Int) {
    editor.putInt(key, value)
  }

  override fun getBoolean(key: String, defValue: Boolean): Boolean {
    return sharedPreferences.getBoolean(key, defValue)
  }

  override fun putBoolean(key: String, value: Boolean) {
    editor.putBoolean(key, value)
  }

  override fun getFloat(key: String, defValue: Float): Float {
    return sharedPreferences.getFloat(key, defValue)
  }

  override fun putFloat(key: String, value: Float) {
    editor.putFloat(key, value)
  }

  override fun getLong(key: String, defValue: Long): Long {
    return sharedPreferences.getLong(key, defValue)
  }

  override fun putLong(key: String, value: Long) {
    editor.putLong(key, value)
  }

  override fun remove(key: String) {
    editor.remove(key)
  }

  override fun apply() {
    // Applies all staged changes to memory at once and writes them to disk asynchronously.
    return editor.apply()
  }
}
