/*
 * Renders the installation-location step of adding a camera and forwards user input to
 * InstallationLocationPresenter. Typing in either the location field or the pickup-point field
 * asks the presenter to validate both values, and the presenter answers through enableBtnNext,
 * showPickupBlock and the list setters. Pickup text is sent only while the pickup block is visible
 * and is null otherwise, so a hidden block is distinguishable from an empty one. Next passes the
 * chosen location text, that pickup value and the id of the camera from the navigation arguments.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentInstallationLocationBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.Location

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class InstallationLocationFragment : ABaseFragment(FragmentInstallationLocationBinding::class.java),
                                     IInstallationLocationView {

    /**
     * The injected instance also serves as the Moxy presenter field. providePresenter hands that
     * same instance to Moxy instead of letting Moxy construct one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: InstallationLocationPresenter

    @ProvidePresenter
    fun providePresenter(): InstallationLocationPresenter = presenter

    private val args: InstallationLocationFragmentArgs by navArgs()

    /**
     * Casts the base fragment's viewBinding to this screen's binding type, which matches the class
     * passed to ABaseFragment.
     */
    private val binding: FragmentInstallationLocationBinding
        get() = viewBinding as FragmentInstallationLocationBinding

    override fun initViews(view: View) {
        super.initViews(view)

        binding.tilLocation.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                presenter.validate(s.toString(), if (binding.llPickupPoint.visibility == View.VISIBLE) binding.tilPickupPoint.editText?.text.toString() else null)
            }
        })

        binding.tilPickupPoint.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                presenter.validate(binding.tilLocation.editText?.text.toString(), s.toString())
            }
        })

        binding.btnNext.setOnClickListener {
            presenter.onBtnNextClicked(binding.actvLocation.text.toString(),
                                       if (binding.llPickupPoint.visibility == View.VISIBLE) binding.tilPickupPoint.editText?.text.toString() else null,
                                       args.createdCamera.longId)
        }
    }

    override fun showLoadingProgress(show: Boolean) {
        binding.clLoader.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * changed is computed before the visibility is updated, and revalidation runs only when the
     * visibility actually flips. Hiding or showing the block changes which pickup value counts but
     * fires no text watcher. Example: with the block hidden, showPickupBlock(true) validates with
     * the current pickup text, and a second showPickupBlock(true) does nothing.
     */
    override fun showPickupBlock(show: Boolean) {
        val changed = show != (binding.llPickupPoint.visibility == View.VISIBLE)
        binding.llPickupPoint.visibility = if (show) View.VISIBLE else View.GONE

        if (changed) presenter.validate(binding.tilLocation.editText?.text.toString(), if (show) binding.tilPickupPoint.editText?.text?.toString() else null)
    }

    override fun setPickupData(locations: List<Location>) {
        // The dropdown shows only each location's name, in list order. Every call sets a new
        // adapter that replaces the previous one.
        binding.actvPickupPoint.setAdapter(ArrayAdapter(requireContext(), R.layout.list_item, locations.map { it.locationName }.toList()))
    }

    override fun enableBtnNext(enable: Boolean) {
        binding.btnNext.isEnabled = enable
    }

    override fun setLocations(locations: List<Location>) {
        binding.actvLocation.setAdapter(ArrayAdapter(requireContext(), R.layout.list_item, locations.map { it.locationName }.toList()))
    }

    override fun launchEnterName(camera: Camera) {
        findNavController().navigate(InstallationLocationFragmentDirections.actionInstallationLocationToNameCamera(camera))
    }

    override fun launchTokenInfo(location: Location, camera: Camera) {
        findNavController().navigate(InstallationLocationFragmentDirections.actionInstallationLocationToToken(camera, location))
    }
}
