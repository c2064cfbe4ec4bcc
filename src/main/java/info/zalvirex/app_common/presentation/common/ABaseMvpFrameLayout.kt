/*
 * Base custom view that owns a Moxy MvpDelegate registered as a child of a parent delegate, so its
 * presenters follow the view's attach and detach. init must run before the delegate is first used,
 * because the delegate is built only once and keeps the parent it had at that moment.
 */
package info.zalvirex.app_common.presentation.common

import android.content.Context
import android.util.AttributeSet

import androidx.viewbinding.ViewBinding

import moxy.MvpDelegate
import moxy.MvpView

import soft.eac.appmvptemplate.views.ABaseView

abstract class ABaseMvpFrameLayout @JvmOverloads constructor(
    binding: Class<out ViewBinding>,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(binding, context, attrs, defStyleAttr), IDelegateView {

    private var mMvpDelegate: MvpDelegate<MvpView>? = null
    private var mParentDelegate: MvpDelegate<*>? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

    override fun init(parentDelegate: MvpDelegate<*>) {
        mParentDelegate = parentDelegate
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    private val mvpDelegate: MvpDelegate<MvpView>
        get() {
            if (mMvpDelegate != null) {
                return mMvpDelegate!!
            }
            mMvpDelegate = MvpDelegate(this)
            // The child key is the view id as a string, so the parent tells this view's presenters
            // apart by id.
            mMvpDelegate!!.setParentDelegate(mParentDelegate, id.toString())

            return mMvpDelegate!!
        }
}
