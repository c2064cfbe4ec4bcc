package soft.eac.appmvptemplate.views

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Common UI operations that views and presenters call on their host activity.
 */
interface IBaseActivity {
    //show toast
    fun toast(@StringRes messageId: Int)

    /**
     * Formats the string resource with the given arguments before showing it.
     */
    fun toast(@StringRes messageId: Int, vararg args: Any)

    fun toast(message: String)

    fun showActionBar(state: Boolean)

    //show return button for toolbar if available
    fun showBackArrow(state: Boolean)

    //show/hide status-bar and action-bar
    fun setFullScreen(state: Boolean)

    //change title of toolbar if available
    fun setToolbarTitle(@StringRes titleId: Int)

    fun setToolbarTitle(title: String)

    //replace fragment in container:_resource ID, container and backstack
    fun replace(fragment: Fragment): Boolean

    fun replace(fragment: Fragment, backStack: Boolean): Boolean

    fun replace(fragment: Fragment, backStack: Boolean, tag: String?): Boolean

    fun replace(fragment: Fragment, tag: String?): Boolean

    fun replace(fragment: Fragment, tag: String?, animation: ABaseActivity.Animation?): Boolean

    fun replace(fragment: Fragment, backStack: Boolean, animation: ABaseActivity.Animation?): Boolean

    fun replace(fragment: Fragment, backStack: Boolean, tag: String?, animation: ABaseActivity.Animation?): Boolean

    //add fragment in container:_resource ID, container and backstack
    fun add(fragment: Fragment): Boolean

    fun add(fragment: Fragment, backStack: Boolean): Boolean

    fun add(fragment: Fragment, backStack: Boolean, tag: String?): Boolean

    fun add(fragment: Fragment, tag: String?): Boolean

    fun add(fragment: Fragment, tag: String?, animation: ABaseActivity.Animation?): Boolean

    fun add(fragment: Fragment, backStack: Boolean, animation: ABaseActivity.Animation?): Boolean

    fun add(fragment: Fragment, backStack: Boolean, tag: String?, animation: ABaseActivity.Animation?): Boolean
}
