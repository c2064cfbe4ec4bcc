/*
 * Holds one fixed list of timezone ids, read as is with no lookup or filtering.
 */
package info.zalvirex.app_data.repositories

/**
 * The app's own list of timezone ids, used where the system cannot tell which zones belong to a
 * country (below API 24): the zones of Russia, west to east.
 */
object AvailableTimezones {
    /**
     * Each entry is an IANA zone id of the form java.util.TimeZone.getTimeZone accepts.
     */
    val ID_LIST: List<String> = listOf(
        "Europe/Kaliningrad",
        "Europe/Moscow",
        "Europe/Samara",
        "Asia/Yekaterinburg",
        "Asia/Omsk",
        "Asia/Novosibirsk",
        "Asia/Novokuznetsk",
        "Asia/Krasnoyarsk",
        "Asia/Irkutsk",
        "Asia/Yakutsk",
        "Asia/Vladivostok",
        "Asia/Magadan",
        "Asia/Kamchatka"
    )
}
