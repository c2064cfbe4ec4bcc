/*
 * Turns a TimeZone into a TimezoneEntity holding its ID, a display label and its raw offset in
 * whole hours.
 */
package info.zalvirex.app_domain.cameras.interactor

import info.zalvirex.app_domain.cameras.TimezoneEntity
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Create [TimezoneEntity] from [TimeZone]
 */
class GetFormattedTimezoneUseCase {

    operator fun invoke(tz: TimeZone): TimezoneEntity {
        // toHours truncates toward zero and rawOffset ignores daylight saving, so +5:30 gives 5
        // and -3:30 gives -3.
        val hoursShift =
            TimeUnit.MILLISECONDS.toHours(tz.rawOffset.toLong()).toInt()
        val standardTime = tz.getDisplayName(false, TimeZone.SHORT)
        val daylightSavingTime = tz.getDisplayName(false, TimeZone.LONG)

        val name = (tz.id)
        // Both names use the non-daylight style; if short and long match, one is used, otherwise
        // the label reads "(short) long".
        val value = when(standardTime == daylightSavingTime) {
            true -> standardTime
            false -> "($standardTime) $daylightSavingTime"
        }

        return TimezoneEntity(id = name, name = value, dif = hoursShift)
    }
}
