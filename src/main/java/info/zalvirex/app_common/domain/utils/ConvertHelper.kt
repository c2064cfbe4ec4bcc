package info.zalvirex.app_common.domain.utils

import info.zalvirex.app_domain.common.Const
import java.util.Calendar
import java.util.GregorianCalendar

object ConvertHelper {

    @JvmStatic
    private var deviceTimeZoneOffset: Int? = null

    // Converts an hour offset into milliseconds relative to the device's raw zone offset
    @JvmStatic
    fun getOffsetForUTCTimeZone(timeZoneOffset: Int): Int {
        if (deviceTimeZoneOffset == null) deviceTimeZoneOffset =
            GregorianCalendar().get(Calendar.ZONE_OFFSET)
        // The offset is read once, so a later device zone change is not seen. Example: offset 3 on
        // a device at UTC+1 gives 10800000 - 3600000 = 7200000.
        return timeZoneOffset * Const.MILLISECONDS_IN_HOURS - deviceTimeZoneOffset!!
    }

}
