/*
 * Contract for a player's control panel: the size, mute, screenshot and full-screen buttons each
 * get a click callback and setters for visibility or state. The size and mute callbacks receive
 * the new toggle value.
 */
package info.zalvirex.app_common.presentation.main.cameras.players

interface IPlayerControlPanel {

    fun isRealVideoSize(): Boolean

    fun setSizeButtonListener(action: (isChecked: Boolean) -> Unit)

    fun setSizeButtonVisibility(value: Boolean)

    fun setSizeButtonState(isRealSize: Boolean)

    fun setMuteButtonListener(action: (isMute: Boolean) -> Unit)

    fun setMuteButtonVisibility(value: Boolean)

    fun setMuteButtonState(isMuted: Boolean)

    fun setScreenShotButtonListener(action: () -> Unit)

    fun setScreenShotButtonAccessibility(value: Boolean)

    fun setFullScreenButtonListener(action: () -> Unit)

    fun setFullScreenButtonVisibility(value: Boolean)

    fun setFullScreenButtonState(isFullScreen: Boolean)
}
