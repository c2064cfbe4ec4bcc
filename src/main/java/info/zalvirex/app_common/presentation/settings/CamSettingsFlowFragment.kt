/*
 * Hosts the camera settings flow: a toolbar, a chip row for picking a camera, and a nested
 * navigation host that shows either the settings or the shares screen, depending on showMode. The
 * presenter sends the camera list to onCamsComplete. That method fills the chips, picks the
 * selected camera and reports it back through onInitCamera or onCameraChanged. updateCamera and
 * updateNotify pass fresh data down to whichever child screens of the nested host implement the
 * matching view interface. selectedCamId is resolved in onCreate, before any view exists, so it
 * can steer which chip onCamsComplete selects. Across recreation, the camera id, chip visibility
 * and toolbar title are saved and restored.
 */
package info.zalvirex.app_common.presentation.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentCamSettingsFlowBinding
import info.zalvirex.app_common.presentation.common.activities.ABaseActivity
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.settings.schedule.INotifySettingsView
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.Camera
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class CamSettingsFlowFragment : ABaseFragment(
    FragmentCamSettingsFlowBinding::class.java
), ICamSettingsView {

    companion object {
        private const val SAFE_ARG_CAMERA_ID = "camId"
        private const val SAFE_ARG_SHOW_MODE = "showMode"
        private const val ARG_SHOW_CAMERAS = "ARG_SHOW_CAMERAS"
        private const val ARG_TITLE = "ARG_TITLE"
    }

    enum class ShowMode { SETTINGS, SHARES }

    private val args: CamSettingsFlowFragmentArgs by navArgs()

    private val binding: FragmentCamSettingsFlowBinding
        get() = viewBinding as FragmentCamSettingsFlowBinding

    /**
     * Holds the last non-null notify passed to updateNotify, and stays null until then.
     */
    var camNotify: CamNotify? = null
        private set

    @Inject
    @InjectPresenter
    lateinit var presenter: CamSettingsPresenter

    /**
     * A value of 0 means there is no preferred camera, so onCamsComplete selects the first one.
     * Chip changes keep this in sync with the current selection.
     */
    var selectedCamId: Long = 0

    /**
     * Distinct, non-blank addresses from the last camera list. They are collected before B2B
     * cameras are filtered out, so those cameras' addresses are included.
     */
    var addresses: List<String> = listOf()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera id comes from the saved state when present, then the fragment arguments,
        // otherwise from the navArgs delegate.
        selectedCamId = savedInstanceState?.takeIf { it.containsKey(SAFE_ARG_CAMERA_ID) }
            ?.getLong(SAFE_ARG_CAMERA_ID) ?: getArgCameraId()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs only on recreation. The chip row defaults to visible, and the toolbar title is
        // set only when one was saved.
        savedInstanceState?.let { bundle ->
            binding.camsChipGroup.isVisible = bundle.getBoolean(ARG_SHOW_CAMERAS, true)
            bundle.getString(ARG_TITLE)?.let { title -> binding.toolbar.title = title }
        }

        val navController = findNavFragment().navController
        navController.apply {
            // The graph is inflated in code so that its start destination can follow showMode. For
            // example, SHARES opens camSharedFragment first.
            graph = navInflater.inflate(R.navigation.nav_graph_cam_settings).apply {
                setStartDestination(when (args.showMode) {
                    ShowMode.SHARES -> R.id.camSharedFragment
                    ShowMode.SETTINGS -> R.id.camSettingsFragment
                })
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The id is written only when the chip group currently has a selection with a non-null id.
        // Otherwise onCreate falls back to the arguments.
        selectedCamera?.longIdOrNull?.let { outState.putLong(SAFE_ARG_CAMERA_ID, it) }
        outState.putSerializable(SAFE_ARG_SHOW_MODE, args.showMode)
        outState.putBoolean(ARG_SHOW_CAMERAS, binding.camsChipGroup.isVisible)
        outState.putString(ARG_TITLE, binding.toolbar.title.toString())
    }

    override fun initViews(view: View) {
        setLoadingView(binding.flWait)
        binding.toolbar.apply {
            // This fragment is not itself a NavHostFragment, so this resolves the enclosing
            // controller, not the nested one from findNavFragment.
            val navHostController = findNavController()
            setupWithNavController(navHostController)
            (activity as? ABaseActivity)?.setSupportActionBar(this)
        }
    }

    @ProvidePresenter
    fun providePresenter(): CamSettingsPresenter = presenter

    private fun getArgCameraId(): Long {
        return arguments?.let { safeArgs -> CamSettingsFlowFragmentArgs.fromBundle(safeArgs) }?.camId
            ?: args.camId
    }

    /**
     * The child fragment manager of this nested host holds the settings screens that updateCamera
     * and updateNotify address.
     */
    private fun findNavFragment(): NavHostFragment =
        binding.fcvContainerSettings.getFragment<NavHostFragment>()

    override fun onCamsComplete(cams: List<Camera>?) {
        binding.camsChipGroup.clear()
        val modifyCams = cams.orEmpty().toMutableList()
        addresses = modifyCams.filter { !it.address.isNullOrBlank() }.map { it.address!! }.distinct()
        // B2B cameras never get a chip. If only B2B cameras arrive, the empty view is shown.
        modifyCams.removeAll { it.isB2b }
        binding.emptyView.isVisible = modifyCams.isEmpty()
        if (modifyCams.isNotEmpty()) {
            // Example: with selectedCamId 5 and cameras 3 and 5, camera 5 alone is marked
            // selected. If 5 is absent, this step marks nothing as selected.
            if (selectedCamId > 0) {
                modifyCams.firstOrNull { it.longId == selectedCamId }?.let { cam ->
                    modifyCams.forEach { it.isSelected = false }
                    cam.isSelected = true
                    selectedCamId = cam.longId
                }
            } else modifyCams.first().isSelected = true
            modifyCams.forEach { cam -> binding.camsChipGroup.addCamera(cam) }
        }
        binding.camsChipGroup.apply {
            this.cams = modifyCams
            // A null camera resets selectedCamId to 0, so the next list selects the first camera.
            onChangeCamera = { camera ->
                presenter.onCameraChanged(camera)
                selectedCamId = camera?.longIdOrNull ?: 0
            }
            // The presenter is told about the initial selection each time a new list is applied.
            selectedCamera?.let { cam ->
                presenter.onInitCamera(cam)
                selectedCamId = cam.longId
            }

            show()
        }
    }

    override fun updateCamera(camera: Camera?) {
        // A null camera is ignored, and no child screen is updated.
        camera ?: return
        findNavFragment()
            .childFragmentManager.fragments
            .forEach { fragment ->
                if (fragment is ISettingsView) {
                    fragment.update(camera)
                }
            }
    }

    override fun updateNotify(camId: Long, notify: CamNotify?) {
        notify ?: return
        // The presenter is informed before the value is cached and passed on to the child screens.
        presenter.onNotifyChanged(camId, notify)
        camNotify = notify
        findNavFragment()
            .childFragmentManager
            .fragments
            .forEach { fragment ->
                if (fragment is INotifySettingsView) {
                    fragment.updateNotify(notify)
                }
            }
    }

    val selectedCamera: Camera?
        get() = binding.camsChipGroup.selectedCamera

    fun onCameraUpdated(camera: Camera) {
        binding.camsChipGroup.update(camera)
    }

    fun updateTitle(title: String?) { binding.toolbar.setTitle(title) }

    fun showCamerasList(isVisible: Boolean) {
        binding.camsChipGroup.isVisible = isVisible
    }

    fun removeCamera(camera: Camera) { binding.camsChipGroup.remove(camera) }
    fun showMainContainer() { binding.fcvContainerSettings.isVisible = true }
}
