/*
 * Shows one camera's settings and sends the user's edits and taps to CamSettingsPresenter, which
 * answers through the ICamSettingsView methods in this class. A private State is chosen in
 * changeState from demo mode and the camera's master and rename rights. Assigning it re-runs the
 * enable pass and then the visibility pass, so every redraw starts from one known layout. While
 * update and updateNotify fill views from incoming data, they set isInitMode, and the listeners
 * that check it ignore those changes. A single dialog slot allows at most one dialog at a time,
 * and a dismiss listener frees it; screen changes go through findNavController and flowFragment.
 */
package info.zalvirex.app_common.presentation.settings.cam

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentCamSettingsBinding
import info.zalvirex.app_common.presentation.common.SimpleAlertDialogView
import info.zalvirex.app_common.presentation.main.other.billing_management.CameraDeleteDialog
import info.zalvirex.app_common.presentation.omnipt.PTSettingsFragment
import info.zalvirex.app_common.presentation.settings.ANotifySettingsFragment
import info.zalvirex.app_common.presentation.settings.common.CheckSettingsView
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.Location
import info.zalvirex.app_domain.cameras.configuration.ParametersGroup
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.ATextWatcher
import javax.inject.Inject

class CamSettingsFragment: ANotifySettingsFragment(FragmentCamSettingsBinding::class.java),
    ICamSettingsView {

    /**
     * DEFAULT_VISIBILITY is false, so the reset pass hides views and the state pass shows them
     * with !DEFAULT_VISIBILITY.
     */
    companion object {
        private const val DEFAULT_ENABLED = true
        private const val DEFAULT_VISIBILITY = false
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: CamSettingsPresenter
    @ProvidePresenter fun providePresenter() = presenter

    /**
     * Created once so that initCamera can remove and re-add the same object;
     * removeTextChangedListener only detaches the exact instance that was added.
     */
    private val watcher by lazy { object : ATextWatcher() {

        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            // Name text set while filling the view from a camera is not reported back as a user
            // rename.
            if (isInitMode) return
            presenter.onChangeName(requireCamera(), text)
        }

    } }


    /**
     * Shared by the delete confirmation and the Wi-Fi reset dialog; both return early while it is
     * non-null, and each dismiss listener sets it back to null.
     */
    private var dialog: AlertDialog? = null

    private val binding: FragmentCamSettingsBinding
        get() = viewBinding as FragmentCamSettingsBinding


    private enum class State {
        SHOW_SETTINGS, SHOW_NO_ACCESS, SHOW_RENAME, DEMO_MODE
    }

    /**
     * The setter runs on every assignment, even when the value is unchanged, and always updates
     * enabled flags before visibility.
     */
    private var state: State = State.SHOW_SETTINGS
        set(value) {
            field = value
            changeViewsEnableByState()
            drawViewsByState()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        flowFragment.showCamerasList(true)

        with(binding) {
            csvNotify.setOnSettings {
                if (state == State.DEMO_MODE) {
                    showToastDisabledInDemoMode()
                } else {
                    launchNotifySettings()
                }
            }
            // In demo mode the switch is flipped back with setChecked(!isChecked), so the user's
            // toggle does not stay.
            csvNotify.setOnChangeChecked { _, isChecked ->
                if (isInitMode) return@setOnChangeChecked
                if (state == State.DEMO_MODE) {
                    showToastDisabledInDemoMode()
                    csvNotify.setChecked(!isChecked)
                } else {
                    // Without a current camera the change is dropped and nothing is sent to the
                    // presenter.
                    val cam = getCamera() ?: return@setOnChangeChecked
                    presenter.setNotifyMain(cam.longId, requireNotify(), isChecked)
                }
            }

            csvAcceptAccess.setOnSettings {
                if (state == State.DEMO_MODE) {
                    showToastDisabledInDemoMode()
                } else {
                    launchShareSettings()
                }
            }

            csvWifiConfig.setOnSettings {
                if (state == State.DEMO_MODE) {
                    showToastDisabledInDemoMode()
                } else {
                    showWifiConfig(view.context)
                }
            }

            csvTimezone.setOnSettings {
                if (state == State.DEMO_MODE) {
                    showToastDisabledInDemoMode()
                } else {
                    presenter.onTimezoneClicked(requireCamera())
                }
            }

            // Tapping the serial number copies it to the clipboard; a blank field copies nothing
            // and shows no toast.
            with(tilCamSerialNumber) {
                editText?.let { editText ->
                    editText.setOnClickListener {
                        val text = editText.text
                        if (text.isNullOrBlank()) return@setOnClickListener
                        with(editText.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager) {
                            setPrimaryClip(ClipData.newPlainText("Serial Number:", text.toString()))
                            toast(R.string.copy_to_clipboard)
                        }
                    }
                }
            }

            with(tilAddress) {
                // The end icon is shown only if the layout is enabled at the moment onViewCreated
                // runs.
                isEndIconVisible = isEnabled
                val editText = this.editText as AutoCompleteTextView
                editText.setAdapter(ArrayAdapter(context, R.layout.list_item, flowFragment.addresses))
                // The end icon saves the typed address. Hiding the keyboard and clearing focus
                // happen in every case, including init mode and demo mode.
                setEndIconOnClickListener {
                    if (!isInitMode) {
                        if (state == State.DEMO_MODE) {
                            showToastDisabledInDemoMode()
                        } else {
                            val address = editText.text.toString()
                            presenter.onSavingAddress(requireCamera(), address)
                        }
                    }
                    hideKeyboard()
                    this@with.clearFocus()
                }
            }
            tilLocation.editText?.apply {
                // Unlike the name watcher, this one does not check isInitMode, so any text change
                // in the location field reaches the presenter.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        val camera = requireCamera()
                        val location = s.toString()
                        // The pickup point is sent only while its field is shown; for example,
                        // location "A" with the field hidden calls onLocationChanged(camera, "A",
                        // null).
                        val pickupPoint = if (tilPickupPoint.isVisible) {
                            tilPickupPoint.editText?.text.toString()
                        } else {
                            null
                        }
                        presenter.onLocationChanged(camera, location, pickupPoint)
                    }
                })
            }
            tilPickupPoint.editText?.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        val camera = requireCamera()
                        // An edit to the pickup point resends the current location text with it,
                        // so the presenter always gets both values together.
                        val location = tilLocation.editText?.text.toString()
                        val pickupPoint = s.toString()
                        presenter.onLocationChanged(camera, location, pickupPoint)
                    }
                })
            }

            btnRebootCamera.setOnClickListener {
                presenter.rebootCamera(requireCamera())
            }
            btnDeleteCamera.setOnClickListener {
                presenter.onDeleteCameraClicked(requireCamera())
            }
        }

        // Fills the views from data that is already available, since the presenter may have
        // nothing new to push when the view is recreated.
        getCamera()?.let { update(it) }

        getNotify()?.let { updateNotify(it) }
    }

    /**
     * The item is cast to Camera, so any other ISharedItem throws ClassCastException.
     * flowFragment.onCameraUpdated also runs while isInitMode is still true.
     */
    override fun update(item: ISharedItem) {
        isInitMode = true
        val camera = item as Camera
        initCamera(camera)
        flowFragment.onCameraUpdated(camera)
        isInitMode = false
    }

    override fun updateNotify(camNotify: CamNotify) {
        isInitMode = true
        val isEnabled = camNotify.isEnabled
        binding.csvNotify.apply {
            // setChecked is called only when the value differs, which avoids a redundant toggle on
            // the switch.
            if (isEnabled != isChecked) setChecked(isEnabled)
        }
        isInitMode = false
    }

    /**
     * The presenter is told about the camera first, then the state is set and the fields are
     * filled.
     */
    private fun initCamera(camera: Camera) {
        presenter.onInitCamera(camera)

        // Set visibility views for rename
        changeState(camera)

        with(binding) {
            // Camera name
            tilCamName.editText?.apply {
                // The watcher is detached while the text is set, so a programmatic rename never
                // reaches onChangeName. A null name leaves the field as it is.
                removeTextChangedListener(watcher)

                val name = camera.name
                if (name != null && text.toString() != name) {
                    setText(name)
                    // Moves the cursor to the end, for example to position 4 for "Gate".
                    setSelection(name.length)
                }

                addTextChangedListener(watcher)
            }

            // Serial number
            tilCamSerialNumber.apply {
                editText?.setText(camera.serialNumber)
                // The serial field is hidden when the number is null or empty.
                isVisible = !camera.serialNumber.isNullOrEmpty()
            }

            // Camera address
            tilAddress.editText?.setText(camera.address)

            // Pickup point
            tvPickupPoint.isGone = true
            // Each camera load hides the pickup point, and only showPickupPoint(true) brings it
            // back.
            tilPickupPoint.isGone = true
        }
    }

    /**
     * Replaces all existing rows. Each row is visible only when the current camera is master, and
     * all rows stay hidden if there is no camera.
     */
    override fun loadParametersGroups(groups: List<ParametersGroup>) {
        with(binding.llParametersGroups) {
            removeAllViews()

            groups.forEach { parameter ->
                val item = CheckSettingsView(context).apply {
                    setTitle(parameter.name)
                    setOnSettings { presenter.onParametersGroupClicked(requireCamera(), parameter) }
                    isVisible = getCamera()?.isMaster == true
                }
                addView(item)
            }
        }
    }

    override fun showCameraNameError(enable: Boolean) {
        binding.tilCamName.apply {
            val newError = if (enable) {
                getString(R.string.camera_name_length_error)
            } else {
                null
            }
            // The error is assigned only when it changes, so repeated calls with the same flag
            // leave the layout untouched.
            if (error != newError) error = newError
        }
    }

    /**
     * Does nothing when the fragment has no context or another dialog is already open.
     */
    override fun showConfirmDialogDeleteCamera(camera: Camera) {
        context?.let { ctx ->
            if (dialog == null) {
                val dialogView = CameraDeleteDialog(ctx)
                val listener = DialogInterface.OnDismissListener {
                    dialog = null
                }
                val titleTxt = resources.getString(R.string.dialog_delete_camera_title, camera.name)
                // The presenter is told first, and then the dialog is dismissed, which also frees
                // the dialog slot through the dismiss listener.
                dialogView.deleteClickListener = View.OnClickListener {
                    presenter.onDeleteCameraConfirmed(camera)
                    dialog?.dismiss()
                }
                dialogView.closeClickListener = View.OnClickListener {
                    dialog?.dismiss()
                }
                val description = getString(R.string.dialog_delete_camera_description)
                // Not cancelable, so the dialog closes only through its delete or close button.
                dialog = SimpleAlertDialogView.Companion.Builder(ctx, titleTxt, listener)
                    .setView(dialogView)
                    .setDescription(description)
                    .setCancelable(false)
                    .create()
                dialog?.show()
            }
        }
    }

    override fun deleteCamera(camera: Camera) {
        flowFragment.removeCamera(camera)
    }

    /**
     * The cameras list is hidden before moving to the detail screen.
     */
    override fun launchConfigParameter(camId: Long, group: ParametersGroup) {
        flowFragment.showCamerasList(false)
        findNavController().navigate(CamSettingsFragmentDirections.actionCamSettingsFragmentToConfigParameterFragment(camId, group))
    }

    override fun launchTimezoneScreen(camera: Camera) {
        flowFragment.showCamerasList(false)
        findNavController().navigate(CamSettingsFragmentDirections.actionCamSettingsFragmentToTimezoneFragment(camera))
    }

    override fun showSettingsScreen() {
        flowFragment.showMainContainer()
    }

    override fun showPickupPoint(show: Boolean) {
        binding.tilPickupPoint.isVisible = show
        binding.tvPickupPoint.isGone = !show
    }

    /**
     * Passing false to setText sets the chosen name without filtering the dropdown. A null
     * selection keeps whatever text is already there.
     */
    override fun setLocationsData(locations: List<Location>, selectedItem: Location?) {
        with(binding.actvLocation) {
            setAdapter(ArrayAdapter(requireContext(), R.layout.list_item, locations.map(Location::locationName)))
            if (selectedItem != null) {
                setText(selectedItem.locationName, false)
            }
        }
    }

    override fun setPickupPointData(locations: List<Location>, selectedItem: Location?) {
        with(binding.actvPickupPoint) {
            setAdapter(ArrayAdapter(requireContext(), R.layout.list_item, locations.map(Location::locationName)))
            if (selectedItem != null) {
                setText(selectedItem.locationName, false)
            }
        }
    }

    /**
     * Checked in order, so demo mode wins over everything. For example, a master camera in demo
     * mode gets DEMO_MODE, and a non-master camera with rename access gets SHOW_RENAME.
     */
    private fun changeState(camera: Camera) {
        state = when {
            presenter.isDemoMode -> State.DEMO_MODE
            !camera.isMaster && camera.isAccessRename -> State.SHOW_RENAME
            !camera.isMaster -> State.SHOW_NO_ACCESS
            else -> State.SHOW_SETTINGS
        }
    }

    /**
     * Everything is enabled first, so leaving demo mode undoes the earlier disabling. In demo mode
     * only the address field's inner edit text is disabled.
     */
    private fun changeViewsEnableByState() {
        with(binding) {
            llParameters.setEnabled(true)
            tilCamName.setEnabled(true)
            tilAddress.setEnabled(true)
            llFooter.setEnabled(true)
            btnRebootCamera.setEnabled(true)
            btnDeleteCamera.setEnabled(true)

            if (state == State.DEMO_MODE) {
                llParameters.setEnabled(false)
                tilCamName.setEnabled(false)
                tilAddress.editText?.setEnabled(false)
                llFooter.setEnabled(false)
                btnRebootCamera.setEnabled(false)
                btnDeleteCamera.setEnabled(false)
            }
        }
    }

    /**
     * Hides all views whose visibility depends on the state.
     *
     * Used only in drawViewsByState
     */
    private fun resetViewsVisibilityToDefault() {
        with(binding) {
            tvNoAccess.isVisible = DEFAULT_VISIBILITY
            tvCanRenameOnly.isVisible = DEFAULT_VISIBILITY
            llParameters.isVisible = DEFAULT_VISIBILITY
            tilCamName.isVisible = DEFAULT_VISIBILITY
            llFooter.isVisible = DEFAULT_VISIBILITY
            csvWifiConfig.isVisible = DEFAULT_VISIBILITY
            btnRebootCamera.isVisible = DEFAULT_VISIBILITY
            btnDeleteCamera.isVisible = DEFAULT_VISIBILITY
        }
    }

    /**
     * In SHOW_SETTINGS, the Wi-Fi, reboot and delete views depend on the camera and stay hidden
     * without one. For example, a Wi-Fi ONVIF camera shows Wi-Fi config but not reboot, and delete
     * appears only when the hasBilling resource is true.
     */
    private fun drawViewsByState() {
        resetViewsVisibilityToDefault()

        with(binding) {
            when (state) {
                // Demo mode shows Wi-Fi config and reboot whatever the camera is, but keeps delete
                // hidden.
                State.DEMO_MODE -> {
                    llParameters.isVisible = !DEFAULT_VISIBILITY
                    tilCamName.isVisible = !DEFAULT_VISIBILITY
                    llFooter.isVisible = !DEFAULT_VISIBILITY
                    btnRebootCamera.isVisible = !DEFAULT_VISIBILITY
                    csvWifiConfig.isVisible = !DEFAULT_VISIBILITY
                }
                State.SHOW_SETTINGS -> {
                    llParameters.isVisible = !DEFAULT_VISIBILITY
                    tilCamName.isVisible = !DEFAULT_VISIBILITY
                    llFooter.isVisible = !DEFAULT_VISIBILITY
                    getCamera()?.let { camera ->
                        csvWifiConfig.isVisible = camera.isWifiCamera
                        btnRebootCamera.isVisible = camera.isWifiCamera && !camera.isOnvif
                        btnDeleteCamera.isVisible = resources.getBoolean(R.bool.hasBilling)
                    }
                }
                State.SHOW_RENAME -> {
                    tvCanRenameOnly.isVisible = !DEFAULT_VISIBILITY
                    tilCamName.isVisible = !DEFAULT_VISIBILITY
                }
                State.SHOW_NO_ACCESS -> {
                    tvNoAccess.isVisible = !DEFAULT_VISIBILITY
                }
            }
        }
    }

    private fun launchNotifySettings() {
        findNavController().navigate(R.id.action_camSettingsFragment_to_notifySettingsFragment)
    }

    private fun launchShareSettings() {
        findNavController().navigate(R.id.action_camSettingsFragment_to_camSharedFragment)
    }

    /**
     * Reached from the Wi-Fi reset dialog's primary button and opens PT settings with
     * Destination.UP for the current camera.
     */
    private fun launchPTSettings() {
        flowFragment.showCamerasList(false)
        findNavController().navigate(CamSettingsFragmentDirections.actionCamSettingsFragmentToPTSettingsFragment(PTSettingsFragment.Destination.UP, requireCamera()))
    }

    private fun showToastDisabledInDemoMode() {
        toast(R.string.disabled_in_demo_mode)
    }

    /**
     * Ignored while any dialog is open. Pressing the primary button navigates first and then
     * dismisses, which frees the dialog slot.
     */
    private fun showWifiConfig(context: Context) {
        if (dialog != null) return

        val description = getString(R.string.camera_ptz_settings_reset_description)

        val title = getString(R.string.camera_ptz_settings_reset_title)
        val listener = DialogInterface.OnDismissListener { dialog = null }
        dialog = SimpleAlertDialogView.Companion.Builder(context, title, listener)
            .setPrimaryButton(getString(R.string.was_reset)) {
                launchPTSettings()
                dialog?.dismiss()
            }
            .setTopIcon(R.drawable.ic_ptz_camera_guid)
            .setDescription(description)
            .create()
        dialog?.show()
    }
}
