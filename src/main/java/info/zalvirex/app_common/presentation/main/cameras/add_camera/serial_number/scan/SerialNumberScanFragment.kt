/*
 * Fragment that runs a camera QR scanner while a camera is being added. Its lifecycle drives the
 * scanner: onResume attaches the result handler and starts the camera, and onPause detaches it and
 * stops the camera. Decoded text goes to presenter.qrCodeScanned, and the manual-entry button
 * calls presenter.qrCodeNotFound. The presenter answers through the view methods below, which
 * navigate through SerialNumberScanFragmentDirections or re-arm the scanner through unlock.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.navigation.fragment.findNavController

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentAddCameraSerialNumberScanBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.ISerialNumberBaseView
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.cameras.Camera

import javax.inject.Inject

import me.dm7.barcodescanner.zxing.ZXingScannerView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SerialNumberScanFragment :
    ABaseFragment(FragmentAddCameraSerialNumberScanBinding::class.java),
    ISerialNumberBaseView,
    ISerialNumberScanView {

    /**
     * This field is first filled by injection. Moxy's binder then sets it again with the presenter
     * that providePresenter returned or one it already kept.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SerialNumberScanPresenter

    @ProvidePresenter
    fun providePresenter(): SerialNumberScanPresenter = presenter

    private val binding: FragmentAddCameraSerialNumberScanBinding
        get() = viewBinding as FragmentAddCameraSerialNumberScanBinding

    /**
     * Built once on first use, so startScanning and unlock give the scanner the same handler. A
     * null result or null text is ignored; otherwise the text goes to the presenter.
     */
    private val resultHandler: ZXingScannerView.ResultHandler by lazy {
        ZXingScannerView.ResultHandler {
            it?.run { presenter.qrCodeScanned(this.text ?: return@ResultHandler) }
        }
    }

    override fun initViews(view: View) {
        setLoadingView(binding.flLoader)
        binding.zxScanView.setAutoFocus(true)
        with(binding.tvInfo) {
            val s = SpannableString(getString(R.string.add_camera_serial_scan_title_info_text))
            val color = ForegroundColorSpan(
                this@SerialNumberScanFragment.resources.getColor(
                    R.color.colorTextSecondaryOnSurface
                )
            )
            // Secondary color from the first line break up to the last "X"
            s.setSpan(color, s.indexOf("\n"), s.lastIndexOf("X") + 1, 0)
            this.text = s
        }
        binding.btnCodeEnterManually.setOnClickListener {
            // The button does not navigate by itself; the presenter decides, and it can answer
            // through launchInputSerialNumber.
            presenter.qrCodeNotFound()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends a fixed escaped label to StatHelper each time the view is created.
        StatHelper.send("\u041a\u0430\u043c\u0435\u0440\u044b. \u0414\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u043a\u0430\u043c\u0435\u0440\u044b. \u0421\u043a\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435 QR. \u0424\u043e\u0440\u043c\u0430")
    }

    override fun onResume() {
        super.onResume()
        // Scanning starts on every resume, which pairs with the stop in onPause.
        startScanning()
    }

    override fun onPause() {
        super.onPause()
        stopScanning()
    }

    override fun startScanning() {
        with(binding.zxScanView) {
            setResultHandler(resultHandler)
            startCamera()
        }
    }

    override fun stopScanning() {
        with(binding.zxScanView) {
            // The handler is cleared before the camera stops, so no late decode reaches the
            // presenter.
            setResultHandler(null)
            stopCamera()
        }
    }

    override fun launchInputSerialNumber() {
        findNavController().navigate(
            SerialNumberScanFragmentDirections.actionSerialNumberScanToSerialNumberInput(needRequestPermission = false)
        )
    }

    override fun launchInfoAddCamera(camera: Camera) {
        findNavController().navigate(
            SerialNumberScanFragmentDirections.actionSerialNumberScanToInfoAddCameraFragment(createdCamera = camera)
        )
    }

    override fun unlock() {
        // After a result the ZXing view stops delivering results until resumeCameraPreview is
        // called. Passing the same handler re-arms scanning.
        binding.zxScanView.resumeCameraPreview(resultHandler)
    }
}
