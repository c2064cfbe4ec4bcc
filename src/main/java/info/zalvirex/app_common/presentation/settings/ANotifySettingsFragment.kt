/*
 * Base for notification settings fragments that sit in a navigation host under the camera settings
 * flow fragment. Title, loading progress and notify updates are forwarded to that parent. The
 * selected camera and notify state are read from it, so this only works while the fragment is
 * attached inside that host.
 */
package info.zalvirex.app_common.presentation.settings

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.settings.schedule.INotifySettingsView
import info.zalvirex.app_domain.cameras.CamNotify

abstract class ANotifySettingsFragment(
    viewBinding: Class<out ViewBinding>,
    containerId: Int = 0
): ABaseFragment(viewBinding, containerId), INotifySettingsView {

    var isInitMode = false
        protected set

    override fun initViews(view: View) {
        (findNavController().currentDestination?.label as? String)?.let {
            flowFragment.updateTitle(it)
        }
    }

    override fun showLoadingProgress(show: Boolean) = flowFragment.showLoadingProgress(show)

    // This fragment lives in a NavHostFragment that is itself a child of the flow fragment
    protected val flowFragment: CamSettingsFlowFragment
        get() = (requireParentFragment() as NavHostFragment).requireParentFragment() as CamSettingsFlowFragment

    override fun updateBaseNotify(camNotify: CamNotify) =
        flowFragment.updateNotify(requireCamera().longId, camNotify)

    protected fun getCamera() = flowFragment.selectedCamera
    /**
     * Throws if the flow fragment has no selected camera; updateBaseNotify relies on this to get
     * the camera id.
     */
    fun requireCamera() = getCamera()!!

    protected fun getNotify() = flowFragment.camNotify
    protected fun requireNotify() = getNotify()!!
}
