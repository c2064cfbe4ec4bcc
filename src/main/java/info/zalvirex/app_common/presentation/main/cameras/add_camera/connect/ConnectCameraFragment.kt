/*
 * Runs the connect step of adding a camera. It reads the camera created earlier from the
 * navigation arguments, gives its id to the presenter, and shows Wi-Fi or non-Wi-Fi instructions.
 * The presenter then drives the screen through showStateConnectingCamera, showLoadingProgress and
 * launchTimezoneCamera. Clicks on Next go back to the presenter, and Next is enabled only while
 * the connected state is shown. launchTimezoneCamera moves on to the timezone step with the same
 * camera.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.connect

import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentAddCameraConnectBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ConnectCameraFragment :
    ABaseFragment(FragmentAddCameraConnectBinding::class.java),
    IConnectCameraView {

    /**
     * Filled by dependency injection and also registered with Moxy; providePresenter hands this
     * same instance to Moxy instead of letting Moxy build one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ConnectCameraPresenter

    /**
     * Kept so that a later showLoadingProgress(false) can cancel the spinner; null until the first
     * showLoadingProgress(true).
     */
    var rotateAnimation: RotateAnimation? = null
    /**
     * Parsed lazily from the fragment's arguments through ConnectCameraFragmentArgs.fromBundle,
     * which throws if createdCamera is missing or null.
     */
    private val args: ConnectCameraFragmentArgs by navArgs()

    /**
     * Casts the base class's binding to this screen's layout binding type.
     */
    private val binding
        get() = viewBinding as FragmentAddCameraConnectBinding

    @ProvidePresenter
    fun providePresenter(): ConnectCameraPresenter {
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val createdCamera = args.createdCamera

        // Set on every view creation, so the presenter always holds the id of the camera passed to
        // this screen.
        presenter.cameraId = createdCamera.id

        binding.tvConnectDescription.text = getString(
            if (createdCamera.isWifiCamera) {
                R.string.connection_camera_description_wifi
            } else {
                R.string.connection_camera_description_no_wifi
            }
        )

        binding.btnNext.setOnClickListener { presenter.onNextClicked() }
    }

    /**
     * Any state other than 2 shows the in-progress icon and text, disables Next and keeps the
     * description visible; for example, state 1 disables Next, while state 2 enables it and hides
     * the description.
     */
    override fun showStateConnectingCamera(state: Int) {
        var icConnectingCameraRes = R.drawable.ic_connecting_camera
        var connectingCameraStatusRes = R.string.connecting_camera_status_in_progress
        var isFinished = false
        // state 2 means the camera has connected successfully
        if (state == 2) {
            icConnectingCameraRes = R.drawable.ic_connecting_camera_success
            connectingCameraStatusRes = R.string.connecting_camera_status_success
            isFinished = true
        }
        binding.btnNext.isEnabled = isFinished
        binding.tvConnectDescription.visibility = if (isFinished) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.ivConnectStatus.setImageResource(icConnectingCameraRes)
        binding.tvConnectStatus.text = resources.getString(connectingCameraStatusRes)
    }

    /**
     * Passes the same Camera object on to the timezone step as its createdCamera argument.
     */
    override fun launchTimezoneCamera() {
        findNavController().navigate(
            ConnectCameraFragmentDirections.actionConnectCameraToTimezone(args.createdCamera)
        )
    }

    override fun showLoadingProgress(show: Boolean) {
        // false only cancels the current rotation, if there is one, and leaves the reference in
        // place.
        if (!show) {
            rotateAnimation?.cancel()
            return
        }
        // true builds one full 0 to 360 degree turn about the loader's centre (pivot 0.5, 0.5
        // relative to itself), 1200 ms per turn, linear and repeating forever, and starts it on
        // ivLoader.
        rotateAnimation =
            RotateAnimation(
                0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 1200
            }
        rotateAnimation?.interpolator = LinearInterpolator()
        rotateAnimation?.repeatCount = RotateAnimation.INFINITE
        binding.ivLoader.startAnimation(rotateAnimation)
    }
}
