/*
 * Handles operator sign-in, phone sign-up, password restore and change, and push-token
 * registration by passing requests to the REST API. Most requests are first stamped with an id
 * from getTokenOrDeviceId: the push token when one is delivered, otherwise a generated id kept in
 * storage. Users returned by sign-in and by confirmations are saved to userLocalStorage.
 * Observer-style methods start their request inside the token callback and return straight away,
 * while suspend methods wait for that callback through suspendCoroutine.
 */
package info.zalvirex.app_common.domain.repositories.auth

import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.extensions.standardIO
import info.zalvirex.app_data.repositories.BaseRepository
import info.zalvirex.app_data.repositories.rest.api.IAuthRestApi
import info.zalvirex.app_domain.auth.AuthState
import info.zalvirex.app_domain.auth.ChangePassword
import info.zalvirex.app_domain.auth.City
import info.zalvirex.app_domain.auth.IAuthRepository
import info.zalvirex.app_domain.auth.SignInRequestParams
import info.zalvirex.app_domain.auth.SignUpRequestParams
import info.zalvirex.app_domain.common.IStorage
import info.zalvirex.app_domain.user.IUserLocalStorage
import info.zalvirex.app_domain.user.User
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import soft.eac.pushes.PushService

class AuthRepository(
    var authRestApi: IAuthRestApi,
    var userLocalStorage: IUserLocalStorage,
    private val storage: IStorage
) : BaseRepository(), IAuthRepository {

    override suspend fun signInWithOperator(requestParams: SignInRequestParams) {
        // The coroutine stays suspended until the push service calls back, and only then is the
        // request sent.
        val deviceId = suspendCoroutine<String> {
            getTokenOrDeviceId { d ->
                it.resume(d)
            }
        }
        // This changes the caller's params object itself, so its deviceId keeps the chosen id
        // after the call.
        requestParams.deviceId = deviceId
        val user = authRestApi.signInWithOperator(requestParams)
        // The user is saved locally only after the API call returns without throwing.
        userLocalStorage.updateUser(user)
    }

    override fun signUpByPhone(
        observer: Observer<AuthState>,
        requestParams: SignUpRequestParams
    ): Disposable {
        getTokenOrDeviceId { deviceId ->
            requestParams.deviceId = deviceId
            authRestApi.signUpByPhone(requestParams).standardIO(observer)
        }
        // This value is already disposed and has no link to the request started in the callback.
        // The result reaches only the observer passed in.
        return Disposable.disposed()
    }

    override fun confirmSignUpByPhone(
        observer: MaybeObserver<User>,
        requestParams: SignUpRequestParams
    ): MaybeObserver<User> {
        getTokenOrDeviceId { deviceId ->
            requestParams.deviceId = deviceId
            authRestApi.confirmSignUpByPhone(requestParams)
                .doOnSuccess {
                    // The user is saved before the observer is told of success, so the observer
                    // can already read it from local storage.
                    userLocalStorage.updateUser(it)
                }.standardIO(observer)
        }
        // This is the same observer that was passed in, returned even though the request may not
        // have started yet.
        return observer
    }

    override fun getKuzbassCities(): Observable<MutableList<City>> {
        // The list each emission carries is copied into a new mutable list.
        return authRestApi.getKuzbassCities().standardIO().map { it.toMutableList() }
    }

    override fun rememberPassword(
        observer: Observer<AuthState>,
        requestParams: SignInRequestParams
    ): Disposable {
        getTokenOrDeviceId { deviceId ->
            requestParams.deviceId = deviceId
            authRestApi.rememberPassword(requestParams).standardIO(observer)
        }
        return Disposable.disposed()
    }

    override fun confirmRestorePassword(
        observer: MaybeObserver<User>,
        requestParams: SignInRequestParams
    ): MaybeObserver<User> {
        getTokenOrDeviceId { deviceId ->
            requestParams.deviceId = deviceId
            authRestApi.confirmRestorePassword(requestParams)
                .doOnSuccess {
                    userLocalStorage.updateUser(it)
                }.standardIO(observer)
        }
        return observer
    }

    override suspend fun changePassword(
        requestParams: ChangePassword
    ): Boolean {
        val stat = authRestApi.changePassword(requestParams).status
        // The comparison is exact and case-sensitive, so any status other than "ok", such as "OK",
        // gives false.
        return stat == "ok"
    }

    override suspend fun refreshIdDevice(): Boolean {
        val myDeviceToken = suspendCoroutine<String?> {
            PushService.getDeviceToken { deviceToken -> it.resume(deviceToken) }
        }
        // A null or empty token throws. A blank token such as a single space passes this check,
        // unlike in getTokenOrDeviceId, which treats blank as missing.
        if (!checkDeviceToken(myDeviceToken)) {
            throw IllegalStateException("Wrong token: $myDeviceToken")
        }
        val localToken = PushService.getLocalToken()
        // An unchanged token returns false with no network call. False can therefore mean either
        // that nothing needed doing or that the server did not save the token.
        return if (localToken == myDeviceToken) {
            false
        } else {
            // The !! cannot fail here, because checkDeviceToken has already rejected null.
            val serverSaved = authRestApi.refreshIdDevice(myDeviceToken!!).status == "ok"
            if (serverSaved) {
                // The local copy changes only after the server accepts the token, so a failed save
                // is tried again on the next call.
                PushService.updateLocalToken(myDeviceToken)
            }
            serverSaved
        }
    }

    /**
     * Sends a statistics event for both outcomes, then reports whether the token is non-null and
     * non-empty.
     */
    private fun checkDeviceToken(deviceToken: String?): Boolean {
        if (deviceToken.isNullOrEmpty()) {
            StatHelper.send("Проверка девайс токена. Провал.")
            return false
        } else {
            StatHelper.send("Проверка девайс токена. Успех.")
            return true
        }
    }

    /** Uses the push token if available, otherwise a locally stored device id. */
    private fun getTokenOrDeviceId(
        call: (id: String ) -> Unit
    ) {
        PushService.getDeviceToken { deviceToken ->
            val deviceId = if (deviceToken.isNullOrBlank()) {
                getDeviceId()
            } else {
                deviceToken
            }
            call.invoke(deviceId)
        }
    }

    internal fun getDeviceId(): String {
        // Reusing the stored value keeps the fallback id the same across calls and app runs.
        var id = storage.getStringOrNull(KEY_DEVICE_ID, null)
        if (id.isNullOrBlank()) {
            // The new id has the form "deviceId/" followed by a random UUID, and it is saved so
            // later calls return it.
            id = "$PREFIX_DEVICE_ID/${UUID.randomUUID()}"
            storage.putString(KEY_DEVICE_ID, id)
        }
        return id
    }

    companion object {
        private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
        private const val PREFIX_DEVICE_ID = "deviceId"
    }
}
