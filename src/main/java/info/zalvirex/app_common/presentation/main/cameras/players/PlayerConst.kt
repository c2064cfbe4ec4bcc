/*
 * Shared player constants: scale-gesture results, playback states, and timing values in
 * milliseconds.
 */
package info.zalvirex.app_common.presentation.main.cameras.players

object PlayerConst {

    enum class Scale { CANCEL, SUCCESS, RESET, MOVE }

    enum class State { PLAY, PAUSE, BUFFER, OPEN_VIDEO_ERROR, COMPLETE }

    const val LIVE_PLAYER_TIMEOUT = 10_000L

    const val SEEKING_POSITION_DEFAULT_DELAY = 500L

    const val LAST_ARCHIVE_SEGMENT = 0

    const val NIMBLE_SEGMENT = 12

    const val UPDATE_IMAGE_INTERVAL = 300000L // 5 min

    const val OFFSET_MS = 2000

    const val BUFFERING_MS = 500

    private const val HARDCODED_LENGTH = 60

    /**
     * Returns the hard-coded length in seconds: 60 × 60 = 3600.
     */
    val hardcodedLength_Sec get() = HARDCODED_LENGTH * 60
}
