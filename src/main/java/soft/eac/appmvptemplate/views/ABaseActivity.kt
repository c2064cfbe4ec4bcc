/*
 * Base for activities that build their content in onCreate, after inject, from either a
 * ViewBinding class or a layout id, chosen by the constructor used. Fragment calls all funnel into
 * the private show, which does nothing without a container. Otherwise show clears or extends the
 * back stack and commits one replace or add. Toast, toolbar and full-screen calls act on the
 * window and the support action bar.
 */
package soft.eac.appmvptemplate.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import moxy.MvpAppCompatActivity

/**
 * Base activity: sets its content from a layout id or a ViewBinding class, shows fragments in its
 * container and carries out the toolbar, toast and navigation calls of IBaseActivity.
 */
@Suppress("unused")
abstract class ABaseActivity : MvpAppCompatActivity, IBaseActivity {

    /**
     * Layout inflated in onCreate when no binding class is given; 0 means none.
     */
    val layoutId: Int

    /**
     * Container for replace and add; with 0 the activity has none and both report false.
     */
    val containerId: Int

    /**
     * Binding class whose static inflate builds the content; null with the layout-id constructor.
     */
    private val viewBinding: Class<*>?
    private var bindingInstance: ViewBinding? = null
    /**
     * Last toast shown, kept so the next call can cancel it.
     */
    private var toast: Toast? = null

    /**
     * With both defaults, the activity sets no content and has no container.
     */
    @JvmOverloads
    constructor(@LayoutRes layoutId: Int = 0, @IdRes containerId: Int = 0) : super() {
        this.layoutId = layoutId
        this.containerId = containerId
        viewBinding = null
    }

    /**
     * Any class is accepted here, but onCreate needs it to declare a static
     * inflate(LayoutInflater) that returns a ViewBinding.
     */
    @JvmOverloads
    constructor(viewBinding: Class<*>, @IdRes containerId: Int = 0) : super() {
        layoutId = 0
        this.containerId = containerId
        this.viewBinding = viewBinding
    }

    /**
     * Custom fragment animations as anim/animator resource ids; 0 leaves that slot unanimated.
     */
    data class Animation(
        @AnimatorRes @AnimRes val enter: Int,
        @AnimatorRes @AnimRes val exit: Int,
        @AnimatorRes @AnimRes val popEnter: Int = 0,
        @AnimatorRes @AnimRes val popExit: Int = 0
    )

