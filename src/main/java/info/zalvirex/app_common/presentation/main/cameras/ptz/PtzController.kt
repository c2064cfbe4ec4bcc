/*
 * Turns touches on registered views into PTZ Action events for listeners. A touch down posts a
 * first firing after firstActionTimeout. Lifting the finger before then fires the action once at
 * once. Holding lets it fire on the main-looper handler and, for repeatable actions, again every
 * repeatActionTimeout until the finger lifts or the gesture is cancelled. Each registered view
 * keeps its own state integer and pending Task, while the listeners and throttling timestamps are
 * shared by all views.
 */
package info.zalvirex.app_common.presentation.main.cameras.ptz

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class PtzController(
    private val vibrator: Vibrator? = null,
    private val firstActionTimeout: Long = 500,
    private val repeatActionTimeout: Long = 300
) {

    companion object {

        /**
         * Vibration length in milliseconds for each repeated firing; the first firing vibrates for
         * 75 ms instead.
         */
        private const val VIBRATE_TIMEOUT = 15L
        /**
         * Per-view gesture states: inactive fires nothing, manual fires the first task once with
         * no repeats, and active fires and keeps repeating.
         */
        private const val STATE_INACTIVE = 0
        private const val STATE_MANUAL = -1
        private const val STATE_ACTIVE = 1

    }

    private val listeners = ArrayList<(Action) -> Unit>()
    /**
     * Last accepted firing time in epoch milliseconds for each throttled action; it is read and
     * written only while the listeners lock is held.
     */
    private val throttlingList = mutableMapOf<Action, Long>()

    private val handler = Handler(Looper.getMainLooper())
    private val isReleased = AtomicBoolean()

    fun addListener(listener: (Action) -> Unit): Boolean {
        return synchronized(listeners) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: (Action) -> Unit): Boolean {
        return synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    fun removeListeners() {
        synchronized(listeners) {
            listeners.clear()
        }
    }

    /**
     * Returns false when the action is throttled, so callers skip vibration and repeats. Otherwise
     * it calls each listener on the calling thread while holding the lock.
     */
    private fun onActionListener(action: Action): Boolean {
        return synchronized(listeners) {
            if (checkThrottlied(action)) {
                false
            } else {
                listeners.forEach { it.invoke(action) }
                true
            }
        }
    }

    /**
     * An action with no stored time counts from zero, so its first firing passes. Example:
     * MOVE_CENTER accepted at t and requested again at t+5000 is skipped because 5000 < 21000. The
     * stored time stays t, so the window runs from the last accepted firing.
     */
    private fun checkThrottlied(action: Action): Boolean {
        if (action.throttlingTimeout > 0) {
            val previousMillis = throttlingList[action] ?: 0

            val currentMillis = System.currentTimeMillis()
            val passedTimeMillis = currentMillis - previousMillis
            if (passedTimeMillis < action.throttlingTimeout) {
                return true
            } else {
                throttlingList[action] = currentMillis
            }
        }
        return false
    }

    /**
     * Sets the view's touch listener, replacing any listener set before.
     */
    fun registerControl(view: View, action: Action) {
        val state = AtomicInteger(STATE_INACTIVE)
        var task: Task? = null
        view.setOnTouchListener { view, motionEvent ->
            if (!isReleased.get()) {
                when (motionEvent.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        state.set(STATE_ACTIVE)
                        task = onFirstAction(state, action)
                        // Consuming the down event makes the view send the rest of the gesture to
                        // this listener.
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        state.set(STATE_INACTIVE)
                        // The posted task stays queued, but it finds the state inactive and does
                        // nothing.
                        task = null
                    }
                    MotionEvent.ACTION_UP -> {
                        state.set(STATE_INACTIVE)
                        val runningTask = task
                        if (runningTask != null) {
                            task = null
                            // A task that has not run yet means a short tap. The delayed post is
                            // removed and the task runs now in manual state, so it fires once and
                            // schedules no repeats.
                            if (!runningTask.isComplete) {
                                handler.removeCallbacks(runningTask.action)
                                state.set(STATE_MANUAL)
                                runningTask.run()
                            }
                        }
                    }
                }
            }

            // Up and cancel events are not consumed, so the view's own handling still receives
            // them.
            return@setOnTouchListener false
        }
    }

    /**
     * Stops touch handling and further repeat scheduling; a first task already posted can still
     * fire once.
     */
    fun release() {
        isReleased.set(true)
    }

    private fun onFirstAction(state: AtomicInteger, action: Action): Task {
        val task = Task {
            val status = state.get()

            if (status == STATE_MANUAL || status == STATE_ACTIVE) {
                try {
                    val isSkip = !onActionListener(action)
                    if (isSkip) return@Task
                    vibrate(75)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }

                // Only a held press goes on into repeats; a throttled firing returned earlier and
                // starts none.
                if (status == STATE_ACTIVE) {
                    onSecondAction(state, action)
                }
            }
        }

        handler.postDelayed(task, firstActionTimeout)
        return task
    }

    private fun onSecondAction(
        state: AtomicInteger,
        action: Action,
        runnable: Runnable? = null
    ) {
        // Non-repeatable actions such as MOVE_CENTER end after the first firing.
        if (!isReleased.get() && action.isRepeatable) {
            handler.postDelayed(runnable ?: Runnable {
                // Each repeat re-checks the state, so lifting the finger ends the chain at the
                // next tick; a throttled firing also ends it.
                if (state.get() == STATE_ACTIVE) {
                    try {
                        val isSkip = !onActionListener(action)
                        if (isSkip) return@Runnable
                        vibrate(VIBRATE_TIMEOUT)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                    onSecondAction(state, action)
                }
            }, repeatActionTimeout)
        }
    }

    private fun vibrate(timeout: Long) {
        val vibrator = vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // -1 is VibrationEffect.DEFAULT_AMPLITUDE.
            vibrator.vibrate(VibrationEffect.createOneShot(timeout, -1))
        } else {
            vibrator.vibrate(timeout)
        }
    }

    /**
     * Runs its runnable at most once, whether the handler or the up event reaches it first;
     * isComplete tells the up handler whether the delayed run already happened.
     */
    private class Task(val action: Runnable) : Runnable {

        @Volatile
        var isComplete: Boolean = false
            private set

        override fun run() {
            if (isComplete) return
            isComplete = true
            try {
                action.run()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

    }

    /**
     * throttlingTimeout is in milliseconds, and zero turns throttling off.
     */
    enum class Action(
        val cmd: String,
        val isRepeatable: Boolean = false,
        val throttlingTimeout: Long = 0
    ) {

        MOVE_LEFT("left", isRepeatable = true),
        MOVE_UP("up", isRepeatable = true),
        MOVE_RIGHT("right", isRepeatable = true),
        MOVE_DOWN("down", isRepeatable = true),
        MOVE_CENTER("center", throttlingTimeout = 21000);

    }

}
