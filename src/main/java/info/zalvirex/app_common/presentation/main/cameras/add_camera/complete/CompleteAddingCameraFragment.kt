/*
 * Shows the final screen of adding a camera. It takes the created camera from navigation
 * arguments, hands the camera's id to the presenter and sends a statistics event once the view
 * exists. The next button goes through the presenter, which calls launchCameraLive only when an id
 * has been set. That callback ends the whole flow with COMPLETE through the AddCameraFlowFragment
 * two parent levels up.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.complete

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import info.zalvirex.app_common.databinding.FragmentAddCameraCompleteBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.AddCameraFlowFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.AddCameraResult
import info.zalvirex.app_common.statistics.StatHelper
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@Suppress("UNUSED")
class CompleteAddingCameraFragment : ABaseFragment(FragmentAddCameraCompleteBinding::class.java),
    ICompleteAddingCameraView {

    //region ========================= FIELDS =========================

    @Inject
    @InjectPresenter
    lateinit var presenter: CompleteAddingCameraPresenter

    private val args: CompleteAddingCameraFragmentArgs by navArgs()

    private val binding
        get() = getViewBinding() as FragmentAddCameraCompleteBinding

    //endregion

    @ProvidePresenter
    fun providePresenter(): CompleteAddingCameraPresenter = presenter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        StatHelper.send("Камеры. Камера подключена. Форма")

        // The args are read lazily here. A missing or null createdCamera makes fromBundle throw
        // IllegalArgumentException.
        presenter.cameraId = args.createdCamera.id

        binding.btnNext.setOnClickListener {
            // открываем лайв-трансляцию
            presenter.onNextClicked()
        }
    }

    /**
     * The grandparent is cast without a check, so this screen must sit exactly two fragments below
     * AddCameraFlowFragment, or a ClassCastException is thrown.
     */
    override fun launchCameraLive(camId: String) {
        (requireParentFragment().requireParentFragment() as AddCameraFlowFragment)
            .finishWithResult(AddCameraResult.COMPLETE, camId)
    }

}
