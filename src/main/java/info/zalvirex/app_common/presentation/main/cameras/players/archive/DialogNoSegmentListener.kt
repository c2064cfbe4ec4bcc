/*
 * Declares one callback that takes a time and returns a Boolean.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive

interface DialogNoSegmentListener {
    fun isStopOrMovePlayer(time: Long): Boolean
}
