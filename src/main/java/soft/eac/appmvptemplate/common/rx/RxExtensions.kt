/*
 * Moves Rx work onto the IO scheduler and its results onto the main thread, using one shared
 * scheduler built over a main-looper Handler.
 */
package soft.eac.appmvptemplate.common.rx

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Delivers on the main thread by posting to the main looper, so results always arrive after the
 * current main-thread work, even when emitted from it.
 */
private val mainThread: Scheduler by lazy {
    val handler = Handler(Looper.getMainLooper())
    // Schedulers.from wraps the posting lambda as an Executor, so every delivery is one message on
    // the main queue.
    Schedulers.from { command -> handler.post(command) }
}

/**
 * The work runs on the IO scheduler and its results reach subscribers on the main thread.
 */
fun <T : Any> Observable<T>.subscribeIO(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(mainThread)

/**
 * Maybe and Single get the same pairing, and an empty Maybe's completion also arrives on the main
 * thread.
 */
fun <T : Any> Maybe<T>.subscribeIO(): Maybe<T> =
    subscribeOn(Schedulers.io()).observeOn(mainThread)

fun <T : Any> Single<T>.subscribeIO(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(mainThread)

/**
 * Subscribes with subscribeIO, so onSuccess or onError runs on the main thread.
 */
fun <T : Any> Single<T>.standardIO(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribeIO().subscribe({ onSuccess(it) }, { onError(it) })
