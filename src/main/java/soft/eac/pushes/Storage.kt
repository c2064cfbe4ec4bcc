/*
 * Wraps a named SharedPreferences file with one shared editor. put and remove only queue changes,
 * and getString sees them only after apply.
 */
package soft.eac.pushes

import android.content.Context
import android.content.SharedPreferences

class Storage(context: Context, name: String, mode: Int = Context.MODE_PRIVATE) {
    private var pref: SharedPreferences = context.getSharedPreferences(name, mode)
    private var editor: SharedPreferences.Editor = pref.edit()

    companion object {
        private var instance: Storage? = null

        // Later calls return the first instance, whatever name or mode they pass.
        @Synchronized
        fun getInstance(context: Context, name: String, mode: Int = Context.MODE_PRIVATE): Storage {
            if (instance == null) instance = Storage(context, name, mode)
            return instance!!
        }
    }

    fun put(key: String, value: String): Storage = apply { editor.putString(key, value) }

    fun remove(key: String): Storage = apply { editor.remove(key) }

    fun getString(key: String): String? = pref.getString(key, null)

    fun apply() = editor.apply()
}
