/*
 * Declares the authentication calls: suspend functions for password change, operator sign-in and
 * device id refresh, and RxJava streams for the city list and the two-step phone sign-up and
 * password restore flows.
 */
package info.zalvirex.app_data.repositories.rest.api

import info.zalvirex.app_data.repositories.StatusResponse
import info.zalvirex.app_domain.auth.AuthState
import info.zalvirex.app_domain.auth.ChangePassword
import info.zalvirex.app_domain.auth.City
import info.zalvirex.app_domain.auth.SignInRequestParams
import info.zalvirex.app_domain.auth.SignUpRequestParams
import info.zalvirex.app_domain.user.User
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import soft.eac.appmvptemplate.common.net.IRestApi

interface IAuthRestApi : IRestApi {
    suspend fun changePassword(requestParams: ChangePassword): StatusResponse

    suspend fun signInWithOperator(requestParams: SignInRequestParams): User

    suspend fun refreshIdDevice(deviceId: String): StatusResponse

    fun getKuzbassCities(): Observable<List<City>>

    fun signUpByPhone(requestParams: SignUpRequestParams): Observable<AuthState>

    /**
     * Returns a Maybe, so the confirmation can complete with no User, and callers must handle that
     * empty case.
     */
    fun confirmSignUpByPhone(requestParams: SignUpRequestParams): Maybe<User>

    fun rememberPassword(requestParams: SignInRequestParams): Observable<AuthState>

    /**
     * Takes the same SignInRequestParams type as rememberPassword and, like confirmSignUpByPhone,
     * may complete without a User.
     */
    fun confirmRestorePassword(requestParams: SignInRequestParams): Maybe<User>
}
