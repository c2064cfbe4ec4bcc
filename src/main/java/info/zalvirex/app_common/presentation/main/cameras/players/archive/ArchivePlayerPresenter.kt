/*
 * Plays recorded (archive) camera video in an ExoPlayer by mapping absolute epoch-millisecond
 * times onto a list of TimeLineDataStream segments. A requested time goes through setSelectedDate
 * and prepareNimbleParams, which fix selectedDate (the absolute time at player position 0) and
 * segmentLength. onStreamSignatureUpdateSuccess then builds the HLS url, and createHLSandPlay
 * loads it. Two handler runnables share the position fields: checkSeekPositionRunnable polls
 * playback, hops across gaps and drives the seek bar, while reconnectRunnable retries after player
 * errors. Player.Listener callbacks feed onPlayerStateChanged, which starts and stops both loops.
 * The timeline must be set before seeking; otherwise seekTo reloads segments from the repository
 * once and retries.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Surface
import android.view.TextureView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource

import info.zalvirex.app_common.domain.models.data.TimeLineDataStream
import info.zalvirex.app_common.domain.models.data.map2Timeline
import info.zalvirex.app_common.presentation.main.cameras.detail.common.ICameraProvider
import info.zalvirex.app_common.presentation.main.cameras.players.ABasePlayerPresenter
import info.zalvirex.app_common.presentation.main.cameras.players.ISurfaceListener
import info.zalvirex.app_common.presentation.main.cameras.players.ISurfaceProvider
import info.zalvirex.app_common.presentation.main.cameras.players.PlayerConst
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.cameras.MotionsModel
import info.zalvirex.app_domain.cameras.TimelineItem
import info.zalvirex.app_domain.common.Const
import info.zalvirex.app_domain.players.archive.interactor.BuildArchiveStreamUseCase
import info.zalvirex.app_domain.user.IUserRepository

import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class ArchivePlayerPresenter
/**
 * The injected ExoPlayer is tied to this presenter: the listener is attached in init and the
 * player is released in onDestroy.
 */
