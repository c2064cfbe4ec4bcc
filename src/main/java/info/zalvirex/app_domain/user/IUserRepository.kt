/*
 * Declares the user data operations: current user lookup locally or from the server, external
 * tokens, logout, list layout modes, email, first-auth and review dates, demo mode and
 * server-provided URLs. Blocking calls, Rx types and suspend functions are mixed, so each member
 * must be called in its own style.
 */
package info.zalvirex.app_domain.user

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import java.text.ParseException
import java.util.Date
import java.util.HashMap

interface IUserRepository {
    fun getCurrentUser(): User?
    fun getCurrentUserFromServer(): Maybe<User>
    suspend fun getExternalAccessTokens(): List<ExternalAccessToken>

    /**
     * Takes only the token id and returns the resulting token record.
     */
    suspend fun updateExternalAccessToken(accessTokenId: Long): ExternalAccessToken

    fun logout(): Observable<LogoutResponse>

    fun setRecordListMode(mode: ListMode)
    fun getRecordListMode(): ListMode

    fun setEventListMode(mode: ListMode)
    fun getEventListMode(): ListMode

    fun getEmail(): String?
    fun saveEmail(email: String)

    fun getFirstAuthDate(): Date?
    fun setFirstAuthDate(date: Date)
    fun isAuthMoreThanWeek(): Boolean

    /**
     * Declared to throw ParseException, so Java callers must catch it and Kotlin callers should
     * expect it.
     */
    @Throws(ParseException::class)
    fun getReviewShowingDate(): Date?
    fun setReviewShowingDate(date: Date)
    fun setReviewCompleted()
    fun hasReviewCompleted(): Boolean
    @Throws(ParseException::class)
    fun isReviewShowedMoreThanWeek(): Boolean

    fun isDemoModeEnabled(): Boolean
    fun saveDemoModeState(enabled: Boolean)
    /**
     * Returns the URLs as a mutable string-to-string map.
     */
    suspend fun loadUrl(): HashMap<String, String>
    suspend fun getDefaultOfferUrl(): String
    suspend fun isBillPayAvailable(): Boolean
}
