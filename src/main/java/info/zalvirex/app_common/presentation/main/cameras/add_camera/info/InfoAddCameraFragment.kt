/*
 * Shows the information step after a camera is created. It hands the created camera from the
 * navigation arguments to the presenter, titles the screen for a wifi or wired camera, and hides
 * the Next button behind a countdown. Pressing Next calls presenter.moveToNext. When onBtnNext
 * arrives through the view state, the fragment navigates to PT settings for a wifi camera and to
 * the connect-camera screen otherwise. The fragment owns the countdown timer and cancels it when
 * its view is destroyed.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.info

import android.os.CountDownTimer
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentInfoAddCameraBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.omnipt.PTSettingsFragment
import info.zalvirex.app_domain.cameras.Camera

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class InfoAddCameraFragment : ABaseFragment(
    FragmentInfoAddCameraBinding::class.java
), IInfoAddCameraView {

    private val argsDelegate = navArgs<InfoAddCameraFragmentArgs>()
    private val args get() = argsDelegate.value
    private var countDownTimer: CountDownTimer? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: InfoAddCameraPresenter

    private val binding get() = viewBinding as FragmentInfoAddCameraBinding

    /**
     * Moxy gets the presenter here, so it uses the Dagger-injected instance. The presenter must
     * already be injected when Moxy asks for it.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Cancelling before calling super stops later ticks from writing to a binding whose view is
     * gone.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // This runs each time the view is created, so the presenter gets the camera again after
        // the view is recreated.
        presenter.camera = args.createdCamera
        binding.btnNext.setOnClickListener {
            presenter.moveToNext()
        }
    }

    override fun showLoadingProgress(show: Boolean) {
        binding.clLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setInfoByCamera(camera: Camera) {
        binding.tvMain.text = if (camera.isWifiCamera) {
            getString(R.string.add_camera_info_title_wifi)
        } else {
            getString(R.string.add_camera_info_title_wired)
        }
    }

    override fun startTimer(seconds: Int) {
        binding.btnTimer.text = seconds.toString()
        binding.btnTimer.visibility = View.VISIBLE
        binding.btnNext.visibility = View.GONE
        // For seconds = 3 this is 3000 ms. Ticks come every 100 ms and show the whole seconds
        // left, rounded down, so 2500 ms left shows 2 and 400 ms left shows 0.
        val start_millis = seconds * 1000L
        // Any running timer is stopped first so that two countdowns never write to the same views.
        countDownTimer?.cancel()
        // Создание таймера.
        countDownTimer = object : CountDownTimer(start_millis, 100L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnTimer.text = String.format("%d", (millisUntilFinished / 1000))
            }

            override fun onFinish() {
                binding.btnTimer.visibility = View.GONE
                binding.btnNext.visibility = View.VISIBLE
            }
        }.apply { start() }
    }

    override fun onBtnNext(camera: Camera) {
        if (camera.isWifiCamera) {
            launchPTSettings(camera)
        } else {
            launchConnectCamera(camera)
        }
    }

    private fun launchPTSettings(camera: Camera) {
        findNavController().navigate(
            InfoAddCameraFragmentDirections.actionInfoAddCameraFragmentToPTSettings(
                PTSettingsFragment.Destination.CONNECT_CAMERA,
                camera
            )
        )
    }

    private fun launchConnectCamera(camera: Camera) {
        findNavController().navigate(
            InfoAddCameraFragmentDirections.actionInfoAddCameraFragmentToConnectCamera(camera)
        )
    }

}
