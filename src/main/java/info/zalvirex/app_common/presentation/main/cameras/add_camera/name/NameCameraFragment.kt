/*
 * Shows the step where the user names a newly added camera, which arrives through the navigation
 * arguments. When the view is created, the fragment asks the presenter for a default name based on
 * the camera's location id and passes every text edit to the presenter. The presenter answers
 * through the view methods: setDefaultCameraName, showCameraNameError and enableNextBtn. The next
 * button passes the camera id to the presenter, and launchNextFragment navigates on. The boolean
 * resource enablePaymentMethod selects both the button label and the destination, payment method
 * or completion.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.name

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentAddCameraNameBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.statistics.StatHelper

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class NameCameraFragment :
    ABaseFragment(FragmentAddCameraNameBinding::class.java),
    INameCameraView {

    /**
     * The presenter is injected and also handed to Moxy. It is lateinit, so injection has to
     * happen before Moxy calls providePresenter. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: NameCameraPresenter

    @ProvidePresenter
    fun providePresenter(): NameCameraPresenter = presenter

    /**
     * The cast holds because FragmentAddCameraNameBinding is the class passed to the ABaseFragment
     * constructor.
     */
    private val binding get() = viewBinding as FragmentAddCameraNameBinding

    private val args by navArgs<NameCameraFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the watcher below is attached. If the presenter sets the default name
        // synchronously, that text is not passed back through onCameraNameChanged.
        presenter.createDefaultNameByLocationId(args.createdCamera.locationId)
        StatHelper.send("Камеры. Подключение камеры. Имя камеры. Форма")
        binding.run {
            setLoadingView(flLoader)
            // If the camera has no id, a click does nothing and the flow stays on this screen.
            fun launchNext() {
                args.createdCamera.id?.let { presenter.onNextClicked(it) }
            }
            tilNameCamera.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // The whole current text is sent after each edit, not just the changed range.
                override fun afterTextChanged(s: Editable?) = presenter.onCameraNameChanged(s.toString())
            })
            with(binding.btnNext) {
                // This reads the same flag as launchNextFragment, so the label matches where the
                // click leads.
                setText(if (resources.getBoolean(R.bool.enablePaymentMethod)) R.string.add_camera_btn_next else R.string.add_camera_name_btn_finish_connection)
                setOnClickListener { launchNext() }
            }
        }
    }

    override fun setDefaultCameraName(name: String) {
        binding.tilNameCamera.editText?.setText(name)
    }

    override fun showCameraNameError(enable: Boolean) {
        binding.tilNameCamera.run {
            val newError = if (enable) getString(R.string.camera_name_length_error)
                else null
            // The error is assigned only when the message actually changes, so repeated calls with
            // the same state leave the layout untouched.
            if (error != newError) error = newError
        }
    }

    override fun enableNextBtn(enable: Boolean) {
        binding.btnNext.isEnabled = enable
    }

    override fun launchNextFragment() {
        if (resources.getBoolean(R.bool.enablePaymentMethod)) launchPaymentMethod()
        else launchComplete()
    }

    /**
     * Passes the same Camera object on, so the next screen receives what this one received.
     */
    private fun launchPaymentMethod() {
        findNavController().navigate(
            NameCameraFragmentDirections.actionNameCameraToPaymentMethod(args.createdCamera)
        )
    }

    private fun launchComplete() {
        findNavController().navigate(
            NameCameraFragmentDirections.actionNameCameraToCompleteAddingCamera(args.createdCamera)
        )
    }
}
