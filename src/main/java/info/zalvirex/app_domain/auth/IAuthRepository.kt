/*
 * Contract for authentication, mixing RxJava callbacks with coroutines. Phone sign-up and password
 * restore each take two steps. The first sends an AuthState to an Observer and returns a
 * Disposable. The confirm step delivers a User to a MaybeObserver and returns a MaybeObserver. The
 * remaining operations suspend, and two of them report success as a Boolean.
 */
package info.zalvirex.app_domain.auth

import info.zalvirex.app_domain.user.User

import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

interface IAuthRepository {

    fun getKuzbassCities(): Observable<MutableList<City>>

    //регистрация/авторизация по телефону
    fun signUpByPhone(observer: Observer<AuthState>, requestParams: SignUpRequestParams): Disposable

    //регистрация/авторизация по подтверждению кода
    fun confirmSignUpByPhone(observer: MaybeObserver<User>, requestParams: SignUpRequestParams): MaybeObserver<User>

    fun rememberPassword(
            observer: Observer<AuthState>, requestParams: SignInRequestParams
    ): Disposable

    fun confirmRestorePassword(
            observer: MaybeObserver<User>, requestParams: SignInRequestParams
    ): MaybeObserver<User>

    suspend fun changePassword(requestParams: ChangePassword): Boolean

    suspend fun refreshIdDevice(): Boolean
    suspend fun signInWithOperator(requestParams: SignInRequestParams)
}
