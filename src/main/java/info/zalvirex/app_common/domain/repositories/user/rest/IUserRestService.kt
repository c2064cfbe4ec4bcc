/*
 * Declares the Retrofit endpoints of the account and auth API as paths relative to the client's
 * base URL; the two Rx-based calls return Maybe or Observable, and the others are suspend
 * functions that return the parsed body.
 */
package info.zalvirex.app_common.domain.repositories.user.rest

import com.google.gson.JsonObject
import info.zalvirex.app_domain.user.ExternalAccessToken
import info.zalvirex.app_domain.user.LogoutResponse
import info.zalvirex.app_domain.user.User
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface IUserRestService {

    @GET("account")
    fun getCurrentUserFromServer() : Maybe<User>

    @GET("account/offer")
    suspend fun getDefaultOfferUrl(@Header("operator_short_name") operatorShortName: String): JsonObject

    @DELETE("auth/logout")
    fun logout(): Observable<LogoutResponse>

    @GET("account/bill-pay/available")
    suspend fun getBillPayAvailable(): JsonObject

    @GET("account/backend-urls")
    suspend fun loadUrls(): JsonObject

    @GET("account/external-access-tokens")
    suspend fun getExternalAccessTokens(): List<ExternalAccessToken>

    /**
     * The id fills the {id_external_access_token} placeholder in the path.
     */
    @PUT("account/external-access-tokens/{id_external_access_token}")
    suspend fun updateExternalAccessToken(@Path("id_external_access_token") accessTokenId: Long): ExternalAccessToken
}
