/*
 * Robolectric unit tests for the timeline view and its helpers: zoom stepping through ScaleType,
 * time-to-pixel mapping around the selector, touch drags, marked pins, config validation,
 * TimeLineData bounds and adapter grouping. Each test builds a fresh view on the Robolectric
 * application, so config changes never carry over between tests. time() gives fixed clock
 * instants, and assertThrows accepts only IllegalArgumentException.
 */
package com.rallerel.eac.timelineview

import android.app.Application
import android.view.MotionEvent
import com.rallerel.eac.timelineview.TimeLineConfig.ScaleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeLineTest {
    private fun view() = TimeLineView(RuntimeEnvironment.getApplication())

    /**
     * Returns a local-time instant at 10:minute:second with milliseconds cleared, so the
     * marked-pin checks land exactly on whole steps.
     */
    private fun time(minute: Int, second: Int) = Calendar.getInstance().run {
        set(2024, Calendar.JANUARY, 1, 10, minute, second)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    @Test
    fun pinchStepsTheScaleAndStopsAtBothEnds() {
        val view = view()
        // A new view starts at PER_SEC_30, and a positive factor moves one step coarser to
        // PER_MIN_1 and returns true.
        assertEquals(ScaleType.PER_SEC_30, view.config.scaleType)
        assertTrue(view.changeScale(1f))
        assertEquals(ScaleType.PER_MIN_1, view.config.scaleType)
        // Each call moves one scale only, so two negative steps go PER_MIN_1 to PER_SEC_30 to
        // PER_SEC_15.
        view.changeScale(-1f)
        view.changeScale(-1f)
        assertEquals(ScaleType.PER_SEC_15, view.config.scaleType)

        // At PER_MIN_30 a further coarser step and at PER_SEC_5 a further finer step both return
        // false, and the finer end is also checked to keep its scale.
        view.config.scaleType = ScaleType.PER_MIN_30
        assertFalse(view.changeScale(1f))
        view.config.scaleType = ScaleType.PER_SEC_5
        assertFalse(view.changeScale(-1f))
        assertEquals(ScaleType.PER_SEC_5, view.config.scaleType)
    }

    @Test
    fun timeMapsToPixelsFromTheSelectorByTheScaleStep() {
        val view = view()
        view.config.defPinInterval = 40
        val now = view.currentTime
        // The selector's own time maps to the selector position, so each assertion below measures
        // an offset from it.
        val selector = view.time2pixel(now)
        // 30 s per step of 5 pins x 40 px = 0.15 s/px
        assertEquals(20f, view.time2pixel(now + 3000) - selector, 0.01f)
        // Earlier times land left of the selector: 1.5 s at 0.15 s per px is -10 px.
        assertEquals(-10f, view.time2pixel(now - 1500) - selector, 0.01f)
        // a new scale drops the cached weight: 60 s / 200 px = 0.3 s/px
        view.config.scaleType = ScaleType.PER_MIN_1
        // 3 s at 0.3 s per px is 10 px, half the earlier offset because the step doubled.
        assertEquals(10f, view.time2pixel(now + 3000) - selector, 0.01f)
    }

    @Test
    fun aSlowDragFollowsTheFingerAndACancelledDragLetsTimeBeSetAgain() {
        val view = view()
        view.config.defPinInterval = 40
        val start = view.currentTime
        // Sends one synthetic touch at (x, 10) through dispatchTouchEvent, as the framework would
        // deliver it.
        fun touch(action: Int, x: Float) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        touch(MotionEvent.ACTION_DOWN, 100f)
        // 3 px at 0.15 s/px
        touch(MotionEvent.ACTION_MOVE, 97f)
        // Moving the finger 3 px left advances time by 3 × 150 ms = 450 ms, so the timeline
        // follows the finger.
        assertEquals(start + 450, view.currentTime)
        // After the cancel, setCurrentTime takes effect again, which shows the drag no longer
        // holds the time.
        touch(MotionEvent.ACTION_CANCEL, 97f)
        view.setCurrentTime(start)
        assertEquals(start, view.currentTime)
    }

    @Test
    fun everyOtherStepIsAMarkedPin() {
        val view = view()
        // At PER_SEC_30 a marked pin falls every 60 s, so 10:00:00 is marked and 10:00:30 is not.
        assertTrue(view.isMarkedPin(time(0, 0)))
        assertFalse(view.isMarkedPin(time(0, 30)))
        // At PER_MIN_5 the mark period becomes 10 min, so 10:10 is marked and 10:05 is not.
        view.config.scaleType = ScaleType.PER_MIN_5
        assertTrue(view.isMarkedPin(time(10, 0)))
        assertFalse(view.isMarkedPin(time(5, 0)))
    }

    @Test
    fun configRejectsBadValues() {
        val config = view().config
        // A selector position past 1 is rejected.
        assertThrows { config.selectPosition = 1.5f }
        // A countIntermediate of 1 is not kept, and the getter then reports 5.
        config.countIntermediate = 1
        assertEquals(5, config.countIntermediate)
        // fpsTimeout is the frame period in nanoseconds: 1e9 / 60 rounds to 16666667. A negative
        // fps gives 0.
        config.fps = 60f
        assertEquals(16666667L, config.fpsTimeout)
        config.fps = -1f
        assertEquals(0L, config.fpsTimeout)
        // fromSeconds maps 300 s to the five-minute scale, and a second count with no matching
        // scale, such as 7, throws.
        assertEquals(5, ScaleType.fromSeconds(300).minutes)
        assertThrows { ScaleType.fromSeconds(7) }
    }

    @Test
    fun dataKeepsEndAndIntervalInStep() {
        // The arguments are begin, interval and type, so end is derived as 1000 + 500 = 1500, and
        // contains includes the end itself.
        val data = TimeLineData(1000, 500, 0)
        assertEquals(1500L, data.end)
        assertTrue(data.contains(1500))
        assertFalse(data.contains(1501))
        // Setting end recomputes interval as 2000 - 1000. setBegin keeps end fixed and shrinks
        // interval to 2000 - 1200 = 800.
        data.end = 2000
        assertEquals(1000L, data.interval)
        data.setBegin(1200L)
        assertEquals(800L, data.interval)
        assertEquals(2000L, data.end)
        // A negative begin is rejected.
        assertThrows { TimeLineData(-1, 10, 0) }
    }

    @Test
    fun adapterGroupsItemsByKeyOnceEach() {
        // Items are grouped under a key built from their type, and createTimeLine supplies one
        // empty layout per new key.
        val adapter = object : ATimeLineViewAdapter() {
            override fun createTimeLine(string: String) = TimeLineLayout.Builder().build()
            override fun getKeyByItem(iTimeLineData: TimeLineData) = "type" + iTimeLineData.type
        }
        var changes = 0
        // Counts callback invocations so the batching of change notices can be checked.
        adapter.setCallBack { changes++ }
        val stream = TimeLineData(0, 10, 1)
        val motion = TimeLineData(5, 1, 2)
        // Three items with stream given twice: the callback fires once for the whole batch, and
        // the repeated item is stored once in its layout.
        adapter.addDataToTimeLine(listOf(stream, motion, stream))
        assertEquals(1, changes)
        assertEquals(listOf(stream), adapter.layouts["type1"]!!.data)
        assertEquals(listOf(motion), adapter.layouts["type2"]!!.data)
    }

    /**
     * Passes only if the block throws IllegalArgumentException. Any other exception escapes and
     * fails the test, and no exception fails with an AssertionError.
     */
    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: IllegalArgumentException) {
            return
        }
        throw AssertionError("IllegalArgumentException expected")
    }
}
