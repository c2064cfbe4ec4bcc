/*
 * Builds a list of timezone entities from timezone IDs, optionally keeping only those found in a
 * given list, and sorts the result by whole-hour offset. Each ID is resolved with
 * TimeZone.getTimeZone and then formatted by the injected GetFormattedTimezoneUseCase.
 */
package info.zalvirex.app_domain.cameras.interactor

import info.zalvirex.app_domain.cameras.TimezoneEntity
import java.util.TimeZone

/**
 * Get list of timezones
 *
 * @param getFormattedTimezoneUseCase for getting formatted item on list
 */
class GetCameraTimezonesUseCase(
    private val getFormattedTimezoneUseCase: GetFormattedTimezoneUseCase
) {

    /**
     * @param availableIDs ids of timezones to convert
     * @param predefinedTimezones if set, only these ids are returned
     *
     * @return list of [TimezoneEntity] sorted by difference
     */
    operator fun invoke(
        availableIDs: Array<String> = TimeZone.getAvailableIDs(),
        predefinedTimezones: List<String>? = null
    ): List<TimezoneEntity> {
        val tz = mutableListOf<TimezoneEntity>()
        // The filter checks the resolved timezone.id, not the raw input ID, and getTimeZone turns
        // an unknown ID into GMT.
        availableIDs.forEach timezones@{ timezoneId ->
            val timezone = TimeZone.getTimeZone(timezoneId)
            // Filter, collect if need
            predefinedTimezones?.run { if (!contains(timezone.id)) return@timezones }
            tz += getFormattedTimezoneUseCase(timezone)
        }
        // Sorted TZ by difference
        tz.run { if (this.size > 1) this.sortBy { elem -> elem.dif } }
        // sortBy is stable, so entries with the same dif keep their input order.
        return tz
    }
}
