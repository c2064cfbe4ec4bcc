/*
 * Declares what the archive camera screen can be told to do beyond ICameraView: show two timeline
 * lists, open the records screen for a camera, and close.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.archive

import info.zalvirex.app_common.domain.models.data.TimeLineDataStream
import info.zalvirex.app_common.presentation.main.cameras.detail.ICameraView
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IArchiveCameraView : ICameraView {
    fun setTimeline(timeline: List<TimeLineDataStream>)
    fun setTimelineMoveDetection(timeline: List<TimeLineDataStream>)
    fun launchRecordsScreen(cameraId: Long)
    fun close()
}
