/*
 * Base Moxy presenter that tracks view attachment and offers a retry helper. retry logs and gives
 * up on AuthException or IllegalStateException. For any other or null error it reposts the call
 * after 500 ms, but only while a view is attached, and it checks attachment again before running
 * the call.
 */
package soft.eac.appmvptemplate.tools

import android.os.Handler
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import moxy.MvpPresenter
import moxy.MvpView
import soft.eac.appmvptemplate.exceptions.AuthException

abstract class ABasePresenter<T : MvpView> : MvpPresenter<T>() {

    open fun getTag(): String = javaClass.simpleName

    private val attached = AtomicBoolean()

    override fun attachView(view: T) {
        super.attachView(view)
        attached.set(true)
    }

    override fun detachView(view: T) {
        // Cleared before detaching, so pending retries skip their call.
        attached.set(false)
        super.detachView(view)
    }

    protected fun isAttached(): Boolean = attached.get()

    protected fun retry(call: () -> Unit) = retry(null, call)
    protected fun retry(th: Throwable?, call: () -> Unit): Boolean {
        th?.printStackTrace()
        return when (th) {
            is AuthException, is IllegalStateException -> {
                Log.e(
                    getTag(),
                    th.message ?: "Ошибка при проверке доступа",
                    th
                )
                false
            }
            else -> isAttached().also {
                if (it) handler.postDelayed({ if (isAttached()) call() }, 500)
            }
        }
    }

    companion object {
        /**
         * Created lazily by the no-argument constructor, so it binds to the looper of the first
         * calling thread and is shared by all presenters.
         */
        private val handler: Handler by lazy { Handler() }
    }
}
