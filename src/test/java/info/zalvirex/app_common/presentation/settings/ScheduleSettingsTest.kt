/*
 * Checks ScheduleSettingsPresenter against the StandIn backend, and ScheduleSettingsBottomSheet
 * hosted in a real activity. setUp passes one CamNotify for camera 1 to onNotifyUpdated and waits
 * for the first updateBaseNotify. Because of that, every saved change afterwards raises the
 * updateBaseNotify count by exactly one. serverDays reads the stored schedule back as a
 * day-to-text map, so tests can compare the server's state without going through the presenter.
 * The sheet tests open the sheet in HostActivity, which records toasts, and capture the pair the
 * sheet hands to onChangeInterval. A save that fails validation leaves that pair null.
 */
package info.zalvirex.app_common.presentation.settings

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.chip.Chip
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.PresentationTestApp
import info.zalvirex.app_common.presentation.StandIn
import info.zalvirex.app_common.presentation.ViewRecorder
import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_common.presentation.idleMain
import info.zalvirex.app_common.presentation.pumpUntil
import info.zalvirex.app_common.presentation.recorder
import info.zalvirex.app_common.presentation.settings.schedule.IScheduleSettingsView
import info.zalvirex.app_common.presentation.settings.schedule.ScheduleSettingsBottomSheet
import info.zalvirex.app_common.presentation.settings.schedule.ScheduleSettingsPresenter
import info.zalvirex.app_common.presentation.waitUntil
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.Interval
import info.zalvirex.app_domain.cameras.NotifySchedule.Day
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Notification schedule: day switches and interval days saved per weekday, a rejected save rolled
 * back, and the interval sheet's checks (at least one day, end not before start) and chip-to-day mapping.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PresentationTestApp::class)
class ScheduleSettingsTest {

    /**
     * An IView that the sheet can report errors through. Only the toast calls are recorded, and
     * every other view call does nothing.
     */
    class HostActivity : AppCompatActivity(), IView {
        val toasts = mutableListOf<Any>()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so it is already in place when the sheet's
            // Material chips are inflated.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun toast(messageId: Int) { toasts += messageId }
        override fun toast(message: String) { toasts += message }
        override fun showLoadingProgress(show: Boolean) {}
        override fun showSnack(messageId: Int, action: Action) {}
        override fun showSnack(message: String, action: Action) {}
        override fun openUrl(url: String) {}
    }

    private lateinit var standIn: StandIn
    private lateinit var view: ViewRecorder<IScheduleSettingsView>
    private lateinit var presenter: ScheduleSettingsPresenter
    /**
     * The same CamNotify instance goes into every presenter call, and the rollback test later
     * reads its schedule directly.
     */
    private val notify = CamNotify(true, true, true, true, false, false)

    @Before
    fun setUp() {
        standIn = StandIn(RuntimeEnvironment.getApplication()).signIn()
        view = recorder()
        presenter = ScheduleSettingsPresenter(standIn.cameras).apply { attachView(view.view) }
        presenter.onNotifyUpdated(1, notify)
        // Every test starts with one updateBaseNotify already recorded, so the counts that follow
        // begin at 2.
        waitUntil { view.count("updateBaseNotify") == 1 }
    }

    @After
    fun tearDown() = standIn.close()

    /**
     * Each day maps to "on " or "off " followed by its intervals as start-end pairs, for example
     * "on 08:00-12:00". An enabled day with no intervals reads just "on ".
     */
    private fun serverDays() = runBlocking { standIn.cameras.loadNotifySchedule(1) }.schedules
        .associate { it.day to ((if (it.isDisabled) "off " else "on ") + it.intervals().joinToString { i -> "${i.startTime}-${i.endTime}" }) }

