/*
 * Lets the user type a camera serial number or switch to QR scanning, and shows the presenter's
 * answers through the view methods here. Each text change and each tap on the add button goes to
 * the presenter, which switches the button on or off and, once a camera is created, calls
 * launchInfoAddCamera. On first attach the presenter calls checkRequestCameraPermission, which
 * starts the permission flow only when the navigation argument allows it. The scan screen opens
 * only once the camera permission is granted, and the QR icon runs the same permission flow.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentAddCameraSerialNumberInputBinding
import info.zalvirex.app_common.domain.PermissionsChecker
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.ISerialNumberBaseView
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.cameras.Camera

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SerialNumberInputFragment :
    ABaseFragment(FragmentAddCameraSerialNumberInputBinding::class.java),
    ISerialNumberBaseView, ISerialNumberInputView {

    /**
     * The launcher is registered as a field, during fragment creation, because AndroidX requires
     * registration before the fragment is created. A denial does nothing: no event is sent and the
     * user stays on the input form.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                StatHelper.send("Камеры. Добавление камеры. Сканирование QR. Права доступа к камере выданы")
                launchScanFragment()
            }
        }

    /**
     * needRequestPermission defaults to true, so without an explicit false the permission and scan
     * flow starts as soon as the presenter first attaches.
     */
    private val args: SerialNumberInputFragmentArgs by navArgs()

    /**
     * The binder's providePresenter returns this field, so the instance Moxy keeps is the injected
     * one. Injection must therefore happen before Moxy asks for the presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SerialNumberInputPresenter

    @ProvidePresenter
    fun providePresenter(): SerialNumberInputPresenter = presenter
    override fun unlock() {
    }

    /**
     * The cast matches the binding class passed to the base constructor.
     */
    private val binding get() = viewBinding as FragmentAddCameraSerialNumberInputBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoadingView(view.findViewById(R.id.flLoader))
        // Each edit, including clearing the field, reaches the presenter after it is applied. The
        // presenter rechecks the whole text, so the button always follows the current input.
        binding.tilSerialNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onSerialNumberChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.ivQrCode.setOnClickListener {
            requestCameraAndLaunchScanFragment()
        }
        binding.btnAddCamera.setOnClickListener {
            presenter.onNextClicked()
        }


    }

    override fun enableNextBtn(enable: Boolean) {
        binding.btnAddCamera.isEnabled = enable
    }

    /**
     * With needRequestPermission false the form stays open without prompting, and scanning starts
     * only from the QR icon.
     */
    override fun checkRequestCameraPermission() {
        if (args.needRequestPermission) {
            requestCameraAndLaunchScanFragment()
        }
    }

    override fun launchInfoAddCamera(camera: Camera) {
        findNavController().navigate(
            SerialNumberInputFragmentDirections.actionSerialNumberInputToInfoAddCamera(
                camera
            )
        )
    }

    private fun launchScanFragment() {
        findNavController().navigate(R.id.action_SerialNumberInput_to_SerialNumberScan)
    }

    /**
     * Checking the grant first avoids both the request statistics event and any prompt. After
     * that, exactly one of two paths runs: the rationale snackbar or the system dialog.
     */
    private fun requestCameraAndLaunchScanFragment() {
        if (PermissionsChecker.isPermissionGranted(
                requireContext(),
                Manifest.permission.CAMERA
            )
        ) {
            launchScanFragment()
            return
        }
        StatHelper.send("Камеры. Добавление камеры. Сканирование QR. Запрос прав доступа к камере")
        // When a rationale is due, a snackbar is shown instead of the dialog. Its action opens
        // this app's settings page, and granting the permission there does not navigate anywhere,
        // so the user must tap the QR icon again.
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showSnack(
                R.string.need_camera_permission,
                object : Action {
                    override fun getButtonText(): String = getString(R.string.action_allow)

                    override fun execute() {
                        // If the fragment has no context at that moment, tapping the action does
                        // nothing.
                        context?.apply {
                            Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                // The "package" scheme with this app's name tells the settings
                                // screen which app's details to show.
                                data = Uri.fromParts("package", packageName, null)
                                startActivity(this)
                            }
                        }
                    }
                }
            )
            return
        }
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
