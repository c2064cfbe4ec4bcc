package info.zalvirex.app_common.presentation.main.cameras.players

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.viewbinding.ViewBinding

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.viewswitcher.ViewSwitcherView

/**
 * Abstraction panel control player. It responsible for logic control of panel and executes
 * actions such as mute, fullscreen, maximize and screenshot create.
 * <br/>
 * Notes: Naming api of methods in panel controller start with 'set',
 * 1/ if function name contains 'Button' - it means that we change state or
 * logic of button (such as imageView, text) for example: setScreenShotButtonAccessibility makes
 * ImageView disabled and semi-transparent but still taking space.
 * 2/ if function don't contains 'Button' - we operate with the view itself.
 *
 */
abstract class ABasePlayerControlPanel @JvmOverloads constructor(
    viewBinding: Class<out ViewBinding>,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseView(viewBinding, context, attrs, defStyleAttr), IPlayerControlPanel {

    /** Build logic for control of [ImageView]
     * switches accessibility for clicking button and dims it when disabled*/
    override fun setScreenShotButtonAccessibility(value: Boolean) = with(provideScreenShotView) {
        isEnabled = value
        // Disabled buttons stay in the layout at half opacity, so the panel does not shift when
        // screenshots become unavailable.
        this.alpha = if (value) 1f else 0.5f
    }

    /** Subscribe to ImageView click
     * @param action function will invoke when ImageView will clicked*/
    override fun setScreenShotButtonListener(action: () -> Unit) = with(provideScreenShotView) {
        this.setOnClickListener { action.invoke() }
    }

    /** Take [ViewSwitcherView] that contains two views and
     * check is current view is first indexed (Real Size -> that meaning is contains real size)*/
    override fun isRealVideoSize(): Boolean = provideSizeView.showViewIndex == SIZE_REAL

    /** Set [ViewSwitcherView] visibility. */
    override fun setSizeButtonVisibility(value: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button frees its space and the other buttons
        // move over.
        provideSizeView.visibility = if (value) View.VISIBLE else View.GONE
    }

    /** Change state of [ViewSwitcherView] for correctly visualisation, moves to first/second index*/
    override fun setSizeButtonState(isRealSize: Boolean) {
        provideSizeView.showViewIndex = if (isRealSize) SIZE_REAL else SIZE_FULL
    }

    /** Subscribe to ViewSwitcher click compatible with [Boolean] value type
     * @param action function will invoke when view will clicked*/
    override fun setSizeButtonListener(action: (Boolean) -> Unit) = with(provideSizeView) {
        // The flag passed to the action is read when the click happens, so it reflects the index
        // shown at that moment, not the one when the listener was set.
        this.setOnClickListener { action.invoke(isRealVideoSize()) }
    }

    /** Set [ViewSwitcherView] visibility. */
    override fun setMuteButtonVisibility(value: Boolean) {
        provideMuteView.visibility = if (value) View.VISIBLE else View.GONE
    }

    /** Change state of [ViewSwitcherView] for correctly visualisation, moves to first/second index*/
    override fun setMuteButtonState(isMuted: Boolean) {
        provideMuteView.showViewIndex = if (isMuted) MUTE_MUTED else MUTE_SOUNDED
    }

    /** Subscribe to ViewSwitcher click compatible with [Boolean] value type
     * @param action function will invoke when view will clicked
     * */
    override fun setMuteButtonListener(action: (Boolean) -> Unit) = with(provideMuteView) {
        // Reports true when index 0 is shown; the listener never changes the index itself, so
        // callers must call setMuteButtonState to flip the icon.
        this.setOnClickListener { action.invoke(showViewIndex == MUTE_MUTED) }
    }

    /** Set [ViewSwitcherView] visibility. */
    override fun setFullScreenButtonVisibility(value: Boolean) {
        provideFullScreenView.visibility = if (value) View.VISIBLE else View.GONE
    }

    /** Change state of [ViewSwitcherView] for correctly visualisation, moves to first/second index*/
    override fun setFullScreenButtonState(isFullScreen: Boolean) {
        // Index 0 means full screen and 1 means normal; this mapping is inline, unlike the size
        // and mute indexes, so keep it in step with the layout order by hand.
        provideFullScreenView.showViewIndex = if (isFullScreen) 0 else 1
    }

    /** Subscribe to ViewSwitcher click
     * @param action function will invoke when view will clicked
     * */
    override fun setFullScreenButtonListener(action: () -> Unit) = with(provideFullScreenView) {
        this.setOnClickListener { action.invoke() }
    }

    /**
     * Each subclass supplies its own views; the index constants below assume every switcher holds
     * exactly two children in that order.
     */
    protected abstract val provideMuteView: ViewSwitcherView

    protected abstract val provideFullScreenView: ViewSwitcherView

    protected abstract val provideScreenShotView: ImageView

    protected abstract val provideSizeView: ViewSwitcherView

    /**
     * Size and mute use opposite index meanings: index 0 is real size and muted, while index 1 is
     * full size and sound on.
     */
    companion object {
        /** Reference of [ViewSwitcherView] index - when size view shows full size video*/
        private const val SIZE_FULL = 1

        /** Reference of [ViewSwitcherView] index - when size view shows real size video*/
        private const val SIZE_REAL = 0

        /** Reference of [ViewSwitcherView] index - when mute view shows sound is on*/
        private const val MUTE_SOUNDED = 1

        /** Reference of [ViewSwitcherView] index - when mute view shows sound is muted*/
        private const val MUTE_MUTED = 0
    }
}
