/*
 * Holds a date window for loading payment checks and exposes its ends as yyyy-MM-dd strings in
 * from and to. Call init for the last three months up to now, or setRange for explicit bounds;
 * nextPage then moves the window into the past. Each mutator rewrites both dates and both strings
 * together.
 */
package info.zalvirex.app_domain.billing

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PaymentCheckRequest {

    private var dateFrom: Date = Date()
    private var dateTo: Date = Date()
    var from: String = ""
        private set
    var to: String = ""
        private set
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private var countLoadingMonth = 3

    fun init() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -countLoadingMonth)
        dateFrom = calendar.time
        dateTo = Date()
        from = format.format(dateFrom)
        to = format.format(dateTo)
    }

    fun setRange(dateTimeFrom: Long?, dateTimTo: Long?) {
        // A null bound falls back to the current time, so setRange(null, null) gives today to
        // today.
        dateFrom = Date(dateTimeFrom ?: System.currentTimeMillis())
        dateTo = Date(dateTimTo ?: System.currentTimeMillis())
        from = format.format(dateFrom)
        to = format.format(dateTo)
    }

    /**
     * The new window ends three days before the old start and begins three months before that new
     * end.
     */
    fun nextPage() {
        val calendar = Calendar.getInstance()
        calendar.time = dateFrom
        calendar.add(Calendar.DAY_OF_MONTH, -countLoadingMonth)
        dateTo = calendar.time
        calendar.time = dateTo
        calendar.add(Calendar.MONTH, -countLoadingMonth)
        dateFrom = calendar.time
        from = format.format(dateFrom)
        to = format.format(dateTo)
    }
}
