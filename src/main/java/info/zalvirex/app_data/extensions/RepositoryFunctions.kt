/*
 * Non-extension wrappers: each function passes its argument as the receiver of the extension with
 * the same name and returns that result unchanged.
 */
package info.zalvirex.app_data.extensions

import info.zalvirex.app_data.exceptions.RepositoryException

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Plain-call forms of the repository extensions, for call sites that pass the receiver as an
 * argument.
 */
fun repositoryException(throwable: Throwable): RepositoryException = throwable.repositoryException()

fun getErrorMessageOrNull(throwable: Throwable): String? = throwable.getErrorMessageOrNull()

fun <T : Any> standardIO(observable: Observable<T>): Observable<T> = observable.standardIO()

fun <T : Any> standardIO(maybe: Maybe<T>): Maybe<T> = maybe.standardIO()

/**
 * The return type is whatever the two-argument extension returns; nothing is added here.
 */
fun <T : Any> standardIO(observable: Observable<T>, observer: Observer<T>) = observable.standardIO(observer)
