/*
 * Serves user-related data by combining a REST API for server calls, a local user store for the
 * cached user, and a key-value store for flags, dates and list modes. getCurrentUserFromServer
 * writes each fetched user into the local store before passing it on, and the Rx results go
 * through standardIO. Dates are kept as strings in one shared pattern. The two "more than a week"
 * checks compare those dates against the current time. List modes are saved as enum ordinals, so
 * reordering ListMode changes what the stored numbers mean.
 */
package info.zalvirex.app_data.repositories

import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_data.extensions.standardIO
import info.zalvirex.app_data.repositories.rest.api.IUserRestApi
import info.zalvirex.app_domain.common.IStorage
import info.zalvirex.app_domain.user.ExternalAccessToken
import info.zalvirex.app_domain.user.IUserLocalStorage
import info.zalvirex.app_domain.user.IUserRepository
import info.zalvirex.app_domain.user.ListMode
import info.zalvirex.app_domain.user.LogoutResponse
import info.zalvirex.app_domain.user.User

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UserRepository(
        private val userLocalStorage: IUserLocalStorage,
        private val restApi: IUserRestApi,
        private val storage: IStorage,
        private val appConfiguration: AppConfiguration
) : BaseRepository(),
        IUserRepository {
    override fun getCurrentUser(): User? = userLocalStorage.getCurrentUser()

    /**
     * On success the user is saved through updateUser so later getCurrentUser calls return it; if
     * the Maybe completes empty or fails, nothing is written.
     */
    override fun getCurrentUserFromServer(): Maybe<User> {
        return restApi.getCurrentUserFromServer()
                .doOnSuccess { user -> userLocalStorage.updateUser(user) }
                .standardIO()
    }

    override suspend fun getDefaultOfferUrl(): String = restApi.getDefaultOfferUrl(appConfiguration.defaultDomain)

    override fun isDemoModeEnabled(): Boolean = storage.getBoolean("IS_DEMO_MODE_ENABLED_KEY", false)

    override fun saveDemoModeState(enabled: Boolean) = storage.putBoolean("IS_DEMO_MODE_ENABLED_KEY", enabled)

    override fun getEmail(): String? = storage.getStringOrNull("USER EMAIL", null)

    override fun saveEmail(email: String) = storage.putString("USER EMAIL", email)

    /**
     * Returns null when the key was never written; a stored string that does not match the pattern
     * makes parse throw ParseException.
     */
    override fun getFirstAuthDate(): Date? {
        val dateStr = storage.getStringOrNull("KEY_FIRST_AUTH_DATE", null) ?: return null
        return format.parse(dateStr)
    }

    /**
     * Only the first call stores a date; once a value exists, later calls do nothing, so the
     * earliest authorization date is kept.
     */
    override fun setFirstAuthDate(date: Date) {
        if (getFirstAuthDate() == null) {
            storage.putString("KEY_FIRST_AUTH_DATE", format.format(date))
        }
    }

    /**
     * False until a first authorization date has been stored.
     */
    override fun isAuthMoreThanWeek(): Boolean {
        val date = getFirstAuthDate() ?: return false
        return isDateMoreThanWeek(date)
    }

    /**
     * Returns null if no date was saved; otherwise the parsed date, or a ParseException for text
     * that does not fit the pattern.
     */
    @Throws(ParseException::class)
    override fun getReviewShowingDate(): Date? {
        val dateStr = storage.getStringOrNull("KEY_REVIEW_SHOWING_DATE", null) ?: return null
        return format.parse(dateStr)
    }

    override fun setReviewShowingDate(date: Date) = storage.putString("KEY_REVIEW_SHOWING_DATE", format.format(date))

    @Throws(ParseException::class)
    override fun isReviewShowedMoreThanWeek(): Boolean {
        val date = getReviewShowingDate() ?: return false
        return isDateMoreThanWeek(date)
    }

    override fun hasReviewCompleted(): Boolean = storage.getBoolean("KEY_REVIEW_COMPLETED", false)

    override fun setReviewCompleted() = storage.putBoolean("KEY_REVIEW_COMPLETED", true)

    override fun getEventListMode(): ListMode {
        // Falls back to the UNDEFINED ordinal when nothing is saved, then finds the enum constant
        // whose ordinal equals the stored number.
        val index = storage.getInt("KEY_EVENTS_VIEW_IS_GREED_MODE", ListMode.UNDEFINED.ordinal)
        return ListMode.values().first { it.ordinal == index }
    }

    override fun setEventListMode(mode: ListMode) =
            storage.putInt("KEY_EVENTS_VIEW_IS_GREED_MODE", mode.ordinal)

    override fun getRecordListMode(): ListMode {
        // Uses the same ordinal lookup as the event list mode, but under its own key.
        val index = storage.getInt("KEY_RECORDS_VIEW_IS_GREED_MODE", ListMode.UNDEFINED.ordinal)
        return ListMode.values().first { it.ordinal == index }
    }

    override fun setRecordListMode(mode: ListMode) =
            storage.putInt("KEY_RECORDS_VIEW_IS_GREED_MODE", mode.ordinal)

    override fun logout(): Observable<LogoutResponse> {
        return restApi.logout()
                .standardIO()
    }

    override suspend fun isBillPayAvailable(): Boolean = restApi.isBillPayAvailable()

    override suspend fun loadUrl(): HashMap<String, String> = restApi.loadUrls()

    override suspend fun getExternalAccessTokens(): List<ExternalAccessToken> = restApi.getExternalAccessTokens()

    override suspend fun updateExternalAccessToken(accessTokenId: Long): ExternalAccessToken = restApi.updateExternalAccessToken(accessTokenId)

    /**
     * Adds seven calendar days to the given date and checks whether that moment is already past.
     * For example, 1 March 10:00 becomes 8 March 10:00, so this returns true only after that
     * instant.
     */
    private fun isDateMoreThanWeek(date: Date): Boolean {
        return Calendar.getInstance().also { it.time = date }
                .also { it.add(Calendar.DAY_OF_MONTH, 7) }.time.before(Date())
    }

    companion object {
        /**
         * Every read and write uses this one pattern with Locale.US, so stored strings always
         * parse back the same way.
         */
        internal val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US)
    }
}
