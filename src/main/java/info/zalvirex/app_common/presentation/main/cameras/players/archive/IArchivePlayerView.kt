/*
 * Declares the calls a presenter makes to drive an archive player screen: seek position, video
 * time, selected date, duration, recorded timeline and motion segments, play and pause, download
 * access, and a date-time picker that returns its choice through a callback.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive

import info.zalvirex.app_common.domain.models.data.TimeLineDataStream
import info.zalvirex.app_common.presentation.main.cameras.detail.common.ICameraProvider
import info.zalvirex.app_common.presentation.main.cameras.players.IPlayerView
import java.util.Date
import moxy.viewstate.strategy.alias.Skip

/**
 * Skip gives every method here SkipStrategy, so a call made while no view is attached is dropped,
 * not replayed later.
 */
@Skip
interface IArchivePlayerView : IPlayerView {
    fun showFrameIsExistSegment(isShow: Boolean, time: Long)
    fun changeSeekPosition(position: Long)
    fun setVideoTime(time: Long)
    fun setSelectedDate(selectedDate: Long)
    fun setDuration(currentDuration: Float)
    fun setTimeLine(timeline: List<TimeLineDataStream>)
    fun drawTimeLine(timeline: List<TimeLineDataStream>)
    fun setMoveDetection(timeline: List<TimeLineDataStream>)
    fun drawMoveDetections(timeline: List<TimeLineDataStream>)
    fun setCameraProvider(cameraProvider: ICameraProvider)
    fun play(needCheckState: Boolean)
    fun pause(needCheckState: Boolean)
    fun changeDownloadingAccess(state: Boolean)
    fun showDownloadArchive()
    fun showArchiveRequestedMessage(camId: Long)
    fun showDateTimePicker(date: Date, onPeriodSelected: (Long) -> Unit)
}
