/*
 * Builds Material date and time pickers with shared settings. Both date pickers take their
 * calendar constraints from one helper, which allows only dates up to the current moment; the time
 * picker copies hour and minute from a Calendar and uses 24-hour keyboard input.
 */
package info.zalvirex.app_common.presentation.common

import androidx.core.util.Pair

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

import info.zalvirex.app_common.R

import java.util.Calendar

object CalendarExtensions {

    const val DATE_PICKER = "DATE_PICKER"
    const val TIME_PICKER = "TIME_PICKER"

    /**
     * JvmOverloads gives Java callers a one-argument overload that leaves the title null; the
     * given date is preselected.
     */
    @JvmOverloads
    fun datePicker(dateInMillis: Long, title: String? = null): MaterialDatePicker<Long> =
        MaterialDatePicker.Builder.datePicker()
            .setTitleText(title)
            .setCalendarConstraints(constraintsFromNowForward())
            .setSelection(dateInMillis)
            .build()


    /**
     * Returns an androidx Pair of start and end selection in milliseconds; no initial range is
     * preselected.
     */
    fun datePickerWithRange(title: String? = null): MaterialDatePicker<Pair<Long, Long>> =
        MaterialDatePicker.Builder
            .dateRangePicker()
            .setTitleText(title)
            .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
            .setCalendarConstraints(constraintsFromNowForward())
            .build()

    /**
     * Reads HOUR_OF_DAY, so 15:07 gives hour 15 and minute 7, matching the 24-hour format.
     */
    fun timePicker(calendar: Calendar): MaterialTimePicker {
        return MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(calendar[Calendar.HOUR_OF_DAY])
            .setMinute(calendar[Calendar.MINUTE])
            .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
            .build()
    }


    /**
     * DateValidatorPointBackward.now() accepts only dates on or before now, so later dates are
     * disabled in the calendar.
     */
    private fun constraintsFromNowForward(): CalendarConstraints {
        return CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
            .build()
    }

}
