/*
 * Gson-mapped notification schedule for one weekday, holding a lazily created list of intervals
 * and a disabled flag stored as an integer, with companion helpers that turn HH:mm strings into
 * Date and back through one shared formatter.
 */
package info.zalvirex.app_domain.cameras

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class NotifySchedule(
        @SerializedName("weekday") val day: Day,
        @SerializedName("intervals") private var intervals: MutableList<Interval>? = null,
        @SerializedName("disabled") var isDisabledInt: Int
) : Serializable {

    companion object {
        const val DEFAULT_TIME = "00:00"
        private val format = SimpleDateFormat("HH:mm", Locale.US)

        /**
         * A null time is parsed as 00:00, while a string that does not match HH:mm makes parse
         * throw ParseException.
         */
        fun toDate(time: String?): Date = format.parse(time ?: DEFAULT_TIME) ?: format.parse(DEFAULT_TIME)!!

        fun Date.format(): String = format.format(this)
    }

    /**
     * Only the value 1 counts as disabled, so a stored 0 or 2 both read as enabled.
     */
    val isDisabled: Boolean
        get() = isDisabledInt == 1

    /**
     * Writes 1 or 0, the values isDisabled reads back.
     */
    fun setDisabled(value: Boolean) {
        isDisabledInt = if (value) 1 else 0
    }

    // Lazily creates the interval list so callers always get a non-null list
    fun intervals(): MutableList<Interval> = intervals ?: arrayListOf<Interval>().also { intervals = it }

    /**
     * The JSON form of each day is its lowercase name, such as monday.
     */
    enum class Day {
        @SerializedName("monday")
        Monday,
        @SerializedName("tuesday")
        Tuesday,
        @SerializedName("wednesday")
        Wednesday,
        @SerializedName("thursday")
        Thursday,
        @SerializedName("friday")
        Friday,
        @SerializedName("saturday")
        Saturday,
        @SerializedName("sunday")
        Sunday,
    }
}
