/*
 * Hosts the add-camera flow and ends it. Its toolbar follows the navigation controller and becomes
 * the activity's support action bar, and child screens can change its title through updateTitle.
 * As an IAddCameraView it keeps the camera given to setCamera in addedCamera. finishWithResult
 * navigates to the main flow with a bundle that MainFlowFragment.createBundle builds from the
 * result and an optional camera id.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentAddCameraRootBinding
import info.zalvirex.app_common.presentation.common.activities.ABaseActivity
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.main.MainFlowFragment
import info.zalvirex.app_domain.cameras.Camera

@Suppress("UNUSED")
class AddCameraFlowFragment : ABaseFragment(FragmentAddCameraRootBinding::class.java), IAddCameraView {

    //region ========================= FIELDS =========================

    internal var addedCamera: Camera? = null

    //endregion

    private val binding
        get() = getViewBinding() as FragmentAddCameraRootBinding

    //region ========================= LIFE CYCLE =========================

    override fun initViews(view: View) {
        val toolbar = binding.toolbar
        // The toolbar takes its title and up button from the current destination. The safe cast
        // means a host activity that is not an ABaseActivity gets no support action bar, and no
        // error is raised.
        toolbar.setupWithNavController(findNavController())
        (activity as? ABaseActivity)?.setSupportActionBar(toolbar)
    }

    //endregion

    //region ========================= METHODS =========================

    fun updateTitle(title: String?) = binding.toolbar.setTitle(title)

    //endregion

    //region ========================= METHODS =========================

    override fun setCamera(camera: Camera) {
        this.addedCamera = camera
    }

    /**
     * This uses the same action id as AddCameraFlowFragmentDirections, but the arguments come from
     * MainFlowFragment.createBundle, so the result travels with camId, which may be null.
     */
    override fun finishWithResult(
        result: AddCameraResult,
        camId: String?
    ) = findNavController().navigate(
        R.id.action_addCameraFlowFragment_to_mainFlowFragment,
        MainFlowFragment.createBundle(result, camId)
    )

    //endregion
}
