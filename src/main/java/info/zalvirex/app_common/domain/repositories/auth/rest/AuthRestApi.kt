/*
 * Implements the auth REST contract by forwarding each call unchanged to the IAuthRestApiService
 * instance returned by getApi() on the base class, which is built from the given rest client.
 * Suspend methods return results directly. The others hand back RxJava Observable or Maybe
 * streams.
 */
package info.zalvirex.app_common.domain.repositories.auth.rest

import info.zalvirex.app_data.repositories.StatusResponse
import info.zalvirex.app_data.repositories.rest.api.IAuthRestApi
import info.zalvirex.app_domain.auth.AuthState
import info.zalvirex.app_domain.auth.ChangePassword
import info.zalvirex.app_domain.auth.City
import info.zalvirex.app_domain.auth.SignInRequestParams
import info.zalvirex.app_domain.auth.SignUpRequestParams
import info.zalvirex.app_domain.user.User

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class AuthRestApi(
    restClient: IRestClient
) : ABaseRestApi<IAuthRestApiService>(restClient),
    IAuthRestApi {

    /**
     * Suspends until the operator login replies; with Retrofit, a failed request or a non-2xx
     * status surfaces as an exception thrown here rather than as a User.
     */
    override suspend fun signInWithOperator(requestParams: SignInRequestParams): User {
        return getApi().signInWithOperator(requestParams)
    }

    /**
     * Returns the Retrofit Rx stream without subscribing, so the request is sent only when a
     * caller subscribes to it.
     */
    override fun signUpByPhone(requestParams: SignUpRequestParams): Observable<AuthState> =
        getApi().signUpByPhone(requestParams)

    override fun confirmSignUpByPhone(requestParams: SignUpRequestParams): Maybe<User> =
        getApi().confirmSignUpByPhone(requestParams)

    override fun getKuzbassCities(): Observable<List<City>> =
        getApi().getKuzbassCities()

    override fun rememberPassword(requestParams: SignInRequestParams): Observable<AuthState> =
        getApi().rememberPassword(requestParams)

    override fun confirmRestorePassword(requestParams: SignInRequestParams): Maybe<User> =
        getApi().confirmRestorePassword(requestParams)

    /**
     * Returns the server's StatusResponse as-is; callers must inspect it themselves, because no
     * check is done here.
     */
    override suspend fun changePassword(requestParams: ChangePassword): StatusResponse =
        getApi().changePassword(requestParams)

    /**
     * The device id reaches the server through the service's id_device header.
     */
    override suspend fun refreshIdDevice(deviceId: String): StatusResponse =
        getApi().refreshIdDevice(deviceId)
}
