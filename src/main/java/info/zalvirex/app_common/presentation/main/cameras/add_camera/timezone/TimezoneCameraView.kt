/*
 * Lets the user pick a country and then one of that country's time zones, each through a
 * single-choice dialog. On Android N and later, the country list is built on a worker thread and a
 * default country is posted back to the main thread. Choosing a country narrows `allTimezones`
 * into `filteredTimezones` and re-maps the selected time zone onto the narrowed list. Older
 * versions skip countries and offer every time zone. Dialog open and close are reported through
 * `onDialogShowingChangedListener`.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone

import android.content.Context
import android.icu.util.TimeZone
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.annotation.RequiresApi
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewTimezoneCameraBinding
import info.zalvirex.app_domain.cameras.TimezoneEntity
import java.util.Locale
import kotlin.concurrent.thread
import soft.eac.appmvptemplate.views.ABaseView

class TimezoneCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(
    ViewTimezoneCameraBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    companion object {
        private const val RUSSIA_NAME_CODE = "RU"
        /**
         * Passed as the checked item, -1 opens the dialog with no entry preselected.
         */
        private const val DEFAULT_SELECTION = -1
        /**
         * Lives in the companion, so every instance posts to the same main-thread handler.
         */
        private val localHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Stays null until `loadCountries` finishes, and always null below Android N.
     */
    var allCountries: List<Locale>? = null
        private set

    var allTimezones: List<TimezoneEntity>? = null
        set(value) {
            // Filtering uses the receiver list rather than the field, so assigning before `field`
            // is set still filters the new list.
            filteredTimezones = value?.filterTimezones()
            field = value
        }

    var onDialogShowingChangedListener: ((Boolean) -> Unit)? = null
    var onTimezoneSelectedListener: ((TimezoneEntity?) -> Unit)? = null

    var selectedTimezone: TimezoneEntity? = null
        set(value) {
            // On N and later, the value is kept if the selected country lists its id; otherwise
            // the first filtered entry with an equal `dif` is used, or null if none matches. Below
            // N, the fallback always applies.
            val newValue = if (value == null) {
                null
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (selectedCountry != null && selectedCountry!!.hasTimezones(arrayOf(value))) {
                    value
                } else {
                    filteredTimezones?.findSimilarTimezone(value)
                }
            } else {
                filteredTimezones?.findSimilarTimezone(value)
            }

            onTimezoneSelectedListener?.invoke(value)
            binding.tilTimezone.editText?.setText(newValue?.name)

            field = newValue
        }

    // Computed lazily from allTimezones when not set yet
    private var filteredTimezones: List<TimezoneEntity>? = null
        get() = field ?: allTimezones?.filterTimezones().also { filteredTimezones = it }
        set(value) {
            // A null or empty list disables the time zone field.
            binding.tilTimezone.isEnabled = !value.isNullOrEmpty()
            field = value
        }

    private var selectedCountry: Locale? = null
        set(value) {
            binding.run {
                tilCountry?.run {
                    // The country field is enabled only when more than one country is available.
                    // Its text is refreshed even when the value is unchanged.
                    isEnabled = allCountries != null && allCountries!!.size > 1
                    editText?.setText(value?.displayCountry)
                }
            }

            // Only a real change refilters the time zones and re-maps the selection. That
            // re-mapping runs the `selectedTimezone` setter, which notifies
            // `onTimezoneSelectedListener`.
            if (value != field) {
                field = value
                filteredTimezones = allTimezones?.filterTimezones()
                selectedTimezone?.also { selectedTimezone = filteredTimezones?.findSimilarTimezone(it) }
            }
            else field = value
        }

    private val binding: ViewTimezoneCameraBinding
        get() = viewBinding as ViewTimezoneCameraBinding

    private val selectCountryRunnable = Runnable {
        // Exactly one country means that country is chosen; otherwise the device default locale is
        // used.
        selectedCountry = if(allCountries?.count() == 1) allCountries!!.first() else Locale.getDefault()
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            loadCountries()
            binding.tilCountry?.editText?.setOnClickListener {
                // Clicks before the countries finish loading do nothing.
                val countries = allCountries ?: return@setOnClickListener
                showDialog(
                    countries.map { it.displayCountry },
                    countries.indexOfFirst { it.displayCountry == selectedCountry?.displayCountry },
                ) {
                    selectedCountry = countries[it]
                }
            }
        }

        binding.tilTimezone.editText?.setOnClickListener {
            // The dialog index is resolved against this snapshot, so it matches the list that was
            // shown.
            val currentTimezones = filteredTimezones
            if (currentTimezones.isNullOrEmpty()) return@setOnClickListener
            currentTimezones.also { it ->
                showDialog(
                    it.map { it.name },
                    selectedTimezone?.let { it1 -> it.indexOf(it1) } ?: DEFAULT_SELECTION
                ) { selectedTimezone = currentTimezones[it] }
            }
        }
    }

    override fun onDetachedFromWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Drops a pending default-country post so it does not run after detach. Posts only
            // happen on N and later.
            localHandler.removeCallbacks(selectCountryRunnable)
        }

        super.onDetachedFromWindow()
    }

    /**
     * Returns the first entry in list order whose `dif` equals the given entry's, or null.
     */
    private fun List<TimezoneEntity>.findSimilarTimezone(it: TimezoneEntity) =
        find { timezone -> timezone.dif == it.dif }

    /**
     * Below N the list is copied unfiltered, and an empty list is returned as is.
     */
    private fun List<TimezoneEntity>.filterTimezones() =
        if(isNotEmpty()) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) getTimezonesByCountry()
        else this.toList()
        else this

    // Ищем таймзоны страны, обращаясь к списку таймзон
    private fun List<TimezoneEntity>.getTimezonesByCountry(): List<TimezoneEntity> {
        // With no country chosen yet, nothing is filtered.
        selectedCountry ?: return this

        val currentTimezoneIDs = TimeZone.getAvailableIDs(selectedCountry!!.country)
        val currentTimezones = this.toMutableList()

        // Keeps only entries whose `id` is among the country's zone IDs.
        currentTimezones.removeIf { !currentTimezoneIDs.contains(it.id) }

        // Entries sharing a name collapse to the first one.
        return currentTimezones.distinctBy { it.name }.toMutableList()
    }

    // Без международных функций оставляем только Россию
    @RequiresApi(Build.VERSION_CODES.N)
    private fun loadCountries() {
        // Builds the list off the main thread, then hands control back through `localHandler`.
        thread {
            val countries =
                if (resources.getBoolean(R.bool.enableInternationalFeatures)) Locale.getAvailableLocales()
                    .filter { !it.displayCountry.isNullOrBlank() && it.hasTimezones() }
                    .sortedBy { it.displayCountry }
                else
                    Locale.getAvailableLocales().filter { it.country == RUSSIA_NAME_CODE }
            // Several locales can share a country name, one per language. Only the first of each
            // is kept.
            allCountries = countries.distinctBy { it.displayCountry }
            localHandler.post(selectCountryRunnable)
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun Locale.hasTimezones(timezones: Array<TimezoneEntity>? = null): Boolean {
        // Without a list, this is true when the country has any zone IDs. With a list, it is true
        // when any entry's `id` is among them.
        val currentTimezoneIDs = TimeZone.getAvailableIDs(country) ?: return false

        return if (timezones != null) timezones.any { currentTimezoneIDs.contains(it.id) }
        else currentTimezoneIDs.isNotEmpty()
    }

    private fun showDialog(
        list: List<String>,
        initialSelection: Int,
        action: (Int) -> Unit
    ) {
        // Picking an item runs `action` with its index and then dismisses. The listener gets true
        // after showing and false on dismiss.
        MaterialAlertDialogBuilder(context).setSingleChoiceItems(
            ArrayAdapter(context, R.layout.list_item, list),
            initialSelection
        ) { dialog, which ->
            action(which)
            dialog.dismiss()
        }.setOnDismissListener {
            onDialogShowingChangedListener?.invoke(false)
        }.show()

        onDialogShowingChangedListener?.invoke(true)
    }

}
