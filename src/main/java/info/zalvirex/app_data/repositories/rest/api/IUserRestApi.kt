/*
 * Declares the user calls: fetching the current user and logging out as RxJava streams, and token,
 * offer URL, bill-pay flag and URL map lookups as suspend functions.
 */
package info.zalvirex.app_data.repositories.rest.api

import info.zalvirex.app_domain.user.ExternalAccessToken
import info.zalvirex.app_domain.user.LogoutResponse
import info.zalvirex.app_domain.user.User
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import soft.eac.appmvptemplate.common.net.IRestApi

interface IUserRestApi : IRestApi {

    /**
     * Returns a Maybe, so it may complete with no User.
     */
    fun getCurrentUserFromServer(): Maybe<User>

    fun logout(): Observable<LogoutResponse>

    suspend fun updateExternalAccessToken(accessTokenId: Long): ExternalAccessToken

    suspend fun getExternalAccessTokens(): List<ExternalAccessToken>

    suspend fun getDefaultOfferUrl(operatorShortName: String): String

    suspend fun isBillPayAvailable(): Boolean

    suspend fun loadUrls(): HashMap<String, String>
}
