/*
 * Wraps SharedPreferences with chainable writers and nullable or defaulted readers, and can keep
 * one process-wide instance. Writes collect in a single editor created at construction and reach
 * the preferences only when apply() is called, as in put(a, 1).put(b, 2).apply(); reads go
 * straight to the preferences and do not see puts that have not been applied. The companion holds
 * the first instance created through it.
 */
package soft.eac.appmvptemplate.common

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

class Storage private constructor(private val pref: SharedPreferences) {
    /**
     * Created once in init and shared by every put and remove for the object's lifetime.
     */
    private val editor: SharedPreferences.Editor

    /**
     * getPreferences uses the activity's own preferences file, named after its class.
     */
    constructor(activity: Activity, mode: Int = Activity.MODE_PRIVATE) : this(activity.getPreferences(mode))

    constructor(context: Context, name: String, mode: Int = Context.MODE_PRIVATE) : this(context.getSharedPreferences(name, mode))

    init {
        editor = pref.edit()
    }

    fun put(key: String, value: Boolean): Storage {
        editor.putBoolean(key, value)
        return this
    }

    fun put(key: String, value: Int): Storage {
        editor.putInt(key, value)
        return this
    }

    fun put(key: String, value: Float): Storage {
        editor.putFloat(key, value)
        return this
    }

    fun put(key: String, value: Long): Storage {
        editor.putLong(key, value)
        return this
    }

    fun put(key: String, value: String): Storage {
        editor.putString(key, value)
        return this
    }

    fun remove(key: String): Storage {
        editor.remove(key)
        return this
    }

    /**
     * Gives null for an absent key, so absence differs from a stored false; the getInt, getFloat
     * and getLong overloads without a default follow the same pattern.
     */
    fun getBoolean(key: String) =
        if (contains(key)) pref.getBoolean(key, false) else null

    fun getBoolean(key: String, defValue: Boolean) =
        pref.getBoolean(key, defValue)

    fun getInt(key: String) =
        if (contains(key)) pref.getInt(key, 0) else null

    fun getInt(key: String, defValue: Int) =
        pref.getInt(key, defValue)

    fun getFloat(key: String) =
        if (contains(key)) pref.getFloat(key, 0.0f) else null

    fun getFloat(key: String, defValue: Float) =
        pref.getFloat(key, defValue)

    fun getLong(key: String) =
        if (contains(key)) pref.getLong(key, 0) else null

    fun getLong(key: String, defValue: Long) =
        pref.getLong(key, defValue)

    /**
     * getString already yields null for an absent key, so no contains check is needed.
     */
    fun getString(key: String) =
        pref.getString(key, null)

    /**
     * The !! holds because the default is non-null.
     */
    fun getString(key: String, defValue: String) =
        pref.getString(key, defValue)!!

    operator fun contains(key: String) =
        pref.contains(key)

    /**
     * Writes asynchronously; until this is called, puts and removes stay invisible to reads.
     */
    fun apply() {
        editor.apply()
    }

    companion object {

        private var instance: Storage? = null

        @Synchronized
        fun getInstance(): Storage {
            // Throws unless another getInstance overload has already created the instance.
            return instance?:throw IllegalStateException("Create preferences storage!")
        }

        @Synchronized
        fun getInstance(activity: Activity, mode: Int = Activity.MODE_PRIVATE): Storage {
            if (instance == null) {
                instance = Storage(activity, mode)
            }
            return instance!!
        }


        @Synchronized
        fun getInstance(context: Context, name: String, mode: Int = Context.MODE_PRIVATE): Storage {
            if (instance == null) {
                instance = Storage(context, name, mode)
            }
            return instance!!
        }
    }
}
