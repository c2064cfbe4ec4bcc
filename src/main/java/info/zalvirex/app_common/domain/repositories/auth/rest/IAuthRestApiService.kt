/*
 * Declares the Retrofit endpoints for sign-in, phone sign-up, password recovery and change, city
 * lookup and device-id refresh. Each path is relative to the client's base URL. @Body objects are
 * serialized into the request, and the return type picks either a suspend call or an RxJava
 * stream.
 */
package info.zalvirex.app_common.domain.repositories.auth.rest

import info.zalvirex.app_data.repositories.StatusResponse
import info.zalvirex.app_domain.auth.AuthState
import info.zalvirex.app_domain.auth.ChangePassword
import info.zalvirex.app_domain.auth.City
import info.zalvirex.app_domain.auth.SignInRequestParams
import info.zalvirex.app_domain.auth.SignUpRequestParams
import info.zalvirex.app_domain.user.User

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface IAuthRestApiService {

    /**
     * Because this call suspends, Retrofit throws on a non-2xx reply instead of returning a User.
     */
    @POST("auth/login/operator")
    suspend fun signInWithOperator(@Body requestParams: SignInRequestParams): User

    @POST("auth/register/phone")
    fun signUpByPhone(@Body requestParams: SignUpRequestParams): Observable<AuthState>

    @POST("auth/register/phone/confirm")
    fun confirmSignUpByPhone(@Body requestParams: SignUpRequestParams): Maybe<User>

    /**
     * Takes no input and emits the whole city list in one response.
     */
    @GET("fias/cities")
    fun getKuzbassCities(): Observable<List<City>>

    /**
     * Both recovery steps send the same SignInRequestParams type as login.
     */
    @POST("auth/password/recover")
    fun rememberPassword(@Body requestParams: SignInRequestParams): Observable<AuthState>

    @POST("auth/password/recover/confirm")
    fun confirmRestorePassword(@Body requestParams: SignInRequestParams): Maybe<User>

    @POST("auth/password/change")
    suspend fun changePassword(@Body requestParams: ChangePassword): StatusResponse

    /**
     * A PUT with no body; the device id travels only in the id_device header.
     */
    @PUT("auth/refresh/id_device")
    suspend fun refreshIdDevice(@Header("id_device") deviceId: String): StatusResponse
}