    companion object {
        /**
         * Must be called before the transaction's replace or add, since it applies only to the
         * operations added after it.
         */
        @JvmStatic
        fun applyAnimation(transaction: FragmentTransaction, animation: Animation) {
            transaction.setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dependencies are ready for the Moxy setup there.
        inject()
        super.onCreate(savedInstanceState)
        // A binding class is inflated through its static inflate(LayoutInflater); otherwise the
        // layout id is used, and with neither no content is set.
        if (viewBinding != null) {
            // getDeclaredMethod finds only the one-argument inflate, so a class without it throws
            // NoSuchMethodException. invoke with a null receiver requires that method to be
            // static.
            val binding = viewBinding.getDeclaredMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ViewBinding
            // Kept for getViewBinding; it stays null before onCreate and with a layout id.
            bindingInstance = binding
            setContentView(binding.root)
        } else if (layoutId != 0) {
            setContentView(layoutId)
        }
    }

    /**
     * Override to fill dependencies; the default does nothing.
     */
    open fun inject() {}

    /**
     * The activity's toolbar, for subclasses that have one; onCreate does not ask for it, since a
     * layout may have none.
     */
    open fun provideToolbar(): Toolbar? = null

    /**
     * Throws unless the activity was built with a ViewBinding class; the cast to T is unchecked.
     */
    fun <T : ViewBinding> getViewBinding(): T {
        // Before onCreate, bindingInstance is still null and the call throws. Since T is erased, a
        // wrong T fails only at the caller's first use.
        @Suppress("UNCHECKED_CAST")
        return bindingInstance as? T ?: throw IllegalStateException(
            "Need call constructor with define viewBinding type"
        )
    }

    //region IBaseActivity: toast and toolbar

    override fun toast(messageId: Int) {
        toast(getString(messageId))
    }

    override fun toast(messageId: Int, vararg args: Any) {
        // args fill the format placeholders of the string resource.
        toast(getString(messageId, *args))
    }

    /**
     * Cancels the toast still shown, so rapid calls replace the message instead of queueing.
     */
    @Synchronized
    override fun toast(message: String) {
        toast?.cancel()
        toast = Toast.makeText(this, message, Toast.LENGTH_LONG).also { it.show() }
    }

    override fun showActionBar(state: Boolean) {
        // Without a support action bar, as when the theme has none, the call does nothing.
        supportActionBar?.run { if (state) show() else hide() }
    }

    override fun showBackArrow(state: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(state)
    }

    override fun setFullScreen(state: Boolean) {
        if (state) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // The action bar takes the opposite state: hidden in full screen, shown again on leaving
        // it.
        showActionBar(!state)
    }

    override fun setToolbarTitle(titleId: Int) {
        setToolbarTitle(getString(titleId))
    }

    override fun setToolbarTitle(title: String) {
        // Only the support action bar is touched, so a toolbar not set as the action bar keeps its
        // title.
        supportActionBar?.title = title
    }

    //endregion

    //region IBaseActivity: fragments in containerId

    override fun replace(fragment: Fragment): Boolean = replace(fragment, false, null, null)

    /**
     * The short replace and add forms fill the missing arguments with false and null and forward
     * to the four-argument form.
     */
    override fun replace(fragment: Fragment, backStack: Boolean): Boolean = replace(fragment, backStack, null, null)

    override fun replace(fragment: Fragment, backStack: Boolean, tag: String?): Boolean = replace(fragment, backStack, tag, null)

    override fun replace(fragment: Fragment, tag: String?): Boolean = replace(fragment, false, tag, null)

    override fun replace(fragment: Fragment, tag: String?, animation: Animation?): Boolean = replace(fragment, false, tag, animation)

    override fun replace(fragment: Fragment, backStack: Boolean, animation: Animation?): Boolean = replace(fragment, backStack, null, animation)

    /**
     * replace removes the fragments already in containerId before adding this one.
     */
    override fun replace(fragment: Fragment, backStack: Boolean, tag: String?, animation: Animation?): Boolean =
        show(fragment, backStack, animation) { it.replace(containerId, fragment, tag) }

    override fun add(fragment: Fragment): Boolean = add(fragment, false, null, null)

    override fun add(fragment: Fragment, backStack: Boolean): Boolean = add(fragment, backStack, null, null)

    override fun add(fragment: Fragment, backStack: Boolean, tag: String?): Boolean = add(fragment, backStack, tag, null)

    override fun add(fragment: Fragment, tag: String?): Boolean = add(fragment, false, tag, null)

    override fun add(fragment: Fragment, tag: String?, animation: Animation?): Boolean = add(fragment, false, tag, animation)

    override fun add(fragment: Fragment, backStack: Boolean, animation: Animation?): Boolean = add(fragment, backStack, null, animation)

    /**
     * add leaves the fragments already in containerId in place and puts this one above them.
     */
    override fun add(fragment: Fragment, backStack: Boolean, tag: String?, animation: Animation?): Boolean =
        show(fragment, backStack, animation) { it.add(containerId, fragment, tag) }

    /**
     * Without backStack every existing back stack entry is popped first, so the fragment starts a
     * fresh stack; with it the entry is named by the fragment's class, as in ABaseFragment.
     */
    private fun show(
        fragment: Fragment,
        backStack: Boolean,
        animation: Animation?,
        operation: (FragmentTransaction) -> Unit
    ): Boolean {
        // Returns before touching the fragment manager, so with no container the back stack is not
        // popped either.
        if (containerId == 0) return false
        val manager = supportFragmentManager
        if (!backStack) {
            // popBackStack only queues each pop, and the commit below is queued after them, so
            // with 3 entries all 3 pops run before the new fragment goes in.
            repeat(manager.backStackEntryCount) { manager.popBackStack() }
        }
        manager.beginTransaction().also {
            if (animation != null) applyAnimation(it, animation)
            operation(it)
            // toString of a Class gives names like "class com.example.MainFragment", including the
            // word class.
            if (backStack) it.addToBackStack(fragment::class.java.toString())
            // commit, not commitNow, so the change runs later on the main thread; called after the
            // activity has saved its state, it throws IllegalStateException.
            it.commit()
        }
        // true means only that a transaction was committed, not that it has already run.
        return true
    }

    //endregion
}
