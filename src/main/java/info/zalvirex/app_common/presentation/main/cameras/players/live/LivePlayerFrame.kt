/*
 * Hosts the live camera player view: it forwards player readiness, camera changes, button taps and
 * screenshots to a LivePlayerPresenter, and applies the presenter's view commands to the
 * LiveControlPanel from the binding and to the preview overlay. The presenter is field-injected
 * and handed to Moxy through providePresenter, so injection has to happen before Moxy binds it.
 * Commands that need navigation, permissions or banners go to the hosting fragment, cast to
 * ILiveCameraView or LivePlayerFragment. A fixing dialog is held in a field so that only one is
 * open at a time.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.transition.TransitionManager
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.LivePlayerFrameBinding
import info.zalvirex.app_common.domain.PermissionsChecker
import info.zalvirex.app_common.presentation.common.SimpleAlertDialogView
import info.zalvirex.app_common.presentation.main.cameras.detail.live.ILiveCameraView
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LivePlayerFragment
import info.zalvirex.app_common.presentation.main.cameras.players.ABasePlayerFrame
import info.zalvirex.app_common.presentation.main.cameras.players.PlayerConst
import info.zalvirex.app_common.presentation.main.cameras.ptz.PtzController
import info.zalvirex.app_domain.billing.ArchiveStatus
import info.zalvirex.app_domain.cameras.Camera
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class LivePlayerFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABasePlayerFrame(
    LivePlayerFrameBinding::class.java,
    context, attrs, defStyleAttr
), ILivePlayerView {

    /**
     * Injected by the DI container and also registered with Moxy, which obtains this same instance
     * through providePresenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LivePlayerPresenter

    @ProvidePresenter
    fun providePresenter(): LivePlayerPresenter = presenter

    /**
     * Invoked when the control panel's top edge moves, so a caller can react to the bottom layout
     * changing height; null means no one is listening.
     */
    private var bottomLayoutSizeListener: (() -> Unit)? = null
    /**
     * Called on a PiP tap only while the presenter reports that playback is running.
     */
    private var onPiPClickListener: OnClickListener? = null

    fun getControlPanelHeight() = provideControlPanel().height

    /**
     * The cast holds because the constructor passes LivePlayerFrameBinding to ABasePlayerFrame.
     */
    private val binding: LivePlayerFrameBinding get() = viewBinding as LivePlayerFrameBinding

    override fun playerReady() {
        // txvSurface is asserted non-null, so this relies on the base class having created it
        // before it signals readiness.
        presenter.onPlayerReady(surfaceProvider, txvSurface!!)
    }

    override fun showPreview(show: Boolean) {
        // With show = false, a preview whose currentStatus is ON is hidden and any other status
        // keeps it shown; nothing happens when the preview is null.
        cameraPlayerPreview?.let { preview ->
            // The preview stays visible while the camera is not running
            preview.isVisible = show || preview.currentStatus != Camera.Status.ON
        }
    }

    override fun changeHDButtonAccessibility(value: Boolean) {
        provideControlPanel().setHDButtonAccessibility(value)
    }

    override fun visibleSizeButton(value: Boolean) {
        provideControlPanel().setSizeButtonVisibility(value)
    }

    override fun visibleHdButton(value: Boolean) {
        provideControlPanel().setHDButtonVisibility(value)
    }

    override fun visiblePiPButton(value: Boolean) {
        // The PiP button appears only when the presenter asks for it and
        // PermissionsChecker.canDrawPiP allows it for this context.
        provideControlPanel().setPiPButtonVisibility(PermissionsChecker
            .canDrawPiP(context) && value)
    }

    override fun changeUiVisibility(visible: Boolean) {
        showControls(visible)
    }

    override fun changeOrientation(isPortait: Boolean) {

    }

    override fun setSivHD(isHD: Boolean) {
        provideControlPanel().setHDButtonState(isHD)
    }

    override fun showControls(show: Boolean) {
        // hideControls runs on every show request, even when the visibility does not change.
        if(show){
            hideControls()
        }
        // lastShowStatus skips repeated calls, so the transition and super.showControls run only
        // on an actual change.
        if (lastShowStatus == show) return
        lastShowStatus = show
        // Animates the panel visibility change made on the next line.
        TransitionManager.beginDelayedTransition(this)
        provideControlPanel().isVisible = show
        super.showControls(show)
    }

    override fun changeState(state: PlayerConst.State) {
        super.changeState(state)
        // BUFFER shows the spinner, PLAY hides the spinner and the preview, OPEN_VIDEO_ERROR hides
        // the spinner and the controls; other states get only the base class handling.
        when (state) {
            PlayerConst.State.BUFFER -> showLoadingProgress(true)
            PlayerConst.State.PLAY -> {
                showLoadingProgress(false)
                showPreview(false)
            }
            PlayerConst.State.OPEN_VIDEO_ERROR -> {
                showLoadingProgress(false)
                showControls(false)
            }
            else -> {
            }
        }
    }

    override fun setCamera(camera: Camera) {
        // Order matters: the old playback is released before the base class switches camera, then
        // the presenter is initialised for the new one.
        presenter.releasePlayback()
        super.setCamera(camera)

        presenter.onInitCamera()
        presenter.initCamera(camera)
    }

    override fun onLandscape() {
        setIsPortraitOrientation(false)
        provideControlPanel().setFullScreenButtonState(false)
    }

    override fun onPortrait() {
        setIsPortraitOrientation(true)
        provideControlPanel().setFullScreenButtonState(true)
    }

    override fun initButtons() {
        super.initButtons()
        provideControlPanel().apply {
            setSettingsButtonListener {
                presenter.onSettingsClicked()
            }
            // The listener receives the current state and the presenter gets its negation; for
            // example, tapping while notifications are on requests off. The HD button below works
            // the same way.
            setNotifyButtonListener { isSelfNotifyOn ->
                showControls(true)
                presenter.setSelfNotify(!isSelfNotifyOn)
            }
            addOnLayoutChangeListener { _, _, top, _, _, _, oldTop, _, _ ->
                bottomLayoutSizeListener?.takeIf {
                    // Only a change of the top edge fires the callback; moves of the other edges
                    // are ignored.
                    top != oldTop
                }?.invoke()
            }
            setHDButtonListener { isHdEnabled ->
                showControls(true)
                presenter.onQualityClicked(context, !isHdEnabled)
            }
            setPiPButtonListener {
                onPiPClickListener?.takeIf { presenter.isPlaying() }?.onClick(it)
            }
            setMuteButtonListener { isMute ->
                showControls(true)
                presenter.onMuteButtonClicked(isMute)
            }
        }
        cameraPlayerPreview?.apply {
            setOnChooseTariffButtonClickListener {
                // These clicks assume the view sits inside a LivePlayerFragment; findFragment
                // throws if no fragment hosts it.
                this@LivePlayerFrame.findFragment<LivePlayerFragment>()
                    .launchTariffListScreen()
            }
            setOnPayButtonClickListener {
                this@LivePlayerFrame.findFragment<LivePlayerFragment>()
                    .launchPaymentScreen()
            }
            setOnFixButtonClickListener {
                presenter.onFixButtonClicked()
            }
        }
    }

    override fun saveScreenshot(bitmap: Bitmap) {
        // The screenshot is saved under the localized folder_online name.
        presenter.saveScreenshot(
            context.contentResolver,
            bitmap,
            resources.getString(R.string.folder_online)
        )
    }

    override fun provideControlPanel(): LiveControlPanel = binding.cpLive

    override fun sendStateVideoSizeToCache(isViewRealSize: Boolean) {
        presenter.sendStateSizeVideoToCache(isViewRealSize)
    }

    override fun setPtzAction(ptzAction: ((PtzController.Action) -> Unit)?, isInverseButtons: Boolean) {
        // A null action removes the PTZ controls; otherwise each panel action is forwarded and the
        // controls are shown again, resetting their visibility as showControls does.
        if (ptzAction == null) {
            provideControlPanel().removePTZControls()
        } else {
            provideControlPanel().registerPTZControls(isInverseButtons) { action ->
                ptzAction(action)
                println("PTZ: $action")
                showControls(true)
            }
        }
    }

    override fun setSelfNotify(enable: Boolean) {
        provideControlPanel().setNotifyButtonState(enable)
    }

    /**
     * The hosting fragment has to implement ILiveCameraView or the cast throws ClassCastException;
     * the other forwarding methods below rely on the same cast.
     */
    override fun checkForNotificationPermission() {
        (findFragment<Fragment>() as ILiveCameraView).checkForNotificationPermission()
    }

    override fun launchCamSettings(cameraId: Long) {
        (findFragment<Fragment>() as ILiveCameraView).launchCamSettings(cameraId)
    }

    fun restart() {
        presenter.onRestart()
    }

    fun setBottomLayoutSizeListener(bottomLayoutSizeChanged: () -> Unit) {
        bottomLayoutSizeListener = bottomLayoutSizeChanged
    }

    fun setOnPiPClickListener(clickListener: OnClickListener) {
        onPiPClickListener = clickListener
    }

    fun changeSelfNotifyVisibility(visible: Boolean) {
        provideControlPanel().setNotifyButtonVisibility(visible)
    }

    fun changeSettingsVisibility(visible: Boolean) {
        provideControlPanel().setSettingsButtonVisibility(visible)
    }

    /**
     * Non-null while the fixing dialog is open.
     */
    private var dialog: AlertDialog? = null

    override fun showFixingDialog(cameraId: Long, isPtz: Boolean) {
        // Repeat requests are ignored while a dialog is already showing.
        if (dialog != null) return
        val dialogView = LiveFixDialog(context, isPtz = isPtz).apply {
            // Reconnect opens the camera settings through the host fragment, then closes the
            // dialog.
            onReconnectClickListener {
                this@LivePlayerFrame.launchCamSettings(cameraId)
                this@LivePlayerFrame.dialog?.dismiss()
            }
            onCloseClickListener {
                this@LivePlayerFrame.dialog?.dismiss()
            }
        }
        val title = resources.getString(R.string.live_fix_instruction_title)
        // The trailing lambda sets the field back to null; without that reset every later call
        // would return early at the guard above. The dialog is not cancelable, so its buttons are
        // the way to close it.
        dialog = SimpleAlertDialogView.Companion.Builder(context, title) { dialog = null }
            .setView(dialogView).setCancelable(false).create().also { it.show() }
    }

    override fun changeArchiveButtonsState(status: ArchiveStatus) {
        (findFragment<Fragment>() as ILiveCameraView).changeArchiveButtonsState(status)
    }

    override fun showBannerArchiveTrial(message: String?) {
        (findFragment<Fragment>() as ILiveCameraView).showBannerArchiveTrial(message)
    }

    override fun showBannerArchiveTrial(@StringRes messageId: Int) {
        (findFragment<Fragment>() as ILiveCameraView).showBannerArchiveTrial(messageId)
    }
}
