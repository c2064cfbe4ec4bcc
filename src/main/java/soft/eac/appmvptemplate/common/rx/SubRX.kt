/*
 * Adapts an Rx Observer to a two-argument callback, where exactly one argument is non-null on each
 * call.
 */
package soft.eac.appmvptemplate.common.rx

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Observer that hands every item and the error to one callback: an item comes as (item, null), an
 * error as (null, error). Completion makes no call, so the callback never sees (null, null).
 */
class SubRX<T : Any>(private val callback: (T?, Throwable?) -> Unit) : Observer<T> {

    /**
     * The Disposable is not kept, so this observer gives no way to stop the stream.
     */
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        callback(t, null)
    }

    override fun onError(e: Throwable) {
        callback(null, e)
    }

    override fun onComplete() {}
}