@Inject constructor(
    cameraRepository: ICameraRepository,
    private val player: ExoPlayer,
    private val userRepository: IUserRepository,
    private val dataSourceFactory: DataSource.Factory,
    private val buildArchiveStreamUseCase: BuildArchiveStreamUseCase
) : ABasePlayerPresenter<IArchivePlayerView>(cameraRepository) {

    companion object {
        /**
         * Window in milliseconds used by isNeedRequestDetection to decide whether a selected time
         * is close enough to the loaded detections.
         */
        private const val TIME_AFTER: Long = 21_600_000 //6 часов
        private const val ARCHIVE_SCREENSHOT_PREFIX = "archive_"
    }

    // The time the user asked for, in epoch ms. 0 means the latest recording. It can fall in a
    // gap, so it may differ from selectedDate, which is where the loaded fragment actually starts.
    private var _selectedDate: Long = 0

    // Absolute epoch ms at player position 0; the absolute playback time everywhere is
    // selectedDate + player position.
    private var selectedDate: Long = 0

    // Set when no later segment exists. While set, player errors do not start a reconnect and
    // dialogListener never stops the player. A successful reload in seekTo clears it.
    private var isEnd = false

    // Контроль за ошибками
    @Volatile
    private var currentPosition = 0L
    // True while the reconnect loop runs. While it is true, seekTo stores its target in
    // lastPosition instead of seeking a source that is being rebuilt.
    @Volatile
    private var isReconnecting = false
    // Position to restore once playback is READY again. 0 means nothing is pending.
    @Volatile
    private var lastPosition = 0L
    // Re-posts itself every SCHEDULED ms and rebuilds the media source each time. It stops when
    // onPlayerStateChanged sees READY with playWhenReady, or when the counter hits MAX_TRIES.
    private val reconnectRunnable: Runnable = object : Runnable {
        override fun run() {
            isReconnecting = true
            // Only the first attempt captures the position, so later retries against a freshly
            // rebuilt source do not overwrite it.
            if (lastPosition == 0L) {
                lastPosition = player.currentPosition
            }
            // Gives up when the counter equals MAX_TRIES. It pauses the UI, reports a network
            // error and ends the loop without re-posting.
            if (tries?.get() == MAX_TRIES) {
                viewState.changeState(PlayerConst.State.PAUSE)
                viewState.toast(info.zalvirex.app_common.R.string.stream_network_error)
                handler.removeCallbacks(this)
                isReconnecting = false
                viewState.setPreviewStatus(Camera.Status.ERROR)
                viewState.setKeepScreenOn(false)
                return
            }
            // The counter is incremented inside the log argument, so this call is also what
            // advances the attempt count.
            logD("Connection error. Try to reconnect... " + tries?.incrementAndGet())
            viewState.showPreview(true)
            createHLSandPlay()
            handler.postDelayed(this, SCHEDULED)
        }
    }

    // Runs every durationPeriod ms while playing. It checks a point 2000 ms ahead; if that point
    // is outside every segment, it reloads from the next segment's start, or pauses at the end of
    // the archive.
    private val checkSeekPositionRunnable: Runnable = object : Runnable {
        override fun run() {
            // Example: selectedDate 1_000_000 and position 58_000 give a check at 1_060_000.
            if (!isExistsSegment(selectedDate + player.currentPosition + 2000)) {
                // This local shadows the field; the field is written explicitly through
                // this@ArchivePlayerPresenter below.
                val selectedDate =
                    getNextArchiveStreamBeginTime(camera, selectedDate + player.currentPosition)

                if (selectedDate != null) {
                    this@ArchivePlayerPresenter.selectedDate = selectedDate
                    timeline.firstOrNull { it.begin == selectedDate }?.let {
                        // Remaining seconds of the new segment, capped. Example: end minus the new
                        // start = 90_400 ms gives 90.
                        segmentLength = minOf(((it.end - selectedDate) / 1000.0).roundToInt(), PlayerConst.hardcodedLength_Sec)
                    }
                    // Rebuilds the url from the new selectedDate and restarts playback.
                    onStreamSignatureUpdateSuccess()
                } else {
                    isEnd = true
                    pauseButtonPressed()
                }
            }
            // The seek bar moves only once the player reports a positive duration, that is, after
            // the source is prepared.
            if(player.duration > 0) {
                currentPosition = player.currentPosition
                viewState.changeSeekPosition(this@ArchivePlayerPresenter.selectedDate + currentPosition)
            }
            // Always reschedules; only removeCallbacks stops the loop.
            handler.postDelayed(this, durationPeriod)
        }
    }

    // Poll interval in ms. onPlaybackParametersChanged sets it to 500 divided by speed, e.g. 400
    // at 1.25x.
    private var durationPeriod: Long = 500
        private set

    // The lookups below assume segments ordered by begin: last() is treated as the newest, and
    // index i+1 as the next segment.
    private var timeline: List<TimeLineDataStream> = listOf()

    // Optional. When set, its camera replaces this.camera after a url is built, and it is read by
    // orderArchive and invokeCalendar.
    private var cameraProvider: ICameraProvider? = null

    /**
     * Длина последнего или единственного сегмента в timeline
     */
    private var segmentLength = -1

    // When true, setSelectedDate and createHLSandPlay ask dialogListener, which can pause and show
    // the no-segment frame. It is turned off for the automatic jump after ENDED, after
    // onClickNotSegment and during a timeline reload. A successful seekTo turns it back on.
    private var isNeedCallDialogListener = true

    // Limits the timeline-reload path in seekTo to a single retry.
    private var isRepeatSeek = false

    // Set by the view; after a seek, playWhenReady is forced false so a paused player stays
    // paused.
    private var isPlayerPause = false

    /* #######################
        Общий функционал
    ####################### */

    override fun getStreamName(): String? = camera?.let { camera?.mainStreamName }

    // Uses the last polled position, so the name can lag playback by up to one poll interval.
    override fun getScreenshotName(): String =
        ARCHIVE_SCREENSHOT_PREFIX + format.format(Date(selectedDate + currentPosition))

    // Removing before posting keeps a single reconnect loop, and post runs the first attempt
    // immediately.
    private fun startReconnect() {
        viewState.changeState(PlayerConst.State.BUFFER)
        handler.removeCallbacks(reconnectRunnable)
        handler.post(reconnectRunnable)
    }

    // playWhenReady comes from the caller, which may pass READY for any play or pause change.
    @Suppress("DEPRECATION")
    private fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Disabled on every state change and re-enabled only in the READY branch.
        viewState.enableScreenshotBtn(false)
        when (playbackState) {
            ExoPlayer.STATE_BUFFERING -> {
                logD("onPlayerStateChanged BUFFERING")
                viewState.changeState(PlayerConst.State.BUFFER)
            }
            ExoPlayer.STATE_READY -> {
                logD("onPlayerStateChanged READY playerWhenReady = $playWhenReady")
                // Playing from READY means any reconnect succeeded, so the loop, its flag and the
                // counter are reset.
                if (playWhenReady) {
                    handler.removeCallbacks(reconnectRunnable)
                    isReconnecting = false
                    tries?.set(0)
                    // Restores the position saved by the first reconnect attempt, or one queued by
                    // seekTo during reconnect.
                    if (lastPosition != 0L) {
                        player.seekTo(lastPosition)
                        lastPosition = 0L
                    }
                    viewState.changeState(PlayerConst.State.PLAY)
                    val format = player.videoFormat
                    // The video size is reported only when the format carries a nonzero dimension.
                    if (format != null && (format.width != 0 || format.height != 0)) {
                        viewState.setSizeVideo(format.width, format.height)
                    }
                    startCheckingPosition()
                    viewState.setKeepScreenOn(true)
                } else {
                    viewState.changeState(PlayerConst.State.PAUSE)
                    handler.removeCallbacks(checkSeekPositionRunnable)
                    viewState.setKeepScreenOn(false)
                }
                viewState.enableScreenshotBtn(true)
            }
            ExoPlayer.STATE_IDLE -> {
                logD("onPlayerStateChanged IDLE")
                handler.removeCallbacks(checkSeekPositionRunnable)
            }
            // The fragment ran out. Positions are cleared so nothing stale is restored. The dialog
            // is disabled for the automatic jump, and playback continues from 6000 ms past the
            // fragment's end.
            ExoPlayer.STATE_ENDED -> {
                viewState.changeState(PlayerConst.State.COMPLETE)
                handler.removeCallbacks(checkSeekPositionRunnable)
                // Изменяю текущую позицию для reconnect'a, если будет совершен переход в архиве
                currentPosition = 0L
                lastPosition = 0L
                isNeedCallDialogListener = false
                viewState.setKeepScreenOn(false)

                seekTo(selectedDate + player.duration + 6000)
                logD("onPlayerStateChanged ENDED")
            }
        }
    }

    // Same remove-then-post pattern as startReconnect, so only one polling loop exists.
    private fun startCheckingPosition() {
        handler.removeCallbacks(checkSeekPositionRunnable)
        handler.post(checkSeekPositionRunnable)
    }

    // Callbacks are removed before release so neither runnable touches a released player.
    private fun releasePlayer() {
        logD("Release player... ")
        handler.removeCallbacks(reconnectRunnable)
        handler.removeCallbacks(checkSeekPositionRunnable)
        player.removeListener(eventListener)
        player.release()
    }

    /* #######################
        Life cycle
    ####################### */
    override fun onDestroy() {
        // The player is released before the base teardown.
        releasePlayer()
        super.onDestroy()
        viewState.setKeepScreenOn(false)
    }

    override fun initCamera(camera: Camera?) {
        super.initCamera(camera)

        // The mute control is enabled only when the camera allows sound. It shows muted when sound
        // is not allowed or the local setting is muted.
        viewState.changeStateMute(isAccessSound(), !isAccessSound() || getLocalStateMute())

        viewState.changeDownloadingAccess(
            camera?.canDownloadArchive() ?: false
        )
    }

    // camera.status is used as an index into Camera.Status.values(), so it must be within that
    // range.
    override suspend fun loadStatus(camera: Camera?): Camera.Status {
        return if (camera == null) Camera.Status.ERROR else Camera.Status.values()[camera.status]
    }

    // Ignores the status and always tries to build and play from the current selectedDate.
    override fun loadPlayer(status: Camera.Status) {
        onStreamSignatureUpdateSuccess()
    }

    // Requests a server-side recording of the range. The download button stays disabled during the
    // request and is restored from the camera's permission in finally, whatever the outcome.
    fun orderArchive(streamId: Int, start: Date, end: Date) {
        viewState.changeDownloadingAccess(false)

        presenterScope.launch {
            try {
                val recordFile = cameraRepository.orderArchive(streamId, start, end)

                // Passes 0 when the repository returns no record.
                viewState.showArchiveRequestedMessage(recordFile?.cameraId ?: 0)
            } catch (ex: Exception) {
                // Errors without a message are dropped silently.
                ex.getErrorMessageOrNull()?.let {
                    viewState.toast(it)
                }
            } finally {
                // Prefers the provider's current camera over the cached one.
                val camera = cameraProvider?.getCurrentCamera() ?: camera

                camera?.let {
                    viewState.changeDownloadingAccess(it.canDownloadArchive())
                }
            }
        }
    }

    // Resolves the url for selectedDate from the timeline. If nothing is found, it shows a toast
    // but still replays the previous currentStreamURL, if any.
    override fun onStreamSignatureUpdateSuccess() {
        val date = selectedDate
        val camera = camera
        if (camera != null) {
            val url = getArchiveStream(camera, date)
            if (url != null) {
                cameraProvider?.let {
                    // The camera is swapped after the url is built, so this url used the previous
                    // camera's signature.
                    this.camera = it.currentCameraWithDelay
                }
                this.currentStreamURL = url
            } else {
                viewState.toast(info.zalvirex.app_common.R.string.archive_not_found)
            }
        }
        if (!TextUtils.isEmpty(currentStreamURL)) {
            createHLSandPlay()
        }
    }

    // Returns seconds.
    private fun getSegmentLength() =
        //В случае, если длина сегмента не удалось получить из таймлайна
        //будет запрошен фрагмент стандартной длины
        if (segmentLength < 0) PlayerConst.hardcodedLength_Sec
        else segmentLength

    override fun onStreamSignatureUpdateFail(t: Throwable) {
        viewState.toast(info.zalvirex.app_common.R.string.camera_sign_update_error)
        logE("Error update signature: " + t.message, t)
    }

    // Returns true only for a past time that lies in no segment while not at the end; in that case
    // it pauses and shows the no-segment frame. When the time does lie in a segment, a paused
    // player is resumed.
    private val dialogListener = object : DialogNoSegmentListener {
        override fun isStopOrMovePlayer(time: Long): Boolean {
            if (time == 0L || isEnd) {
                return false
            }
            // Current or future times never stop the player.
            val now = Date().time
            if (now <= time) {
                return false
            }
            if (isExistsSegment(time)) {
                if (!player.playWhenReady) {
                    viewState.play(false)
                    viewState.showFrameIsExistSegment(false, time)
                }
                return false
            }
            viewState.pause(false)
            viewState.showFrameIsExistSegment(true, time)
            return true
        }
    }

    // Stores the request, may show the no-segment frame and refreshes detections. It then resolves
    // the fragment unless the dialog stopped the player. TimelineNotFoundException from
    // prepareNimbleParams propagates to the caller.
    @Throws(TimelineNotFoundException::class)
    fun setSelectedDate(localSelectedDate: Long) {
        this._selectedDate = localSelectedDate

        var checkPosition = false
        if(isNeedCallDialogListener)
            checkPosition = dialogListener.isStopOrMovePlayer(localSelectedDate)

        // Stops a player that is buffering a range with no recording.
        if(checkPosition && player.playbackState == Player.STATE_BUFFERING){
            player.playWhenReady = false

        }
        moveDetection()
        if(!checkPosition || !isNeedCallDialogListener)
            prepareNimbleParams()
    }

    fun moveDetection() {
        if(isNeedRequestDetection(_selectedDate))
            getMoveDetection(_selectedDate)
    }

    // The user chose to go on from a gap, so the dialog is disabled and seekTo can reload at the
    // next segment instead of showing the frame again.
    fun onClickNotSegment() {
        playButtonPressed()
        isNeedCallDialogListener = false
        seekTo(_selectedDate)
    }

    fun setTimeline(timeLineDataStream: List<TimeLineDataStream>) {
        this.timeline = timeLineDataStream
    }

    // Returns the begin of the segment after the one containing date (begin inclusive, end
    // exclusive). It returns null after the last begin, in a gap or inside the last segment.
    // Example: segments [0,10) and [20,30) with date 5 give 20. An empty timeline makes last()
    // throw.
    private fun getNextArchiveStreamBeginTime(camera: Camera?, date: Long): Long? {
        if (camera != null) {
            if (date > timeline.last().begin) return null
            var i = 0
            while (i < timeline.size - 1) {
                val timeLineDataStream = timeline[i]
                if (timeLineDataStream.begin <= date && date < timeLineDataStream.end) {
                    val nextStream = timeline[i + 1]
                    return nextStream.begin
                }
                i++
            }
        }
        return null
    }

    // For non-memory segments, the use case builds a playable url from the signature, stream, date
    // and segment length; memory segments return their stored url unchanged. A matching segment
    // with a null stream lets the loop continue.
    private fun getArchiveStream(camera: Camera, date: Long): String? {
        for (i in timeline.indices) {
            val timeLineDataStream = timeline[i]
            if (timeLineDataStream.begin <= date && date < timeLineDataStream.end) {
                timeLineDataStream.stream?.let { stream ->
                    //если выбранный сегмент адаптивный - передаем в плеер указанный url
                    //в противном случае - генерируем url, пригодный для воспроизведения
                    return if (timeLineDataStream.type != TimelineItem.MEMORY_TYPE_VALUE)
                        buildArchiveStreamUseCase(
                            camera.signature,
                            stream,
                            date,
                            getSegmentLength()
                        )
                    else stream
                }
            }
        }
        return null
    }

    fun getSelectedDate(): Long {
        return _selectedDate
    }

    // Maps _selectedDate to selectedDate and segmentLength. 0 means the last minute of the newest
    // segment; a time before the first segment means its start; a time inside a segment means that
    // time with the rest of the segment; a time in a gap means the next segment's start. Anything
    // else throws.
    @Throws(TimelineNotFoundException::class)
    private fun prepareNimbleParams() {
        if (timeline.isEmpty())
            throw TimelineNotFoundException(_selectedDate)

        var prev: TimeLineDataStream? = null
        var current: TimeLineDataStream? = null

        //При обнулении даты выбор интервала будет производиться
        //относительно последнего сегмента, доступного на таймлайне
        if (_selectedDate == 0L) {
            //Установка новой selectedDate и обновление зависимостей
            val lastStream = (timeline[timeline.size - 1])
            current = lastStream
            // Example: a last segment ending at 10:30:00 starts playback at 10:29:00.
            selectedDate = lastStream.end - 1000L * 60 //minus 1 minute
            segmentLength = 1

            // For a segment shorter than a minute, playback starts at its begin for its whole
            // interval.
            if (selectedDate < lastStream.begin) {
                selectedDate = lastStream.begin
                segmentLength = (lastStream.interval / 1000).toDouble().roundToInt()
            }

            // The resolved time is written back so later dialog and detection checks use it.
            _selectedDate = selectedDate
        }

        if (_selectedDate < timeline[0].begin) {
            selectedDate = timeline[0].begin
            segmentLength = (timeline[0].interval / 1000).toDouble().roundToInt()
        } else if (current == null) {
            for (i in timeline.indices) {
                current = timeline[i]
                // Both bounds are inclusive here.
                if (current!!.begin <= _selectedDate && _selectedDate <= current!!.end) {
                    selectedDate = _selectedDate
                    segmentLength =
                        ((current!!.end - selectedDate) / 1000.0).roundToInt()
                    break
                } else if (prev != null
                    && prev!!.end < _selectedDate
                    && _selectedDate < current!!.begin
                ) {
                    selectedDate = current.begin
                    segmentLength = (current.interval / 1000).toDouble().roundToInt()
                    break
                }
                prev = current
                // Clearing current means a loop with no match ends with null, which throws below;
                // this includes times after the last segment.
                current = null
            }
            if (current == null) {
                throw TimelineNotFoundException(_selectedDate)
            }

            //В случае, если длина последнего сегмента оказалась слишком велика
            //будет запрошен фрагмент стандартной длины
            if (segmentLength > PlayerConst.hardcodedLength_Sec) {
                segmentLength = PlayerConst.hardcodedLength_Sec
            }
        }
    }

    private fun isExistsSegment(selectedDate: Long): Boolean {
        for (i in timeline.indices) {
            val timeLineDataStream = timeline[i]
            // Inclusive on both ends, unlike getArchiveStream.
            if (timeLineDataStream.begin <= selectedDate && selectedDate <= timeLineDataStream.end) {
                return true
            }
        }
        return false
    }

    // time is absolute epoch ms. A target inside the loaded fragment while playing becomes an
    // in-player seek; anything else reloads through setSelectedDate. TimelineNotFoundException
    // triggers one fetch of segments and a retry.
    fun seekTo(time: Long) {
        // Example: selectedDate 1_000_000 and time 1_030_000 give 30_000. 0 means the latest
        // recording.
        val seekPosition = if (time == 0L) 0 else (time - selectedDate).toInt()
        // The pause flag is read before any reload changes player state.
        val position = isPlayerPause

        if (seekPosition > 0 && (seekPosition < getSegmentLength() * 1000 || seekPosition < player.duration) && player.playWhenReady) {
            if (isReconnecting) {
                // During reconnect the target is queued and applied once READY.
                lastPosition = seekPosition.toLong()
            } else {
                player.seekTo(seekPosition.toLong())
                if (position) {
                    player.playWhenReady = false
                }
            }
            return
        }

        try {
            setSelectedDate(time)
            onStreamSignatureUpdateSuccess()
            isRepeatSeek = false
            isNeedCallDialogListener = true
            isEnd = false

            if (position) {
                player.playWhenReady = false
            }
        } catch (ex: TimelineNotFoundException) {
            // The retry is limited to one: isRepeatSeek is set before the recursive seekTo, and a
            // second failure returns here.
            if (camera == null || isRepeatSeek) {
                isRepeatSeek = false
                return
            }

            presenterScope.launch {
                try {
                    val timeline = camera?.id?.let {
                        cameraRepository.getArchiveSegments(it)
                    }

                    isRepeatSeek = true
                    val currentSelectedDate = _selectedDate
                    val latestStreamEnd =
                        (timeline?.timelines!![timeline.timelines!!.size - 1].start + timeline.timelines!![timeline.timelines!!.size - 1].duration) * 1000

                    this@ArchivePlayerPresenter.isNeedCallDialogListener = false
                    // The dialog is re-enabled for the retry only when the requested time is after
                    // the newest recording.
                    if (latestStreamEnd < currentSelectedDate) {
                        isNeedCallDialogListener = true
                    }

                    setTimeline(
                        checkNotNull(
                            timeline.timelines?.map2Timeline()
                        )
                    )

                    viewState.drawTimeLine(timeline = this@ArchivePlayerPresenter.timeline)

                    // Retries the seek with the refreshed timeline.
                    seekTo(time)
                    getMoveDetection(time)
                } catch (ex: Exception) {
                    ex.getErrorMessageOrNull()?.let {
                        viewState.toast(it)
                    }
                }
            }
        }
    }

    // Requests motion segments 12 hours either side of time, in seconds (time/1000 ± 43_200). It
    // marks them type -1, stores them for isNeedRequestDetection and draws them; the subscription
    // is tracked for disposal.
    private fun getMoveDetection(time: Long) {
        val moveDetection = this.cameraRepository.getMoveDetectionSegments(
            camera!!.id,
            time / 1000 - 3600 * 12,
            time / 1000 + 3600 * 12
        )
            .subscribe({ model: MotionsModel? ->
                if (model == null) {
                    viewState.toast(info.zalvirex.app_common.R.string.no_detections)
                } else {
                    val streams = model.motions!!.map2Timeline()!!

                    for (stream in streams) {
                        stream.type = -1
                    }

                    setDetection(
                        streams
                    )

                    viewState.drawMoveDetections(streams)
                }
            }) { viewState.toast(info.zalvirex.app_common.R.string.archive_request_error) }
        addDisposable(moveDetection)
    }

    // Presses outside any segment are ignored. From READY it resumes playback; from IDLE it resets
    // the retry counter and starts the reconnect loop.
    fun playButtonPressed() {
        if (!isExistsSegment(selectedDate + player.currentPosition))
            return
        if (Player.STATE_READY == player.playbackState) {
            if (!player.playWhenReady)
                player.playWhenReady = true
        } else if (Player.STATE_IDLE == player.playbackState) {
            if (tries == null) tries = AtomicInteger(0) else tries?.set(0)
            startReconnect()
        }
        viewState.showFrameIsExistSegment(false, _selectedDate)
    }

    fun pauseButtonPressed() {
        if (Player.STATE_READY == player.playbackState) {
            if (player.playWhenReady) {
                player.playWhenReady = false
            }
        }
    }

    public fun setPlayerPauseState(isPlayerPause: Boolean) {
        this.isPlayerPause = isPlayerPause
    }


    @SuppressLint("UnsafeOptInUsageError")
    private fun createHLSandPlay() {
        // Proceeds unless the dialog is enabled and stops the player; the dialog call itself may
        // pause or resume the view.
        if((if(isNeedCallDialogListener) !dialogListener.isStopOrMovePlayer(_selectedDate) else true)
            || !isNeedCallDialogListener) {
            val streamUrl = currentStreamURL

            if (streamUrl != null) {
                logD("play url = $streamUrl")

                // Replaces any previous source, so each call restarts from position 0 of the new
                // fragment.
                player.setMediaSource(createHls(streamUrl))
                player.prepare()
                player.playWhenReady = true

                viewState.playerReady()

            } else {
                logD("Поток не был найден на момент запуска видео")
            }
            // The seek bar jumps to the fragment start even when no url is available.
            viewState.changeSeekPosition(selectedDate)
        }
    }

    fun onPlayerReady(
        provider: ISurfaceProvider,
        surface: Surface?
    ) {
        // The listener keeps the player bound to the surface when it is recreated or destroyed.
        provider.addListener(this.listener)

        this.surfaceProvider = provider

        if (surface != null) {
            player.setVideoSurface(surface)
        }
    }

    fun calendarButtonPressed() {
        invokeCalendar()
    }

    // Date.timezoneOffset is in minutes and positive west of UTC. Example: a device at UTC+3 gives
    // -3 hours; with a camera at +7, zone_offset is 4 hours in ms, subtracted from the picked
    // time.
    private fun invokeCalendar() {
        //Подгрузка переданной в options timezoneOffset и расчёт даты, на которую указывает seekbar
        presenterScope.launch {
            val tzOffSet_hr = cameraProvider?.getCurrentCamera()?.timeZoneOffset
                ?: Const.DEFAULT_TIME_ZONE // по умолчанию UTC + 7
            val zone_offset =
                (Date().timezoneOffset / 60 + tzOffSet_hr) * Const.MILLISECONDS_IN_HOURS

            val calendar = Calendar.getInstance()
            // Shifts now by the camera's offset relative to Const.DEFAULT_TIME_ZONE so the picker
            // opens near camera time.
            calendar.add(Calendar.HOUR_OF_DAY, tzOffSet_hr - Const.DEFAULT_TIME_ZONE)

            viewState.showDateTimePicker(
                calendar.time
            ) { accept: Long ->
                currentPosition = 0L
                lastPosition = 0L
                viewState.setSelectedDate(accept - zone_offset)
                onStreamSignatureUpdateSuccess()
            }
        }
    }

    @Synchronized
    override fun setEnabledMute(
        enableMute: Boolean,
        updateStorage: Boolean
    ) {
        super.setEnabledMute(enableMute, updateStorage)

        // Muting sets volume to 0 rather than disabling the audio track.
        player.volume = if (enableMute) 0F else 1F
    }

    fun isSoundStream(): Boolean {
        // Sound is present when the audio renderer is not disabled.
        return player.getRenderer(C.TRACK_TYPE_AUDIO).state != Renderer.STATE_DISABLED
    }


    @Suppress("DEPRECATION")
    private val eventListener: Player.Listener = object : Player.Listener {
        override fun onTracksChanged(tracks: Tracks) {
            logD("onTracksChanged")
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            logD("onIsLoadingChanged isLoading = $isLoading")
        }

        @Suppress("DEPRECATION")
        override fun onPlaybackStateChanged(state: Int) {
            val currentPlayer = player

            val playWhenReady = currentPlayer?.playWhenReady ?: false
            println( "onPaybackStateChanged")
            onPlayerStateChanged(playWhenReady, state)
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            println("onPlayWhenReadyChanged")
            // Every play or pause toggle goes through the READY branch, which starts or stops
            // polling and keep-screen-on.
            onPlayerStateChanged(playWhenReady, ExoPlayer.STATE_READY)
        }

        // Polling stops first. An expired signature is refreshed, and its success path reloads
        // playback, instead of reconnecting; otherwise reconnect starts unless it is already
        // running or the archive ended.
        override fun onPlayerError(error: PlaybackException) {
            logD("onPlayerError $error")
            handler.removeCallbacks(checkSeekPositionRunnable)

            if (camera != null && signIsNotValid(camera!!.signLiveTime)) {
                updateStreamSignature()
                return
            }

            if (!isReconnecting && !isEnd) {
                startReconnect()
            }
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            // Вызывается например когда переходим с 1 х на 1.25
            durationPeriod = (500L / playbackParameters.speed).toLong()
            viewState.setDuration(playbackParameters.speed)
        }
    }

    // eventListener is declared above this block, so it is initialized by the time it is added.
    init {
        player.addListener(eventListener)
    }

    fun setPlayerSpeed(value: Float): Boolean {
        // Speed and pitch are set to the same value; the method always returns true.
        val param = PlaybackParameters(value, value)
        player.playbackParameters = param
        return true
    }

    // Binds the player to the view's surface on creation and clears it on destruction.
    private val listener: ISurfaceListener = object : ISurfaceListener {
        override fun onCreate(surface: Surface, view: TextureView) {
            player.setVideoSurface(surface)
        }

        override fun onDestroy(surface: Surface) {
            player.clearVideoSurface()
        }
    }

    fun setCameraProvider(cameraProvider: ICameraProvider?) {
        this.cameraProvider = cameraProvider
    }

    fun setDetection(timeline: List<TimeLineDataStream>) {
        this.detections = timeline
    }

    // Read by isNeedRequestDetection and written only through setDetection.
    private var detections: List<TimeLineDataStream>? = null

    fun onDownloadClicked() {
        // Demo mode blocks the download dialog.
        if(userRepository.isDemoModeEnabled()) {
            viewState.toast(info.zalvirex.app_common.R.string.disabled_in_demo_mode)

            return
        }

        viewState.showDownloadArchive()
    }


    // True only for a nonzero time with loaded detections that is less than 6 hours after the
    // first detection's begin; earlier times also pass because the difference is negative.
    private fun isNeedRequestDetection(selectTime: Long): Boolean {
        if(selectTime == 0L)
            return false

        if (detections == null || detections!!.isEmpty())
            return false
        if(selectTime - detections!![0].begin < TIME_AFTER) {
            return true
        }
        return false
    }


    private fun isAccessSound(): Boolean{
        return if(camera != null) {
            camera!!.isAccessSound
        }else
            false
    }

    private fun createHls(
        streamUrl: String
    ) : HlsMediaSource
    {
        // Each call builds a new HLS source from the injected data source factory.
        return HlsMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(streamUrl))
    }
}
