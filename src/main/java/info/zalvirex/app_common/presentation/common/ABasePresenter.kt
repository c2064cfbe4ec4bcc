/*
 * Base presenter that pairs logging, where errors and info messages also go to Sentry, with a
 * shared loading indicator for coroutine work. doWithLoader launches a job in a presenter's scope,
 * shows the progress indicator when this presenter's count of running jobs starts from zero, and
 * hides it once the count falls back below one. Errors thrown by the job are logged and, unless
 * ignored, shown as a toast. RxJava subscriptions registered through addDisposable are cleared
 * when the presenter is destroyed.
 */
package info.zalvirex.app_common.presentation.common

import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_data.logging.Log
import info.zalvirex.app_data.logging.SimpleLogging

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.sentry.Sentry

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import moxy.MvpView
import moxy.presenterScope

abstract class ABasePresenter<T : MvpView> : soft.eac.appmvptemplate.tools.ABasePresenter<T>(), SimpleLogging {

    /**
     * Number of doWithLoader jobs started by this presenter and not yet finished, shared across
     * all targets passed to doWithLoader.
     */
    private var loadingsCount = 0

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // Clearing before super disposes every subscription still running, so none can reach the
        // view after destruction, and the same container stays usable.
        disposables.clear()
        super.onDestroy()
    }

    override fun logD(message: String) {
        Log.d(tag, message)
    }

    override fun logE(message: String, e: Throwable?) {
        Log.e(tag, message, e)
        // Only a real exception is sent to Sentry; a message-only error call goes to the log
        // alone.
        if (e != null) {
            Sentry.captureException(e)
            e.printStackTrace()
        }
    }

    override fun logI(message: String) {
        Log.i(tag, message)
        Sentry.captureMessage(message)
    }

    override fun logW(message: String) {
        Log.w(tag, message)
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Removes only space characters; tabs and other whitespace stay, e.g. "12 34" becomes "1234".
     */
    protected fun trimString(value: String): String = value.replace(" ", "")

    /**
     * doWithLoader for this presenter itself; its view must be an IView.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun doWithLoader(ignoreException: Boolean = false, function: suspend () -> Unit): Job =
        doWithLoader(this as soft.eac.appmvptemplate.tools.ABasePresenter<out IView>, ignoreException, function)

    protected fun doWithLoader(target: soft.eac.appmvptemplate.tools.ABasePresenter<out IView>, ignoreException: Boolean = false, function: suspend () -> Unit): Job {
        return target.presenterScope.launch {
            // Example of overlapping jobs: the count goes 0 to 1 and shows the loader, then 1 to
            // 2; the first job ends at 1 and the loader stays, and the second ends at 0 and hides
            // it.
            if (loadingsCount < 1)
                target.viewState.showLoadingProgress(true)
            loadingsCount++
            try {
                function.invoke()
            } catch (e: Exception) {
                logE("Error when doing something with progress loader", e)
                // With ignoreException the error is still logged; only the toast is skipped, and
                // it is also skipped when no message can be derived.
                if (!ignoreException)
                    getErrorMessageOrNull(e)?.run { target.viewState.toast(this) }
            } finally {
                loadingsCount--
                if (loadingsCount < 1) {
                    target.viewState.showLoadingProgress(false)
                }
            }
        }
    }
}
