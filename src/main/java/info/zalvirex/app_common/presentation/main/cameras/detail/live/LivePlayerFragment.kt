/*
 * Plays a camera's live stream with a list of the user's other cameras, archive and events buttons
 * and a trial banner, and rearranges that layout for portrait, landscape and picture-in-picture.
 * The presenter gets the camera id in onCreate and loads the camera in onViewCreated. It then
 * calls back through the view methods, which update widgets or navigate elsewhere. The layout
 * params of the container, camera list and empty view are captured in initViews so portrait can
 * restore them after landscape replaces them. Orientation changes and the player's bottom-layout
 * size changes both end in updateContainerParams, which then rebinds the camera list. PiP params
 * are enabled in onStart once the player has been laid out, and disabled in onStop.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.live

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.MaterialToolbar

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.GlideApp
import info.zalvirex.app_common.databinding.ActivityCamLiveBinding
import info.zalvirex.app_common.domain.PermissionsChecker
import info.zalvirex.app_common.presentation.app.AppActivity
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_common.presentation.main.MainFlowFragment
import info.zalvirex.app_common.presentation.main.cameras.detail.common.ABasePlayerFragment
import info.zalvirex.app_common.presentation.main.cameras.players.live.ILivePlayerView
import info.zalvirex.app_common.presentation.main.cameras.players.live.LivePlayerFrame
import info.zalvirex.app_common.presentation.main.cameras.ptz.PtzController
import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment
import info.zalvirex.app_domain.billing.ArchiveStatus
import info.zalvirex.app_domain.cameras.Camera

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.Tools
import soft.eac.listdelegate.AListAdapter
import soft.eac.listdelegate.initDefaultAdapter

class LivePlayerFragment : ABasePlayerFragment<ILivePlayerView>(
    ActivityCamLiveBinding::class.java
), ILiveCameraView {

    /**
     * Arguments are read lazily; cameraId is first read in onCreate.
     */
    private val argsBundle by navArgs<LivePlayerFragmentArgs>()

    /**
     * Must be injected before onCreate calls providePresenter, or the lateinit access throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LiveCameraPresenter

    /**
     * Moxy takes the presenter from here, so it reuses the injected instance instead of building a
     * new one.
     */
    @ProvidePresenter
    fun providePresenter(): LiveCameraPresenter = presenter


    //region Views

    private val binding: ActivityCamLiveBinding
        get() = viewBinding as ActivityCamLiveBinding

    /**
     * Last list given to setData. It is null until the first call and is kept so
     * updateContainerParams can resubmit it.
     */
    private var cameras: List<Camera>? = null
    /**
     * Both stay null until onCreateOptionsMenu runs. Every use goes through a safe call, so
     * earlier calls do nothing.
     */
    private var camsItem: MenuItem? = null
    private var optimizationModeItem: MenuItem? = null
    /**
     * Clicking a list row sends that camera to the presenter.
     */
    private val adapter: AListAdapter<Camera, AListAdapter.DefaultViewHolder<Camera>> by lazy {
        initDefaultAdapter(
            false,
            { LiveCameraListItemView(this, GlideApp.with(this@LivePlayerFragment)) },
            { camera: Camera -> providePresenter().onCameraClicked(camera) }
        )
    }

    override fun providePlayer(): LivePlayerFrame = binding.playerView

    override fun provideToolbar(): MaterialToolbar = binding.transparentToolbar

    /**
     * Snapshots from saveContainersParams, restored by the portrait branch of
     * updateContainerParams.
     */
    private var paramsConteiner: ViewGroup.LayoutParams? = null
    private var paramsRecyclerView: ViewGroup.LayoutParams? = null
    private var paramsEmptyView: ViewGroup.LayoutParams? = null
    /**
     * Width and height are stored apart because landscape changes the very LayoutParams object
     * that paramsRecyclerView points to, which overwrites its sizes.
     */
    private var paramsRecyclerViewSize: Pair<Int, Int>? = null
    /**
     * Null until saved. configViewOrientation shows the banner only when this is true.
     */
    private var paramsBannerMessageVisibility: Boolean? = null

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before loadCamera in onViewCreated, so the presenter knows which camera to
        // load.
        providePresenter().setCamId(argsBundle.cameraId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        providePresenter().loadCamera()
    }

    override fun initViews(view: View) {
        // Runs before super.initViews, so the snapshot holds the params as they stand before
        // anything else touches these views. If these fields were still null, the portrait restore
        // would pass null layout params to the views.
        saveContainersParams()
        super.initViews(view)

        with(binding) {
            ervCameras.adapter = adapter

            btnArchive.setOnClickListener {
                // The !! throws if the player's presenter has no archive status yet.
                providePresenter().onArchiveClicked(providePlayer().presenter.archiveStatus!!)
            }

            btnEvents.setOnClickListener {
                presenter.onShowEvents()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        with(providePlayer()) {
            // Re-applies the container layout when the player's bottom area changes size. This is
            // skipped in PiP, where the panel is hidden.
            setBottomLayoutSizeListener {
                if (!appActivity.hasPictureInPictureMode())
                    updateContainerParams(isLandscape = !isPortrait())
            }

            setOnPiPClickListener {
                // PiP starts only when the permission check passes; otherwise the click does
                // nothing.
                if (PermissionsChecker.canDrawPiP(it.context)) {
                    appActivity.runPiP()
                }
            }
            //Включаем pip mode после инициализации player и view
            if (ViewCompat.isLaidOut(this).not() ||
                this.isLayoutRequested
            ) {
                // If the player has not been laid out yet, enabling PiP params waits for the first
                // layout pass. The listener removes itself so it runs only once.
                this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        leftWas: Int,
                        topWas: Int,
                        rightWas: Int,
                        bottomWas: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        if (PermissionsChecker.canDrawPiP(v.context)) {
                            appActivity.updatePictureInPictureParams(true)
                            Log.i(className, "Pip mode has been enabled")
                        }
                    }
                })
            } else {
                if (PermissionsChecker.canDrawPiP(this.context)) {
                    appActivity.updatePictureInPictureParams(true)
                    Log.i(className, "Pip mode has been enabled")
                }
            }
        }

        // Restarted after the listeners are attached, so the first size change is already
        // observed.
        providePlayer().restart()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.player_btn_cam_list_menu, menu)
        camsItem = menu.findItem(R.id.action_cams)
        optimizationModeItem = menu.findItem(R.id.action_optimization)
        // The menu items exist only now, so their visibility is applied here as well as from
        // setData.
        changeCamerasVisibility()
    }

    override fun onStop() {
        // Undoes what onStart enabled, so PiP is not offered while the fragment is stopped.
        if (PermissionsChecker.canDrawPiP(requireContext())) {
            appActivity.updatePictureInPictureParams(false)
            Log.i(className, "Pip mode has been disabled")
        }
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //Переключаем видимость списка камер или режим оптимизации
        when (item.itemId) {

            // Ids are taken from the stored items. Before the menu exists both branches are null,
            // so no id matches and the call falls through to else.
            camsItem?.itemId -> {
                // Toggles the panel: a visible panel is hidden, and a hidden one is shown.
                changeContentPanelVisibility(isVisible = binding.llContainer.visibility != View.VISIBLE)
                return true
            }

            optimizationModeItem?.itemId -> {
                // A checkable item does not flip its own check mark, so it is flipped here before
                // the new value is sent to the presenter.
                item.isChecked = !item.isChecked
                presenter.onOptimizationModeChanged(item.isChecked)
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }


    //region PiP

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // Entering PiP always gives false, which hides the panel. Leaving PiP gives true only if
        // the panel is currently hidden. For example, a panel hidden on entry is shown again on
        // exit.
        val isVisible = isInPictureInPictureMode.not() && binding.llContainer.visibility != View.VISIBLE
        changeContentPanelVisibility(isVisible)

        // Player controls are hidden while in PiP.
        providePlayer().changeUiVisibility(visible = isInPictureInPictureMode.not())
    }

    //endregion


    //region Orientation

    override fun onPortrait() {
        super.onPortrait()

        // In portrait the player fills the parent but sits above llContainer, so the camera strip
        // stays below the video.
        providePlayer().apply {
            (this as ViewGroup).layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            ).apply {
                addRule(RelativeLayout.ABOVE, R.id.llContainer)
            }
            setFullscreenButtonsMode(false)

            onPortrait()
        }

        configViewOrientation(resources.configuration.orientation)
        // Container changes are skipped in PiP, since the window is too small for the panel.
        if (appActivity.hasPictureInPictureMode().not()) {
            changeCamerasVisibility()
            updateContainerParams(isLandscape = false)
        }
    }

    override fun onLandscape() {
        super.onLandscape()

        // In landscape the player takes the whole parent, and the container overlays it on the
        // right.
        providePlayer().apply {
            (this as ViewGroup).layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            setFullscreenButtonsMode(true)

            onLandscape()
        }

        // The orientation is read from the current configuration rather than from the callback
        // that triggered this method.
        configViewOrientation(resources.configuration.orientation)
        if (appActivity.hasPictureInPictureMode().not()) {
            changeCamerasVisibility()
            updateContainerParams(isLandscape = true)
        }
    }

    private fun configViewOrientation(orientation: Int) {
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        configRecyclerView(isLandscape)

        // In landscape the buttons are removed, and the banner appears only in portrait and only
        // if it was last shown.
        binding.llButtons.visibility = if (isLandscape) View.GONE else View.VISIBLE
        binding.flBannerMessage.visibility =
            if (isLandscape.not() && paramsBannerMessageVisibility == true) View.VISIBLE else View.GONE
    }

    //endregion


    //region Notifications

    override fun checkForNotificationPermission() {
        // Does nothing when the fragment is detached.
        val context = context ?: return

        if (PermissionsChecker.isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS)) {
            return
        }

        // When a rationale is due, a snackbar offers the app's system settings page instead of the
        // permission dialog.
        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            val action = object : Action {
                override fun getButtonText(): String = getString(R.string.action_allow)

                override fun execute() {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", context.packageName, null)
                    })
                }
            }
            showSnack(messageId = R.string.need_notification_permission, action = action)
            return
        }

        // The result is ignored, because the launcher's callback is empty.
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Registered while the fragment is being constructed, which the Activity Result API requires
     * before the fragment is created.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }

    //endregion


    //region Mvp view

    override fun changeArchiveButtonsState(state: ArchiveStatus) {
        with(binding) {
            // The progress bar is hidden once a status arrives.
            pbButtons.visibility = View.GONE
            btnEvents.apply {
                // Events are enabled only for ENABLED and hidden for the payment, tariff and
                // NO_B2O states. For example, NO_B2O hides Events but shows an enabled Archive
                // button.
                isEnabled = state == ArchiveStatus.ENABLED
                visibility = if (state == ArchiveStatus.NEED_PAYMENT || state == ArchiveStatus.NEED_SELECT_TARIFF ||
                    state == ArchiveStatus.NO_B2O
                )
                    View.GONE
                else View.VISIBLE
            }

            btnArchive.apply {
                // The when is used as a value, so it must cover every ArchiveStatus; adding a
                // status requires a new branch here.
                text = when (state) {
                    ArchiveStatus.NO_ARCHIVE -> getString(R.string.no_archive)
                    ArchiveStatus.ENABLED, ArchiveStatus.NO_B2O -> getString(R.string.archive)
                    ArchiveStatus.NEED_PAYMENT -> getString(R.string.action_pay)
                    ArchiveStatus.NEED_SELECT_TARIFF -> getString(R.string.get_archive)
                }
                // Only NO_ARCHIVE disables the archive button. The pay and tariff states keep it
                // clickable so onArchiveClicked can route to those screens.
                isEnabled = state != ArchiveStatus.NO_ARCHIVE
                visibility = View.VISIBLE
            }

            binding.btnEvents.isEnabled = state == ArchiveStatus.ENABLED
        }
    }

    override fun setData(cameras: List<Camera>) {
        // The adapter gets its own mutable copy. The visibility check below counts the adapter's
        // items, so the data must be set first.
        adapter.setDataSet(cameras.toMutableList())
        this.cameras = cameras
        changeCamerasVisibility()
    }

    override fun launchArchive(camId: String) {
        findNavController().navigate(
            LivePlayerFragmentDirections.actionLivePlayerFragmentToArchivePlayerFragment(camId)
        )
    }

    /**
     * Opens the main flow at its events destination for this camera.
     */
    override fun launchEvents(camId: String) =
        findNavController().navigate(
            R.id.action_livePlayerFragment_to_mainFlowFragment,
            MainFlowFragment.createBundle(MainFlowFragment.Destination.EVENTS, camId)
        )

    override fun launchCamSettings(camId: Long) {
        findNavController().navigate(
            LivePlayerFragmentDirections.actionLivePlayerFragmentToCamSettingsFlowFragment(
                CamSettingsFlowFragment.ShowMode.SETTINGS,
                camId
            )
        )
    }

    override fun enableSelfNotify(enable: Boolean) {
        providePlayer().changeSelfNotifyVisibility(enable)
    }

    override fun enableCamSettings(enable: Boolean) {
        providePlayer().changeSettingsVisibility(enable)
    }

    override fun setOptimizationMode(mode: Boolean) {
        optimizationModeItem?.let { it.isChecked = mode }
    }

    override fun launchPaymentScreen() {
        with(findNavController()) {
            navigate(
                R.id.action_livePlayerFragment_to_mainFlowFragment,
                MainFlowFragment.createBundle(MainFlowFragment.Destination.PAYMENTS)
            )
        }
    }

    override fun showBannerArchiveTrial(message: String?) {
        // In landscape this returns early, leaving both the banner and
        // paramsBannerMessageVisibility unchanged.
        if (isPortrait().not()) return //В альбомной ориентации баннер не показываем

        // A null or empty message hides the banner.
        binding.flBannerMessage.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvBannerMessage.text = message

        // Remembered so configViewOrientation can restore the banner after a rotation.
        paramsBannerMessageVisibility = binding.flBannerMessage.visibility == View.VISIBLE
    }

    override fun showBannerArchiveTrial(messageId: Int) = showBannerArchiveTrial(
        message = getString(messageId)
    )

    override fun launchTariffListScreen() {
        // Billing comes from the camera held by the player's presenter. Without it, a toast is
        // shown instead of navigating.
        val cameraBilling = providePlayer().presenter.camera?.cameraBilling

        if (cameraBilling == null) {
            toast(getString(R.string.billing_error))
            return
        }

        findNavController().navigate(
            LivePlayerFragmentDirections.actionLivePlayerFragmentToTariffListFragment(
                cameraBilling = cameraBilling
            )
        )

    }

    override fun setSelfNotify(enable: Boolean) {
        providePlayer().setSelfNotify(enable)
    }

    override fun setPtzAction(ptzAction: ((action: PtzController.Action) -> Unit)?, isInverseButtons: Boolean) =
        providePlayer().setPtzAction(ptzAction, isInverseButtons)

    //endregion


    private val appActivity get() = requireActivity() as AppActivity

    /**
     * Used as the log tag for PiP messages.
     */
    private val className = javaClass.name

    //region Кастомизация layout под различные ориентации

    private fun configRecyclerView(isLandscape: Boolean) {
        //Конфигурация recycler view в зависимости от ориентации телефона (гор-вертикально)
        binding.ervCameras.apply {
            // In landscape the list runs vertically down the side panel; in portrait it is a
            // horizontal strip.
            layoutManager = LinearLayoutManager(
                requireContext(),
                if (isLandscape) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
                false
            )
            setHasFixedSize(true)
            setItemViewCacheSize(50)
        }
    }

    /**
     * Each elvis return stops the save early. If the container has no params, nothing is stored.
     * If the list has none, the size, banner and empty-view snapshots are skipped.
     */
    private fun saveContainersParams() {
        //Чтобы управлять параметрами камей в зависимости от ориентации аккуратно храним параметры
        paramsConteiner = binding.llContainer.layoutParams ?: return
        paramsRecyclerView = binding.ervCameras.layoutParams ?: return
        paramsRecyclerViewSize = paramsRecyclerView?.let { it.width to it.height }
        paramsBannerMessageVisibility = binding.flBannerMessage.visibility == View.VISIBLE
        paramsEmptyView = binding.emptyView.layoutParams
    }

    private fun updateContainerParams(isLandscape: Boolean) {
        val context = requireContext()

        if (isLandscape) {

            // The container is pinned to the right, with a bottom margin equal to the control
            // panel height plus 16dp. For example, a 120px panel at density 2 gives a margin of
            // 120 + 32 = 152px.
            binding.llContainer.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                setMargins(
                    0, 0, 0,
                    providePlayer().getControlPanelHeight() + Tools.dp2px(16f, context).toInt()
                )
            }
            binding.llContainer.apply {
                val leftPadding = Tools.dp2px(30f, context).toInt()
                val topPadding = Tools.dp2px(40f, context).toInt()
                val rightPadding = Tools.dp2px(15f, context).toInt()
                setPadding(leftPadding, topPadding, rightPadding, 0)
                orientation = LinearLayout.VERTICAL
                background = AppCompatResources.getDrawable(context, R.drawable.black_horizontal_gradient_t2b)
            }

            //проследить зависимости от binding.ervCameras
            val p = binding.ervCameras.layoutParams ?: return
            p.width = ViewGroup.LayoutParams.WRAP_CONTENT
            p.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.ervCameras.layoutParams = p
            binding.emptyView.layoutParams = p

        } else {
            // Restores the portrait params saved at initViews and clears the landscape padding.
            binding.llContainer.layoutParams = paramsConteiner
            // Puts back the width and height that the landscape branch overwrote on the shared
            // object.
            paramsRecyclerViewSize?.let { (w, h) -> paramsRecyclerView?.apply { width = w; height = h } }
            binding.ervCameras.layoutParams = paramsRecyclerView
            binding.emptyView.layoutParams = paramsEmptyView
            binding.llContainer.setPadding(0, 0, 0, 0)
        }

        // Resubmitting the data rebinds the items for the new layout and recomputes visibility
        // through setData.
        cameras?.let {
            setData(it)
        }
    }

    private fun changeCamerasVisibility() {
        with(binding) {
            // The count is taken from the adapter, so it reflects the last setData call.
            val camsCount = adapter.getDataSet().size

            // With one camera, the list container is hidden, the cameras menu item is hidden, and
            // the panel stays visible only in portrait. With two or more, the panel is visible in
            // both orientations.
            flCamListContainer.visibility = if (camsCount > 1) View.VISIBLE else View.GONE
            camsItem?.isVisible = isPortrait().not() && camsCount > 1
            // The optimization toggle appears only in portrait.
            optimizationModeItem?.isVisible = isPortrait()

            changeContentPanelVisibility(isVisible = isPortrait() || camsCount > 1)
        }
    }

    private fun changeContentPanelVisibility(isVisible: Boolean) {
        with(binding) {
            llContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    //endregion
}
