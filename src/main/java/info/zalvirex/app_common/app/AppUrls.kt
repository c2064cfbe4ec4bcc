/*
 * Holds the backend URLs and keeps the chosen REST root across starts through IStorage under the
 * KEY_ constants. The constructor starts baseUrl and bugReportUrl at billingBaseUrl. loadUrls then
 * overlays the stored baseUrl, nameUrl and ptzUrl, and saveUrls writes baseUrl and nameUrl back.
 */
package info.zalvirex.app_common.app

import info.zalvirex.app_domain.common.IStorage

/**
 * Backend URLs of the app. The main REST URL is a setting: a backend chosen in the menu's
 * backend switcher is saved to storage and read back by loadUrls on the next start; until then
 * billingBaseUrl is used.
 * Bug reports go to the billing host unless an app gives its own URL (the report paths are
 * "report" and "/api/v1/vc2/kuzbass-ticket/report"); with no bitrixUrl or sitePromoUrl those
 * features are off.
 */
class AppUrls(
    val isDebug: Boolean,
    val billingBaseUrl: String,
    val mediaAPIBaseUrl: String,
    bugReportUrl: String? = billingBaseUrl,
    val bitrixUrl: String? = null,
    val sitePromoUrl: String? = null
) {

    companion object {
        const val KEY_BASE_URL = "APP_URLS_BASE_URL"
        const val KEY_NAME_URL = "APP_URLS_NAME_URL"
        const val KEY_PTZ_URL = "APP_URLS_PTZ_URL"
        const val DEFAULT_PTZ_URL = "https://ptz.example/"
    }

    /**
     * Host of the PTZ moves of cameras addressed by serial number (ONVIF cameras go through the REST
     * API). A setting: stored under KEY_PTZ_URL.
     */
    var ptzUrl: String = DEFAULT_PTZ_URL

    /**
     * Where bug reports go; by default the billing host, as the stored setting gives it.
     */
    var bugReportUrl: String? = bugReportUrl
        /**
         * Only loadUrls reassigns it after construction.
         */
        private set

    /**
     * Root of the main REST API.
     */
    var baseUrl: String = billingBaseUrl

    /**
     * Name under which the server lists baseUrl; null while the default backend is used.
     */
    var nameUrl: String? = null

    /**
     * The URL the REST clients are built with.
     */
    val url: String
        get() = baseUrl

    /**
     * Replaces the URLs with the stored ones; with nothing stored the current values stay.
     */
    fun loadUrls(storage: IStorage) {
        // The current values are passed as the fallbacks, so a key that was never saved leaves its
        // field unchanged.
        baseUrl = storage.getString(KEY_BASE_URL, baseUrl)
        nameUrl = storage.getStringOrNull(KEY_NAME_URL, nameUrl)
        ptzUrl = storage.getString(KEY_PTZ_URL, ptzUrl)
        // Runs after baseUrl is loaded so reports follow it, but only while they still point at
        // billingBaseUrl; a custom report URL stays. With billing root B and stored root S,
        // bugReportUrl becomes S, and a later call leaves it alone because S no longer equals B.
        if (bugReportUrl == billingBaseUrl) bugReportUrl = baseUrl
    }

    fun saveUrls(storage: IStorage) {
        storage.putString(KEY_BASE_URL, baseUrl)
        // A null nameUrl removes the key, so the next loadUrls falls back to the instance's
        // current nameUrl instead of a name saved for an earlier backend.
        nameUrl?.let { storage.putString(KEY_NAME_URL, it) } ?: storage.remove(KEY_NAME_URL)
    }
}
