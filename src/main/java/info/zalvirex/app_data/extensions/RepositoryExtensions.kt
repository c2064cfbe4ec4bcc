/*
 * Rx helpers that apply subscribeIO to Observable, Maybe and Single and turn every error into a
 * RepositoryException. They also read a message from any Throwable. All error paths pass through
 * repositoryException(), which prints the stack trace before mapping.
 */
package info.zalvirex.app_data.extensions

import com.google.gson.JsonSyntaxException

import info.zalvirex.app_data.exceptions.RepositoryException
import info.zalvirex.app_data.repositories.BaseResponse

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single

import java.net.UnknownHostException

import retrofit2.HttpException

import soft.eac.appmvptemplate.common.rx.subscribeIO

fun <T : Any> Observable<T>.standardIO() = subscribeIO()
    .onErrorResumeNext { t -> t.createErrorObservable() }

fun <T : Any> Maybe<T>.standardIO() = subscribeIO()
    .onErrorResumeNext { t -> Maybe.error(t.repositoryException()) }

fun <T : Any> Single<T>.standardIO() = subscribeIO()
    .onErrorResumeNext { t -> t.createErrorSingle() }

fun <T : Any> Observable<T>.standardIO(observer: Observer<T>) {
    this.standardIO().subscribe(observer)
}

fun <T : Any> Maybe<T>.standardIO(observer: MaybeObserver<T>) {
    this.standardIO().subscribe(observer)
}

fun <T : Any> Throwable.createErrorObservable(): Observable<T> {
    return Observable.error(repositoryException())
}

fun <T : Any> Throwable.createErrorSingle(): Single<T> {
    return Single.error(repositoryException())
}

fun Throwable.repositoryException(): RepositoryException {
    printStackTrace()
    // An existing RepositoryException passes through unchanged, so chained standardIO calls don't
    // nest wrappers. HTTP errors keep the parsed body and status code. Host-lookup and JSON
    // failures get no message, so errorMessageOrNull is null for them.
    return when (this) {
        is RepositoryException -> this
        is HttpException -> RepositoryException(this.baseResponse(), this.code())
        is UnknownHostException, is JsonSyntaxException -> RepositoryException(null as String?)
        else -> RepositoryException(this.message, this)
    }
}

/**
 * Gives the fixed "Ошибка сети" text for a non-RepositoryException throwable, or when there is no
 * message; it never wraps first.
 */
@Deprecated(message = "too common description", replaceWith = ReplaceWith("this.getErrorMessageOrNull()"))
fun Throwable?.getErrorMessage(): String {
    this?.printStackTrace()
    return if(this is RepositoryException) {
         this.errorMessageOrNull ?: "Ошибка сети"
    } else {
        "Ошибка сети"
    }
}

/**
 * Wraps first, so an HttpException gives the server's error text.
 */
fun Throwable.getErrorMessageOrNull(): String? {
     return this.repositoryException().errorMessageOrNull
}

/**
 * Property form of getErrorMessageOrNull(), with the same wrapping on every read.
 */
val Throwable.errorMessageOrNull: String?
    @JvmName("errorMessageOrNull") get() = getErrorMessageOrNull()

/**
 * Null when Retrofit holds no response.
 */
private fun HttpException.baseResponse() =
    response()?.let { BaseResponse.fromResponse(it) }
