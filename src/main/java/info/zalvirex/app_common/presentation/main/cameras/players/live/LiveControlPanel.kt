/*
 * Live-player control panel built on ABasePlayerControlPanel, which gets its screenshot, size,
 * mute and full-screen views from the bound layout. The class adds settings, PiP, notification and
 * HD/SD buttons: their state is set by the caller, and their listeners report the state shown at
 * click time. The PTZ arrows stay hidden until registerPTZControls creates a PtzController for
 * them. removePTZControls, or a new registration, releases that controller.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live

import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import info.zalvirex.app_common.databinding.PlayerControlPanelBinding
import info.zalvirex.app_common.presentation.main.cameras.players.ABasePlayerControlPanel
import info.zalvirex.app_common.presentation.main.cameras.ptz.PtzController

import soft.eac.viewswitcher.ViewSwitcherView

/**
 * Control panel of the live player: besides the common buttons it holds settings, picture-in-
 * picture, self notifications, HD/SD quality and the PTZ arrows.
 */
class LiveControlPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ABasePlayerControlPanel(
        PlayerControlPanelBinding::class.java,
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * The base class binds the layout from the class passed to its constructor, so this cast
     * holds.
     */
    private val binding: PlayerControlPanelBinding
        get() = viewBinding as PlayerControlPanelBinding

    /**
     * These overrides give the base class the views it drives.
     */
    override val provideScreenShotView: ImageView get() = binding.ivScreenShot
    override val provideSizeView: ViewSwitcherView get() = binding.vsvRealSize
    override val provideMuteView: ViewSwitcherView get() = binding.vsvMute
    override val provideFullScreenView: ViewSwitcherView get() = binding.vsvFullScreen

    /**
     * Null while no PTZ controls are registered.
     */
    private var ptzController: PtzController? = null

    init {
        // The PTZ arrows appear only once registerPTZControls is called.
        binding.llPtzControl.visibility = View.GONE
    }

    /**
     * Each call replaces the previous click listener.
     */
    fun setSettingsButtonListener(action: () -> Unit) =
        binding.ivSettings.setOnClickListener { action.invoke() }

    fun setSettingsButtonVisibility(value: Boolean) {
        binding.ivSettings.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setPiPButtonListener(action: (View) -> Unit) =
        binding.ivPiP.setOnClickListener { action.invoke(it) }

    fun setPiPButtonVisibility(value: Boolean) {
        binding.ivPiP.visibility = if (value) View.VISIBLE else View.GONE
    }

    /** The action receives the state shown at the moment of the click (true - notifications on). */
    fun setNotifyButtonListener(action: (Boolean) -> Unit) = with(binding.vsvNotify) {
        // The index is read at click time; index 0 means notifications on.
        this.setOnClickListener { action.invoke(showViewIndex == NOTIFY_ON) }
    }

    fun setNotifyButtonState(isOn: Boolean) {
        // true shows index 0, false shows index 1.
        binding.vsvNotify.showViewIndex = if (isOn) NOTIFY_ON else NOTIFY_OFF
    }

    fun setNotifyButtonVisibility(value: Boolean) {
        binding.vsvNotify.visibility = if (value) View.VISIBLE else View.GONE
    }

    /** The action receives the quality shown at the moment of the click (true - HD). */
    fun setHDButtonListener(action: (Boolean) -> Unit) = with(binding.vsvHD) {
        this.setOnClickListener { action.invoke(showViewIndex == QUALITY_HD) }
    }

    fun setHDButtonState(isHD: Boolean) {
        // true shows index 0 (HD), false shows index 1 (SD).
        binding.vsvHD.showViewIndex = if (isHD) QUALITY_HD else QUALITY_SD
    }

    fun setHDButtonVisibility(value: Boolean) {
        binding.vsvHD.visibility = if (value) View.VISIBLE else View.GONE
    }

    /** Like the screenshot button: a disabled button stays in place at half opacity. */
    fun setHDButtonAccessibility(value: Boolean) = with(binding.vsvHD) {
        isEnabled = value
        // A disabled button is drawn at alpha 0.5; enabling it restores full opacity.
        this.alpha = if (value) 1f else 0.5f
    }

    /**
     * Shows the PTZ arrows and sends every action of them to [action]. With [isInverseButtons]
     * the arrows move the camera the opposite way (left and right, up and down are swapped).
     * Controls registered before are removed first.
     */
    fun registerPTZControls(isInverseButtons: Boolean, action: (PtzController.Action) -> Unit) {
        // Ensures only one controller exists, so an old one never sends actions alongside the new
        // one.
        removePTZControls()
        // A missing vibrator service gives the controller null.
        val controller = PtzController(context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
        with(binding) {
            // With isInverseButtons true, the left arrow sends MOVE_RIGHT and the up arrow sends
            // MOVE_DOWN, and so on. The center button is never swapped.
            controller.registerControl(
                ivPtzMoveLeft,
                if (isInverseButtons) PtzController.Action.MOVE_RIGHT else PtzController.Action.MOVE_LEFT
            )
            controller.registerControl(
                ivPtzMoveRight,
                if (isInverseButtons) PtzController.Action.MOVE_LEFT else PtzController.Action.MOVE_RIGHT
            )
            controller.registerControl(
                ivPtzMoveUp,
                if (isInverseButtons) PtzController.Action.MOVE_DOWN else PtzController.Action.MOVE_UP
            )
            controller.registerControl(
                ivPtzMoveDown,
                if (isInverseButtons) PtzController.Action.MOVE_UP else PtzController.Action.MOVE_DOWN
            )
            controller.registerControl(ivPtzMoveCenter, PtzController.Action.MOVE_CENTER)
            llPtzControl.visibility = View.VISIBLE
        }
        // The listener is added only after every control is registered.
        controller.addListener(action)
        ptzController = controller
    }

    /** Hides the PTZ arrows; a released controller ignores touches still reaching it. */
    fun removePTZControls() {
        // Listeners are removed before release, so no action reaches the old callback.
        ptzController?.apply {
            removeListeners()
            release()
        }
        ptzController = null
        binding.llPtzControl.visibility = View.GONE
    }

    /**
     * The index meanings follow the layout order: notifications on first, HD first.
     */
    companion object {
        /**
         * Notification switcher indices.
         */
        private const val NOTIFY_ON = 0
        private const val NOTIFY_OFF = 1

        /**
         * Quality switcher indices; this switcher is separate from the notification one.
         */
        private const val QUALITY_HD = 0
        private const val QUALITY_SD = 1
    }
}
