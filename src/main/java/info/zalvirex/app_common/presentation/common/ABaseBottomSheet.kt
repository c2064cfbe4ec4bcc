/*
 * Base bottom-sheet dialog fragment that inflates its layout by reflection from the ViewBinding
 * class passed to its constructor and uses the app's bottom-sheet theme. Subclasses get the typed
 * binding through getViewBinding once onCreateView has run.
 */
package info.zalvirex.app_common.presentation.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import info.zalvirex.app_common.R

abstract class ABaseBottomSheet(
        private val viewBinding: Class<out ViewBinding>
) : BottomSheetDialogFragment() {

    protected var bindingInstance: ViewBinding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean)
        bindingInstance = viewBinding.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
        ).invoke(null, layoutInflater, container, false) as ViewBinding
        // The cast above already rejects a null result, so this !! cannot fail.
        return bindingInstance!!.root
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_BottomSheet
    }

    /**
     * Throws when no binding exists yet or when it is not a T, for example if a subclass asks for
     * the wrong binding class.
     */
    protected inline fun <reified T : ViewBinding> getViewBinding() = bindingInstance as? T
            ?: throw IllegalStateException("Need call constructor with define viewBinding type")
}
