/*
 * Shows the timezone step of camera setup and takes the newly created camera from the navigation
 * arguments. The presenter is field-injected and handed to Moxy through providePresenter. Its
 * commands arrive through the ITimezoneCameraView overrides, which write the timezone list and the
 * selection into the binding's timezoneCameraView and toggle the Next button. Pressing Next sends
 * the camera id and the currently selected timezone to the presenter. launchNameCamera then moves
 * on to the installation-location destination.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone

import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import info.zalvirex.app_common.databinding.FragmentAddCameraTimezoneBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.TimezoneEntity

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TimezoneCameraFragment :
    ABaseFragment(FragmentAddCameraTimezoneBinding::class.java),
    ITimezoneCameraView {
    @Inject
    @InjectPresenter
    lateinit var presenter: TimezoneCameraPresenter

    @ProvidePresenter
    fun providePresenter(): TimezoneCameraPresenter = presenter

    /**
     * navArgs is lazy, so the arguments bundle is first read when args is accessed in initViews. A
     * missing or null createdCamera throws at that point.
     */
    private val argsDelegate = navArgs<TimezoneCameraFragmentArgs>()
    private val args: TimezoneCameraFragmentArgs get() = argsDelegate.value

    private val binding: FragmentAddCameraTimezoneBinding
        get() = viewBinding as FragmentAddCameraTimezoneBinding

    override fun initViews(view: View) {
        val cameraId = args.createdCamera.id

        StatHelper.send(
            "Камеры. Подключение камеры. Часовой пояс. Форма",
            StatAttr.create().put("ID камеры", cameraId)
        )

        binding.apply {
            setLoadingView(flLoader)
            btnNext.setOnClickListener {
                // With no timezone selected, the click does nothing, so the presenter is never
                // called with a null timezone.
                timezoneCameraView.selectedTimezone?.let { timezone ->
                    presenter.onNextClicked(cameraId, timezone)
                }
            }
        }
    }

    override fun setTimezones(timezones: List<TimezoneEntity>) {
        binding.timezoneCameraView.allTimezones = timezones
    }

    override fun showTimezone(timezone: TimezoneEntity) {
        binding.timezoneCameraView.selectedTimezone = timezone
    }

    override fun enableNextBtn(enable: Boolean) {
        binding.btnNext.isEnabled = enable
    }

    override fun launchNameCamera(camera: Camera) {
        findNavController().navigate(
            TimezoneCameraFragmentDirections.actionTimezoneCameraToInstallationLocation(camera)
        )
    }
}
