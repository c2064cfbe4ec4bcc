/*
 * A base Moxy fragment that builds its view from a layout resource or from a ViewBinding class,
 * and can host child fragments in an optional container view. add and replace use the child
 * fragment manager when containerId is non-zero. Otherwise they forward to the hosting activity
 * through getBaseActivity, which falls back to a do-nothing stub. onBackPressed pops that child
 * back stack and hides the container once it empties. Permission, activity-result and back-press
 * listener calls are forwarded to the activity when it is an ARequestActivity, and otherwise
 * return false, an empty list, 0f or Unit.
 */
package soft.eac.appmvptemplate.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import moxy.MvpAppCompatFragment
import soft.eac.appmvptemplate.common.IOnActivityResultListener
import soft.eac.appmvptemplate.common.IOnBackPressedListener
import soft.eac.appmvptemplate.common.IOnBackPressedProvider
import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultListener
import soft.eac.appmvptemplate.common.IPermissionAndResultProvider

@Suppress("unused")
open class ABaseFragment : MvpAppCompatFragment,
    IPermissionAndResultProvider,
    IOnBackPressedProvider,
    IOnBackPressedListener {

    /**
     * Inflated by onCreateView only when viewBinding is null; the viewBinding constructor sets it
     * to 0.
     */
    val layoutId: Int

    /**
     * Use containerId if you want to show all fragments in this container.<br/>
     * If this value not passed, when all opened fragment will show in top-fragment container
     * */
    val containerId: Int

    /**
     * Use viewBinding instead of layoutId.<br/>
     * Forward called method inflate via reflection
     * */
    private val viewBinding: Class<*>?

    companion object {
        // Returned by getBaseActivity when the activity is not an ABaseActivity, including when it
        // is null after detach, so callers need no null checks; each method does nothing and every
        // add and replace reports false.
        private val stubBaseActivity = object : IBaseActivity {
            override fun showActionBar(state: Boolean) {}
            override fun showBackArrow(state: Boolean) {}
            override fun setToolbarTitle(titleId: Int) {}
            override fun setToolbarTitle(title: String) {}
            override fun setFullScreen(state: Boolean) {}
            override fun toast(messageId: Int) {}
            override fun toast(messageId: Int, vararg args: Any) {}
            override fun toast(message: String) {}
            override fun add(
                fragment: Fragment,
                backStack: Boolean,
                tag: String?,
                animation: ABaseActivity.Animation?
            ): Boolean = false

            override fun add(fragment: Fragment): Boolean = false
            override fun add(fragment: Fragment, backStack: Boolean): Boolean = false
            override fun add(fragment: Fragment, tag: String?): Boolean = false
            override fun add(fragment: Fragment, backStack: Boolean, tag: String?): Boolean = false
            override fun add(
                fragment: Fragment,
                backStack: Boolean,
                animation: ABaseActivity.Animation?
            ): Boolean = false

            override fun add(
                fragment: Fragment,
                tag: String?,
                animation: ABaseActivity.Animation?
            ): Boolean = false

            override fun replace(
                fragment: Fragment,
                backStack: Boolean,
                tag: String?,
                animation: ABaseActivity.Animation?
            ): Boolean = false

            override fun replace(fragment: Fragment): Boolean = false
            override fun replace(fragment: Fragment, backStack: Boolean): Boolean = false
            override fun replace(fragment: Fragment, tag: String?): Boolean = false
            override fun replace(fragment: Fragment, backStack: Boolean, tag: String?): Boolean =
                false

            override fun replace(
                fragment: Fragment,
                backStack: Boolean,
                animation: ABaseActivity.Animation?
            ): Boolean = false

            override fun replace(
                fragment: Fragment,
                tag: String?,
                animation: ABaseActivity.Animation?
            ): Boolean = false
        }
    }

    @JvmOverloads
    constructor(layoutId: Int = 0, containerId: Int = 0) : super() {
        this.layoutId = layoutId
        this.containerId = containerId
        viewBinding = null
    }

    /**
     * The layoutId of 0 is never inflated here, because onCreateView takes the binding path
     * whenever viewBinding is non-null.
     */
    @JvmOverloads
    constructor(viewBinding: Class<*>, containerId: Int = 0) : super() {
        layoutId = 0
        this.containerId = containerId
        this.viewBinding = viewBinding
    }

    /**
     * Set in onCreateView on the binding path and read by getViewBinding; it stays null for
     * fragments built from a layout id.
     */
    private var bindingInstance: ViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so anything a subclass injects is in place before the
        // superclass sets itself up.
        inject()
        super.onCreate(savedInstanceState)
    }

    /**
     * Hook for subclasses, empty by default.
     */
    open fun inject() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) declared on the binding
        // class. Boolean::class.java is the primitive boolean type, which that signature needs.
        // The method is invoked with a null receiver because it is static. attachToParent is false
        // because the fragment manager attaches the returned view. A class without this method
        // makes getDeclaredMethod throw NoSuchMethodException.
        return viewBinding?.let {
            bindingInstance = it.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(null, layoutInflater, container, false) as ViewBinding
            // The root is non-null after a successful inflate, so the layoutId fallback after the
            // elvis runs only when viewBinding is null.
            bindingInstance?.root
        } ?: inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every time a view is created, the back arrow and action bar are hidden and the title is
        // cleared; subclasses return false from isInitToolbarDefault to keep their own toolbar
        // state.
        if (isInitToolbarDefault()) {
            getBaseActivity().run {
                showBackArrow(false)
                showActionBar(false)
                setToolbarTitle("")
            }
        }
    }

    protected open fun isInitToolbarDefault() = true

    //region Replace & add fragment by view id of container

    @JvmOverloads
    fun replace(
        fragment: Fragment,
        backStack: Boolean = false,
        tag: String? = null,
        animation: ABaseActivity.Animation? = null
    ) {
        // With no container, the call goes to the activity and its Boolean result is dropped; with
        // a stub activity nothing happens.
        if (containerId == 0) {
            getBaseActivity().replace(fragment, backStack, tag, animation)
            return
        }
        // Shows the container again in case onBackPressed hid it; nothing is shown if the
        // fragment's view does not exist yet.
        visible(view?.findViewById(containerId), true)
        if (!backStack) {
            // popBackStack only enqueues a pop, so this queues one pop per current entry ahead of
            // the transaction below. For example, with 3 entries and backStack false, 3 pops are
            // queued, then the replace is committed.
            repeat(childFragmentManager.backStackEntryCount) { childFragmentManager.popBackStack() }
        }
        childFragmentManager.beginTransaction().also {
            // The animation applies only to operations added after it, so it is set first.
            if (animation != null) {
                ABaseActivity.applyAnimation(it, animation)
            }
            it.replace(containerId, fragment, tag)
            if (backStack) {
                // The entry name is the class's toString, such as "class" followed by the
                // fragment's full class name.
                it.addToBackStack(fragment::class.java.toString())
            }
            it.commit()
        }
    }

    @JvmOverloads
    fun add(
        fragment: Fragment,
        backStack: Boolean = false,
        tag: String? = null,
        animation: ABaseActivity.Animation? = null
    ) {
        // Same flow as replace, except the new fragment is added on top of whatever the container
        // already holds.
        if (containerId == 0) {
            getBaseActivity().add(fragment, backStack, tag, animation)
            return
        }
        visible(view?.findViewById(containerId), true)
        if (!backStack) {
            // As in replace, this clears the whole child back stack when the new fragment is not
            // put on it.
            repeat(childFragmentManager.backStackEntryCount) { childFragmentManager.popBackStack() }
        }
        childFragmentManager.beginTransaction().also {
            // The animation applies only to operations added after it, so it is set first.
            if (animation != null) {
                ABaseActivity.applyAnimation(it, animation)
            }
            it.add(containerId, fragment, tag)
            if (backStack) {
                it.addToBackStack(fragment::class.java.toString())
            }
            it.commit()
        }
    }

    override fun onBackPressed(): Boolean {
        // The count is read before popping because popBackStack is asynchronous, so the local
        // decrement is what tells whether this pop empties the stack. For example, with 1 entry it
        // pops, size becomes 0, the container is hidden, and the method returns true. With 0
        // entries it returns false so the caller can handle the press itself.
        var size = childFragmentManager.backStackEntryCount
        if (size > 0) {
            childFragmentManager.popBackStack()
            size--
            if (size == 0) {
                if (containerId != 0) {
                    visible(view?.findViewById(containerId), false)
                }
            }
            return true
        }
        return false
    }

    /**
     * A null view is ignored; false maps to GONE, not INVISIBLE, so the view also gives up its
     * layout space.
     */
    fun visible(view: View?, state: Boolean) {
        view?.visibility = if (state) View.VISIBLE else View.GONE
    }

    fun visible(vararg views: View) {
        views.forEach {
            visible(
                it,
                true
            )
        }
    }

    fun gone(vararg views: View) {
        views.forEach {
            visible(
                it,
                false
            )
        }
    }

    /**
     * Resolves the string and routes it through toast(String); it does nothing when the fragment
     * has no context.
     */
    open fun toast(messageId: Int) {
        context?.run {
            toast(getString(messageId))
        }
    }

    /**
     * The args fill the format placeholders in the string resource.
     */
    open fun toast(messageId: Int, vararg args: Any) {
        context?.run {
            toast(getString(messageId, *args))
        }
    }

    /**
     * Synchronized on the fragment instance so that only one toast is kept at a time. The previous
     * toast is cancelled before the new long toast is shown, so only the latest message stays on
     * screen.
     */
    @Synchronized
    open fun toast(message: String) {
        val context = context ?: return
        if (toast != null) {
            val oldToast = toast
            toast = null
            oldToast?.cancel()
        }
        val newToast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        newToast.show()
        toast = newToast
    }

    private var toast: Toast? = null

    //endregion

    //region ViewBinding helper

    /**
     * Returns the binding inflated from the viewBinding type passed to the constructor.<br/>
     * Throws if the fragment was created without a viewBinding type
     * */
    fun <T : ViewBinding> getViewBinding(): T {
        // T is erased to its ViewBinding bound, so this cast only checks for null. Asking for the
        // wrong binding type fails at the caller with a ClassCastException. The method throws
        // IllegalStateException for layout-id fragments, and also before onCreateView has run.
        return bindingInstance as? T ?: throw IllegalStateException(
            "Need call constructor with define viewBinding type"
        )
    }

    //endregion

    //region IPermissionAndResultProvider

    override fun runActivityForResult(intent: Intent, requestCode: Int) =
        (activity as? ARequestActivity)?.runActivityForResult(intent, requestCode) ?: false

    /**
     * Each provider method below forwards to the activity only when it is an ARequestActivity.
     */
    override fun getOnActivityResultListeners() =
        (activity as? ARequestActivity)?.getOnActivityResultListeners() ?: emptyList()

    override fun addListener(l: IOnActivityResultListener) =
        (activity as? ARequestActivity)?.addListener(l) ?: false

    override fun removeListener(l: IOnActivityResultListener) =
        (activity as? ARequestActivity)?.removeListener(l) ?: false

    override fun clearOnActivityResultListeners() =
        (activity as? ARequestActivity)?.clearOnActivityResultListeners() ?: Unit

    /**
     * The Float result comes straight from the activity, and 0f is returned when there is none.
     */
    override fun checkPermissions(permissions: IntArray) =
        (activity as? ARequestActivity)?.checkPermissions(permissions) ?: 0f

    override fun checkPermissions(permissions: Array<String>) =
        (activity as? ARequestActivity)?.checkPermissions(permissions) ?: 0f

    override fun runRequestPermissions(permissions: Array<String>, requestCode: Int): Boolean =
        (activity as? ARequestActivity)?.runRequestPermissions(permissions, requestCode) ?: false

    override fun getOnRequestPermissionsResultListeners() =
        (activity as? ARequestActivity)?.getOnRequestPermissionsResultListeners() ?: emptyList()

    /**
     * This addListener overload is chosen by the listener's parameter type, separately from the
     * activity-result overload.
     */
    override fun addListener(l: IOnRequestPermissionsResultListener) =
        (activity as? ARequestActivity)?.addListener(l) ?: false

    override fun removeListener(l: IOnRequestPermissionsResultListener) =
        (activity as? ARequestActivity)?.removeListener(l) ?: false

    override fun clearOnRequestPermissionsResultListeners() =
        (activity as? ARequestActivity)?.clearOnRequestPermissionsResultListeners() ?: Unit

    //endregion

    //region IOnBackPressedProvider

    override fun getOnBackPressedListeners() =
        (activity as? ARequestActivity)?.getOnBackPressedListeners() ?: emptyList()

    /**
     * Although this class is itself an IOnBackPressedListener, nothing here registers it;
     * subclasses must add it through this method to receive presses.
     */
    override fun addListener(l: IOnBackPressedListener) =
        (activity as? ARequestActivity)?.addListener(l) ?: false

    override fun removeListener(l: IOnBackPressedListener) =
        (activity as? ARequestActivity)?.removeListener(l) ?: false

    /**
     * Without an ARequestActivity, clearing does nothing.
     */
    override fun clearOnBackPressedListeners() =
        (activity as? ARequestActivity)?.clearOnBackPressedListeners() ?: Unit

    //endregion

    protected fun getBaseActivity(): IBaseActivity = activity as? ABaseActivity ?: stubBaseActivity
}
