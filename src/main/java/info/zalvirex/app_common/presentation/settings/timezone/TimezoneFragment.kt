/*
 * Shows the timezone settings screen inside the camera settings flow. It passes the camera from
 * the navigation arguments to the presenter, wires the timezone picker's selection and dialog
 * callbacks to the presenter, and turns presenter calls into picker updates or a wait label. Title
 * changes, camera updates and loading progress are delegated to the enclosing flow fragment.
 */
package info.zalvirex.app_common.presentation.settings.timezone

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import info.zalvirex.app_common.databinding.FragmentTimezoneBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.TimezoneEntity
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TimezoneFragment :
    ABaseFragment(FragmentTimezoneBinding::class.java), ITimezoneView {

    /**
     * Filled by dependency injection. providePresenter hands this same instance to Moxy, which
     * then binds it back through the presenter binder.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: TimezonePresenter

    private val args: TimezoneFragmentArgs by navArgs()

    // The fragment is hosted by a NavHostFragment inside the settings flow fragment
    private val flowFragment: CamSettingsFlowFragment
        get() = (requireParentFragment() as NavHostFragment).requireParentFragment() as CamSettingsFlowFragment

    private val binding: FragmentTimezoneBinding get() = viewBinding as FragmentTimezoneBinding

    @ProvidePresenter
    fun providePresenter(): TimezonePresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate on every creation, including re-creation, because navArgs
        // re-reads the camera from the fragment's arguments bundle.
        presenter.camera = args.camera
    }

    override fun initViews(view: View) {
        super.initViews(view)
        (findNavController().currentDestination?.label as? String)?.let {
            // Reached only when the destination label is a String. A null label or another
            // CharSequence type leaves the flow title unchanged.
            flowFragment.updateTitle(it)
        }

        binding.timezoneCameraView.apply {
            onTimezoneSelectedListener = { presenter.onChangeTimeZone(it) }
            onDialogShowingChangedListener = { presenter.onDialogShowingChanged(it) }
        }
    }

    override fun update(camera: Camera) {
        // The updated camera is handed up to the flow fragment and is not kept by this screen.
        flowFragment.onCameraUpdated(camera)
    }

    override fun wait(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden label takes no layout space.
        binding.tvWait.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setTimezones(timezones: List<TimezoneEntity>) {
        binding.timezoneCameraView.allTimezones = timezones
    }

    override fun showTimezone(timezone: TimezoneEntity) {
        binding.timezoneCameraView.selectedTimezone = timezone
    }

    override fun showLoadingProgress(show: Boolean) {
        // Progress is shown by the flow fragment rather than by this screen's own layout.
        flowFragment.showLoadingProgress(show)
    }
}
