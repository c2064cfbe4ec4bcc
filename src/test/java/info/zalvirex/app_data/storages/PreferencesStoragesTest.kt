/*
 * Runs the two preferences wrappers under Robolectric on one application context.
 * PreferencesStorage applies each put and remove at once, so a second instance on the same name
 * sees them. PreferencesStepStorage holds puts and removes as pending changes that reads cannot
 * see until apply() commits them all together.
 */
package info.zalvirex.app_data.storages

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesStoragesTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun preferencesStorageWritesAtOnceAndFallsBackToDefaults() {
        val storage = PreferencesStorage(context, "prefs")
        // A missing key returns the caller's default: null from getStringOrNull, "none" from
        // getString.
        assertNull(storage.getStringOrNull("email", null))
        assertEquals("none", storage.getString("email", "none"))

        storage.putString("email", "a@b.c")
        storage.putLong("added", 42L)
        assertEquals("a@b.c", storage.getString("email", "none"))
        assertEquals(42L, storage.getLong("added", 0L))

        storage.remove("email")
        assertEquals("none", storage.getString("email", "none"))
        // the same file seen through a second instance holds the writes
        assertEquals(42L, PreferencesStorage(context, "prefs").getLong("added", 0L))
    }

    @Test
    fun stepStorageKeepsChangesPendingUntilApply() {
        val storage = PreferencesStepStorage(context, "steps")
        storage.putString("KEY_REQUISITES_INN", "4205")
        storage.putInt("count", 3)
        // Before apply() the pending values are invisible, so reads return the defaults "" and 0.
        assertEquals("", storage.getString("KEY_REQUISITES_INN", ""))
        assertEquals(0, storage.getInt("count", 0))

        storage.apply()
        assertEquals("4205", storage.getString("KEY_REQUISITES_INN", ""))
        assertEquals(3, storage.getInt("count", 0))

        // Removal is pending too: count still reads 3 until the next apply(), then falls back to
        // 0.
        storage.remove("count")
        assertEquals(3, storage.getInt("count", 0))
        storage.apply()
        assertEquals(0, storage.getInt("count", 0))
    }
}
