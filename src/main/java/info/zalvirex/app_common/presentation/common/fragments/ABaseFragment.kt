/*
 * Base fragment that wires Dagger injection into the template fragment. It implements IView by
 * forwarding toasts, snackbars, URL opening and keyboard hiding to the host activity when that
 * activity is an ABaseActivity. Loading progress is forwarded the same way unless the fragment has
 * its own loadingView. Subclasses pass either a layout id or a ViewBinding class to the template
 * constructor and put their view setup in initViews, which runs after the base onViewCreated.
 */
package info.zalvirex.app_common.presentation.common.fragments

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_common.presentation.common.activities.ABaseActivity

import javax.inject.Inject

abstract class ABaseFragment : soft.eac.appmvptemplate.views.ABaseFragment, HasAndroidInjector, IView {

    /**
     * Filled by inject() through AndroidSupportInjection and returned from androidInjector(), so
     * child fragments can inject from it.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    open fun initViews(view: View) {}

    /**
     * View with loading state. If null, loading progress is shown by the activity.
     */
    protected var loadingView: View? = null
        /**
         * The setter is renamed on the JVM so it does not clash with setLoadingView(View?), which
         * has the same signature.
         */
        @JvmName("assignLoadingView") set

    fun setLoadingView(view: View?) {
        loadingView = view
    }

    /**
     * The binding inflated from the viewBinding class given to the constructor; throws for a
     * fragment built from a layout id.
     */
    val viewBinding: ViewBinding
        /**
         * The getter is renamed so it does not clash with the inherited getViewBinding().
         */
        @JvmName("viewBinding") get() = getViewBinding()

    constructor(layoutId: Int = 0, containerId: Int = 0) : super(layoutId, containerId)
    constructor(viewBinding: Class<out ViewBinding>, containerId: Int = 0) : super(viewBinding, containerId)

    override fun isInitToolbarDefault(): Boolean = false

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    override fun inject() {
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    /**
     * A local copy lets the mutable property be smart-cast. If no loadingView is set and the host
     * is not an ABaseActivity, no progress is shown.
     */
    override fun showLoadingProgress(show: Boolean) {
        val lv = loadingView
        if (lv != null) lv.setVisibility(if (show) (View.VISIBLE) else (View.GONE))
        else {
            (activity as? ABaseActivity)?.showLoadingProgress(show)
        }
    }

    override fun toast(message: String) {
        (activity as? ABaseActivity)?.toast(message)
    }

    override fun toast(messageId: Int) {
        (activity as? ABaseActivity)?.toast(messageId)
    }

    override fun showSnack(message: String, action: Action) {
        (activity as? ABaseActivity)?.showSnack(message, action)
    }

    override fun showSnack(messageId: Int, action: Action) {
        (activity as? ABaseActivity)?.showSnack(messageId, action)
    }

    /**
     * Unlike the other forwards, this is a hard cast, so a host that is not an ABaseActivity
     * throws ClassCastException.
     */
    override fun openUrl(url: String) {
        (activity as ABaseActivity).openUrl(url)
    }

    fun hideKeyboard() {
        (activity as? ABaseActivity)?.hideKeyboard()
    }
}
