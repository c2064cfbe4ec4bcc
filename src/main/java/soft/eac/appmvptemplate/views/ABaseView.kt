/*
 * Base FrameLayout that inflates its content during construction, either from a layout id or from
 * a ViewBinding class, then calls inject unless it is in the layout editor. init runs from the
 * constructor, so inflation and inject happen before any subclass property initializer or
 * constructor body runs. It also provides a single-toast helper and visibility shortcuts.
 */
package soft.eac.appmvptemplate.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

abstract class ABaseView : FrameLayout {

	val layoutId: Int
	/**
	 * Each constructor sets exactly one of layoutId and this field; the other is left as zero or
	 * null.
	 */
	private val viewBindingClass: Class<*>?
	private var bindingInstance: ViewBinding? = null

	/**
	 * The binding inflated from the class given to the constructor; throws for a layout-id view.
	 */
	val viewBinding: ViewBinding
		@JvmName("viewBinding") get() = getViewBinding()

	/**
	 * Set to true at the end of init, even when neither source was given and nothing was inflated.
	 */
	protected var isInflated = false
	private var toast: Toast? = null

	@JvmOverloads
	constructor(@LayoutRes layoutId: Int, context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
		this.layoutId = layoutId
		this.viewBindingClass = null
		init()
	}

	@JvmOverloads
	constructor(viewBinding: Class<*>, context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
		this.viewBindingClass = viewBinding
		this.layoutId = 0
		init()
	}

	private fun init() {
		// Reflection looks up the class's static inflate method; a class without one makes
		// getDeclaredMethod throw NoSuchMethodException. With no class and layoutId zero, the view
		// stays empty.
		if (viewBindingClass != null) {
			// Calls the binding class's static inflate(LayoutInflater, ViewGroup, Boolean) and attaches it to this view
			val viewBinding = viewBindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType).invoke(null, LayoutInflater.from(context), this, true)
			bindingInstance = (viewBinding as ViewBinding).apply { root }
		} else if (layoutId != 0) {
			if (LayoutInflater.from(context).inflate(layoutId, this) == null) {
				throw IllegalStateException("View undefined")
			}
		}
		isInflated = true
		// An override runs before the subclass's own initializers, so it must not depend on
		// subclass fields.
		if (!isInEditMode) inject()
	}

    open fun inject() {}

	fun toast(@StringRes messageId: Int) {
		toast(context.getString(messageId))
	}

	fun toast(@StringRes messageId: Int, vararg args: Any) {
		toast(context.getString(messageId, *args))
	}

	/**
	 * Synchronized on this view; the previous toast is cancelled first, so a new message replaces
	 * the old one instead of queuing behind it.
	 */
	@Synchronized
	fun toast(message: String) {
		toast?.cancel()
		toast = null
		toast = Toast.makeText(context, message, Toast.LENGTH_LONG).also { it.show() }
	}

	/**
	 * A null view is ignored; false sets GONE rather than INVISIBLE, so the view also gives up its
	 * layout space.
	 */
	fun visible(view: View?, state: Boolean) {
		view?.visibility = if (state) View.VISIBLE else View.GONE
	}

	fun visible(vararg views: View) {
		views.forEach { visible(it, true) }
	}

	fun gone(vararg views: View) {
		views.forEach { visible(it, false) }
	}

	/**
	 * The cast to T is unchecked, so asking for the wrong binding type fails only where the result
	 * is used; a view built from a layout id throws here.
	 */
	fun <T : ViewBinding> getViewBinding(): T {
		return bindingInstance as? T ?: throw IllegalStateException("Need call constructor with define viewBinding type")
	}

}