    @Test
    fun daySwitchAndIntervalDaysAreSavedPerWeekday() {
        // Switching Tuesday off is the second save, so the count waits for 2.
        presenter.onScheduleStateChanged(1, notify, Day.Tuesday, false)
        waitUntil { view.count("updateBaseNotify") == 2 }
        val morning = Interval("08:00", "12:00")
        // A null old value means a new interval, added to Monday and Wednesday in one call.
        presenter.onChangeInterval(1, notify, null, morning to setOf(Day.Monday, Day.Wednesday))
        waitUntil { view.count("updateBaseNotify") == 3 }
        // moving the interval off Monday leaves Monday without intervals, so it is switched off
        presenter.onChangeInterval(1, notify, morning.copy() to setOf(Day.Monday, Day.Wednesday), morning.copy() to setOf(Day.Wednesday))
        waitUntil { view.count("updateBaseNotify") == 4 }

        val days = serverDays()
        assertEquals("off ", days[Day.Monday])
        assertEquals("off ", days[Day.Tuesday])
        assertEquals("on 08:00-12:00", days[Day.Wednesday])
        // Sunday was never touched, so it stays enabled with no intervals.
        assertEquals("on ", days[Day.Sunday])
    }

    @Test
    fun rejectedIntervalIsRolledBackWithoutEndingTheApp() {
        val uncaught = mutableListOf<Throwable>()
        // Any exception escaping on this thread is collected instead of ending the run, so the
        // final assertion can see it.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }

        // the backend refuses an interval ending before it starts
        presenter.onChangeInterval(1, notify, null, Interval("12:00", "08:00") to setOf(Day.Friday))
        // The refusal only surfaces after the retries, so the wait allows up to 30000 ms for the
        // toast.
        pumpUntil(30_000) { view.toasts().isNotEmpty() }
        assertEquals(R.string.unknown_error, view.toasts().first())
        // The rejected interval is removed from the local notify object again, and the server also
        // still shows Friday on and empty.
        assertEquals(emptyList<Interval>(), notify.schedule!!.schedules.first { it.day == Day.Friday }.intervals())
        assertEquals("on ", serverDays()[Day.Friday])

        // the retries are over: nothing may be left to fail outside the presenter
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); Thread.sleep(50) }
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /**
     * Returns the host activity, the sheet's root view, and a getter for the last old-to-new pair
     * the sheet saved. The getter returns null until a save passes the sheet's checks.
     */
    private fun openSheet(type: ScheduleSettingsBottomSheet.Type, interval: Pair<Interval, Set<Day>>? = null):
        Triple<HostActivity, View, () -> Pair<Pair<Interval, Set<Day>>?, Pair<Interval, Set<Day>>>?> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var saved: Pair<Pair<Interval, Set<Day>>?, Pair<Interval, Set<Day>>>? = null
        val sheet = ScheduleSettingsBottomSheet.newInstance(type, interval).apply { onChangeInterval = { old, new -> saved = old to new } }
        sheet.show(activity.supportFragmentManager, "sheet")
        // show only schedules the fragment transaction, so the looper is idled before requireView
        // is called.
        idleMain()
        return Triple(activity, sheet.requireView()) { saved }
    }

    @Test
    fun sheetNeedsADayAndMapsChipsToDays() {
        val (activity, root, saved) = openSheet(ScheduleSettingsBottomSheet.Type.ADD)
        // Saving with no chip checked gives only the select-days toast, and the callback never
        // runs.
        root.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(listOf<Any>(R.string.schedule_settings_error_select_days), activity.toasts)
        assertNull(saved())

        // Friday is checked before Monday, but the result is a set, so the order does not matter.
        root.findViewById<Chip>(R.id.chipFriday).isChecked = true
        root.findViewById<Chip>(R.id.chipMonday).isChecked = true
        root.findViewById<View>(R.id.btnSave).performClick()
        // second.second is the day set of the new interval.
        assertEquals(setOf(Day.Monday, Day.Friday), saved()!!.second.second)
    }

    @Test
    fun sheetRefusesAnEndBeforeTheStart() {
        // An existing interval that ends before it starts, opened for change and saved unedited,
        // must be refused by the sheet itself.
        val old = Interval("10:00", "09:00") to setOf(Day.Sunday)
        val (activity, root, saved) = openSheet(ScheduleSettingsBottomSheet.Type.CHANGE, old)
        root.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(listOf<Any>(R.string.schedule_settings_error_end_time_before_start), activity.toasts)
        assertNull(saved())
    }
}
