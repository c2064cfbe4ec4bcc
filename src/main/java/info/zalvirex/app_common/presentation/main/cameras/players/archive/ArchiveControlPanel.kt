/*
 * Puts together the archive player's control panel from its view binding. It hands the base panel
 * the screenshot, size, mute and full-screen views. The current playback speed is not kept in a
 * field. It lives only as the index shown by the vsvRewind switcher, which both the speed property
 * and getPlaybackSpeedValue read. Click listeners for the calendar and rewind controls are passed
 * to those child views and also kept.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import info.zalvirex.app_common.databinding.ArchivePlayerControlViewBinding
import info.zalvirex.app_common.presentation.main.cameras.players.ABasePlayerControlPanel

import soft.eac.viewswitcher.ViewSwitcherView

class ArchiveControlPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ABasePlayerControlPanel(
        ArchivePlayerControlViewBinding::class.java,
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * The cast assumes viewBinding was created from the binding class given to the superclass
     * constructor; any other binding type throws ClassCastException here.
     */
    private val binding: ArchivePlayerControlViewBinding
    get() = viewBinding as ArchivePlayerControlViewBinding


    override val provideScreenShotView: ImageView get() = binding.ivScreenShot
    override val provideSizeView: ViewSwitcherView get() = binding.vsvRealSize
    override val provideMuteView: ViewSwitcherView get() = binding.vsvMute
    override val provideFullScreenView: ViewSwitcherView get() = binding.vsvFullScreen

    /**
     * Reading and writing this property only translates between the enum and the switcher's shown
     * index, so the panel and switcher cannot disagree; note index 4 maps to X8, not a fifth step.
     */
    var playbackSpeed: PlaybackSpeed
        get() = when (binding.vsvRewind.showViewIndex) {
            0 -> PlaybackSpeed.X1
            1 -> PlaybackSpeed.X2
            2 -> PlaybackSpeed.X3
            3 -> PlaybackSpeed.X4
            4 -> PlaybackSpeed.X8
            else -> {
                // Any shown index outside 0..4, for example 5 if the switcher holds more children,
                // throws here.
                throw IllegalStateException()
            }
        }
        set(value) = when (value) {
            PlaybackSpeed.X1 -> binding.vsvRewind.setShowViewIndex(0)
            PlaybackSpeed.X2 -> binding.vsvRewind.setShowViewIndex(1)
            PlaybackSpeed.X3 -> binding.vsvRewind.setShowViewIndex(2)
            PlaybackSpeed.X4 -> binding.vsvRewind.setShowViewIndex(3)
            PlaybackSpeed.X8 -> binding.vsvRewind.setShowViewIndex(4)
        }


    /**
     * Derives the multiplier from the switcher index, for example index 4 gives X8 and then 8F.
     */
    fun getPlaybackSpeedValue(): Float = when (playbackSpeed) {
        PlaybackSpeed.X1 -> 1F
        PlaybackSpeed.X2 -> 2F
        PlaybackSpeed.X3 -> 3F
        PlaybackSpeed.X4 -> 4F
        PlaybackSpeed.X8 -> 8F
    }

    /**
     * The setter hands the listener to ibCalendar before storing it, so assigning null also clears
     * the button's listener.
     */
    var calendarClickListener: OnClickListener? = null
        set(value) {
            binding.ibCalendar.setOnClickListener(value)
            field = value
        }


    var rewindClickListener: OnClickListener? = null
        set(value) {
            binding.vsvRewind.setOnClickListener(value)
            field = value
        }

    enum class PlaybackSpeed {
        X1, X2, X3, X4, X8
    }

}
