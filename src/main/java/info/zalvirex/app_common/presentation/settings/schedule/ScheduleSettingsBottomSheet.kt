/*
 * Shows a bottom sheet for adding or editing one notification interval, made of a start time, an
 * end time and a set of weekdays. newInstance keeps the interval in a companion map under a random
 * id and puts only that id and the type in the arguments. onViewCreated reads them back, fills the
 * time fields and day chips, and wires the time pickers and chips to the mutable interval and days
 * fields. Save requires at least one day and an end time not before the start, then reports the
 * old and new pair through onChangeInterval. Remove reports the same interval with an emptied day
 * set, after a confirmation dialog.
 */
package info.zalvirex.app_common.presentation.settings.schedule

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity

import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ModalBottomSheetMenuScheduleSettingsBinding
import info.zalvirex.app_common.presentation.common.ABaseBottomSheet
import info.zalvirex.app_common.presentation.common.CalendarExtensions
import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.cameras.Interval
import info.zalvirex.app_domain.cameras.NotifySchedule

import java.util.Calendar
import java.util.Date
import java.util.UUID

class ScheduleSettingsBottomSheet :
    ABaseBottomSheet(
        ModalBottomSheetMenuScheduleSettingsBinding::class.java
    ) {

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_INTERVAL_ID = "KEY_INTERVAL_ID"

        // Intervals passed to new instances, looked up by the id stored in the arguments
        private val intervals =
            mutableMapOf<String, Pair<Interval, Set<NotifySchedule.Day>>>()


        /**
         * The pair is not written into the Bundle; only a fresh UUID key is. Each call with an
         * interval adds a new map entry, and the sheet finds it again through the key in its
         * arguments.
         */
        fun newInstance(
            type: Type,
            interval: Pair<Interval, Set<NotifySchedule.Day>>? = null
        ): ScheduleSettingsBottomSheet {
            return ScheduleSettingsBottomSheet().apply {
                arguments = Bundle().apply {
                    // Stored by ordinal and read back with Type.values()[ordinal], so reordering
                    // the enum constants changes what stored arguments mean.
                    putInt(KEY_TYPE, type.ordinal)
                    if (interval != null) {
                        val id = UUID.randomUUID().toString()
                        intervals[id] = interval
                        putString(KEY_INTERVAL_ID, id)
                    }
                }
            }
        }
    }

    /**
     * old is null when the sheet was opened without an interval. On save, new holds the edited
     * interval and a sorted copy of the days. On remove, new holds the interval with an empty day
     * set.
     */
    var onChangeInterval:
            ((
            old: Pair<Interval, Set<NotifySchedule.Day>>?,
            new: Pair<Interval, Set<NotifySchedule.Day>>
        ) -> Unit)? = null

    var dismissListener: (() -> Unit)? = null

    enum class Type {
        ADD, CHANGE
    }

    /**
     * Snapshot of what the sheet was opened with, passed back as the old value so the caller can
     * tell which entry changed.
     */
    private var oldInterval: Pair<Interval, Set<NotifySchedule.Day>>? = null
    private val binding
        get() = bindingInstance as? ModalBottomSheetMenuScheduleSettingsBinding
            ?: error("Need call constructor with define viewBinding type")

    private val days: MutableSet<NotifySchedule.Day> = mutableSetOf()
    private var removeDialog: AlertDialog? = null

    /**
     * Defaults to 00:00 for both ends when no interval is passed. The pickers write startTime and
     * endTime into this object directly.
     */
    var interval: Interval = Interval(
        startTime = "00:00",
        endTime = "00:00"
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            if (it.containsKey(KEY_TYPE)) {
                // Sets the title and the secondary button: Cancel for ADD, Remove for CHANGE.
                configByType(Type.values()[it.getInt(KEY_TYPE)])
            }
            if (it.containsKey(KEY_INTERVAL_ID)) {
                val id = it.getString(KEY_INTERVAL_ID)
                val interval = intervals[id]
                if (interval != null) {
                    // A copy, so the time pickers do not change the shown schedule's own interval.
                    this.interval = interval.first.copy()
                    val days = interval.second
                    this.days.clear()
                    this.days.addAll(days)
                    // A second copy, so later picker edits to this.interval leave oldInterval as
                    // it was on opening.
                    this.oldInterval = this.interval.copy() to days
                }
            }
        }
        configIntervals(interval)
        // Chip states are set here, before the listeners are attached further down, so restoring
        // the saved days does not go through updateDay.
        configDays(days)

        with(binding) {
            tilIntervalFrom.editText?.setOnClickListener {
                // The picker opens at the current value, and the chosen time is formatted by
                // NotifySchedule and written to both the interval and the field.
                openTimePicker(NotifySchedule.toDate(interval.startTime)) {
                    interval.startTime = with(NotifySchedule) { it.format() }
                    tilIntervalFrom.editText?.setText(interval.startTime)
                }
            }
            tilIntervalTo.editText?.setOnClickListener {
                openTimePicker(NotifySchedule.toDate(interval.endTime)) {
                    interval.endTime = with(NotifySchedule) { it.format() }
                    tilIntervalTo.editText?.setText(interval.endTime)
                }
            }

            llDaysContainer.addOnCheckedChangeDaysListener()

            btnSave.setOnClickListener {
                if (days.isEmpty()) {
                    (requireActivity() as IView).toast(R.string.schedule_settings_error_select_days)
                    return@setOnClickListener
                }
                // Strictly earlier only: equal times, such as 08:00 to 08:00, pass this check.
                if (NotifySchedule.toDate(interval.endTime).before(NotifySchedule.toDate(interval.startTime))) {
                    (requireActivity() as IView).toast(R.string.schedule_settings_error_end_time_before_start)
                    return@setOnClickListener
                }
                // toSortedSet gives a new set in the enum's declared order, so later changes to
                // days do not reach the caller's copy.
                onChangeInterval?.invoke(oldInterval, interval to days.toSortedSet())
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal: after save or remove, on cancel, or when the sheet is closed by
        // the user.
        dismissListener?.invoke()
    }

    private fun configIntervals(interval: Interval) {
        with(binding) {
            // Falls back to 00:00 when a time is null.
            tilIntervalFrom.editText?.setText(interval.startTime ?: "00:00")
            tilIntervalTo.editText?.setText(interval.endTime ?: "00:00")
        }
    }

    private fun configDays(days: Set<NotifySchedule.Day>) {
        NotifySchedule.Day.values().forEach { day ->
            chip(day).isChecked = days.contains(day)
        }
    }

    private fun configByType(type: Type) = with(binding) {
        val title: String
        val secondBtnText: String
        val secondBtnListener: View.OnClickListener
        when (type) {
            Type.ADD -> {
                title = getString(R.string.schedule_settings_title_add_interval)
                secondBtnText = getString(R.string.action_cancel)
                // For ADD the secondary button simply closes the sheet without calling
                // onChangeInterval.
                secondBtnListener = View.OnClickListener { dismiss() }
            }
            Type.CHANGE -> {
                title = getString(R.string.schedule_settings_title_change_interval)
                secondBtnText = getString(R.string.action_remove)
                secondBtnListener = View.OnClickListener { showRemoveDialog() }
            }
        }
        tvScheduleTitle.text = title
        btnSecondary.apply {
            text = secondBtnText
            setOnClickListener(secondBtnListener)
        }
    }

    /**
     * Only one picker at a time: while a fragment tagged TIME_PICKER is in the activity's manager,
     * further taps return at once. The calendar keeps the date part of the given Date, and only
     * its hour and minute are replaced.
     */
    private fun openTimePicker(date: Date, onComplete: (Date) -> Unit) {
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        if (fragmentManager.findFragmentByTag("TIME_PICKER") != null) {
            return
        }
        val calendar = Calendar.getInstance()
        calendar.time = date

        val picker = CalendarExtensions.timePicker(calendar)
        picker.addOnPositiveButtonClickListener {
            calendar[Calendar.HOUR_OF_DAY] = picker.hour
            calendar[Calendar.MINUTE] = picker.minute

            onComplete(calendar.time)
        }
        picker.show(fragmentManager, "TIME_PICKER")
    }

    /**
     * By default each chip's change goes to updateDay. Passing null removes the listener from
     * every chip instead.
     */
    private fun LinearLayout.addOnCheckedChangeDaysListener(
        action: ((Chip, Boolean) -> Unit)? = { dayChip, isChecked ->
            updateDay(dayChip, isChecked)
        }
    ) {
        // Only direct Chip children of the container are wired; nested chips would not be.
        val chips = children.filterIsInstance<Chip>().toList()
        chips.forEach { child ->
            child.setOnCheckedChangeListener(
                action?.let {
                    CompoundButton.OnCheckedChangeListener { _, isChecked ->
                        it(child, isChecked)
                    }
                }
            )
        }
    }

    private fun updateDay(dayChip: Chip, isChecked: Boolean) {
        val day = dayChip.day()
        // days is a set, so checking an already present day or unchecking an absent one changes
        // nothing.
        if (isChecked) days.add(day) else days.remove(day)
    }

    /**
     * Inverse of chip(day); any chip id outside the seven day ids throws IllegalStateException.
     */
    private fun Chip.day(): NotifySchedule.Day {
        return when (id) {
            R.id.chipMonday -> NotifySchedule.Day.Monday
            R.id.chipTuesday -> NotifySchedule.Day.Tuesday
            R.id.chipWednesday -> NotifySchedule.Day.Wednesday
            R.id.chipThursday -> NotifySchedule.Day.Thursday
            R.id.chipFriday -> NotifySchedule.Day.Friday
            R.id.chipSaturday -> NotifySchedule.Day.Saturday
            R.id.chipSunday -> NotifySchedule.Day.Sunday
            else -> throw IllegalStateException()
        }
    }

    private fun chip(day: NotifySchedule.Day): Chip {
        val id = when (day) {
            NotifySchedule.Day.Monday -> R.id.chipMonday
            NotifySchedule.Day.Tuesday -> R.id.chipTuesday
            NotifySchedule.Day.Wednesday -> R.id.chipWednesday
            NotifySchedule.Day.Thursday -> R.id.chipThursday
            NotifySchedule.Day.Friday -> R.id.chipFriday
            NotifySchedule.Day.Saturday -> R.id.chipSaturday
            NotifySchedule.Day.Sunday -> R.id.chipSunday
        }
        // Looks up the chip in the sheet's view, so this works only once the view exists, which
        // holds for the call from onViewCreated.
        return requireView().findViewById(id)
    }

    private fun showRemoveDialog() {
        // Repeated taps on Remove do not stack dialogs; the field is cleared again when the dialog
        // is dismissed.
        if (removeDialog != null) {
            return
        }
        removeDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.action_remove)
            .setMessage(R.string.dialog_message_delete_interval)
            .setPositiveButton(R.string.yes) { _, _ ->
                clearAllDays()
                // Passes the live days set, which clearAllDays has just emptied, so the new pair
                // carries no days.
                onChangeInterval?.invoke(oldInterval, interval to days)
                dismiss()
            }
            .setNegativeButton(R.string.no) { _, _ -> }
            .setOnDismissListener { removeDialog = null }
            .show()
    }

    /**
     * Empties the day set while the chip listeners are detached, then reattaches the default
     * listener. The chips' checked state on screen is not changed here.
     */
    private fun clearAllDays() {
        binding.llDaysContainer.addOnCheckedChangeDaysListener(action = null)
        days.clear()
        binding.llDaysContainer.addOnCheckedChangeDaysListener()
    }
}
