/*
 * Drives live camera playback, from deciding whether a camera may play to running and recovering
 * the player. loadStatus checks the pending deployment state, billing and the stream URL.
 * loadPlayer then either shows the error preview or calls openVideo. openVideo releases the old
 * player, starts a watchdog, counts tries and asks the view for a player; the view answers through
 * onPlayerReady, which launches play with a TextureView. play reuses or builds the playback named
 * PLAYBACK, and its state listener recovers from errors by switching to video only, switching
 * isOldMode on, or failing. The methods share currentStreamURL, isHDSource, isOldMode, playback
 * and two jobs, and releasePlayer must run before a new play so that only one playback stays live.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live

import android.content.Context
import android.view.Surface
import android.view.TextureView

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.presentation.main.cameras.players.ABasePlayerPresenter
import info.zalvirex.app_common.presentation.main.cameras.players.ISurfaceListener
import info.zalvirex.app_common.presentation.main.cameras.players.ISurfaceProvider
import info.zalvirex.app_common.presentation.main.cameras.players.PlayerConst
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_data.extensions.repositoryException
import info.zalvirex.app_domain.billing.ArchiveStatus
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.billing.interactor.GetArchiveBillingStatusUseCase
import info.zalvirex.app_domain.billing.interactor.GetCameraBillingStatusUseCase
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.players.live.interactor.HasCameraLivePendingStatusUseCase
import info.zalvirex.app_domain.user.IUserRepository

import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import soft.eac.ijkplayer.IjkVsPlayer
import soft.eac.sldplayer.SldpVsPlayer
import soft.eac.videoservice.VideoManager
import soft.eac.videoservice.exception.UnsupportedException
import soft.eac.videoservice.exception.WaitTimeoutException
import soft.eac.videoservice.playback.Playback
import soft.eac.videoservice.playback.PlayerConfig
import soft.eac.videoservice.playback.Playlist
import soft.eac.videoservice.playback.Source
import soft.eac.videoservice.view.ViewScreen

@InjectViewState
class LivePlayerPresenter @Inject constructor(
    cameraRepository: ICameraRepository,
    private val userRepository: IUserRepository,
    internal val billingRepository: IBillingRepository,
    internal val getCameraBillingStatusUseCase: GetCameraBillingStatusUseCase,
    internal val getArchiveBillingStatusUseCase: GetArchiveBillingStatusUseCase,
    private val hasCameraLivePendingStatusUseCase: HasCameraLivePendingStatusUseCase
) : ABasePlayerPresenter<ILivePlayerView>(cameraRepository) {

    /**
     * PLAYBACK is the name passed to VideoManager.getPlayback: a playback already held under it is
     * handed back and reused, otherwise a new one is built with this name.
     */
    companion object {
        const val PLAYBACK = "PLAYBACK"

        private const val LIVE_SCREENSHOT_PREFIX = "live_"
        /**
         * Used as the try limit in openVideo when getIsConfiguredStream returns false; any other
         * result, null included, uses MAX_TRIES.
         */
        private const val MAX_TRIES_WHEN_CONFIGURED = 60
    }

    /**
     * Если не получилось открыть поток, то при последующих попытках
     * открывать поток будет использоваться IJK
     */
    internal var isOldMode: Boolean = false

    /**
     * Watchdog started by openVideo; when it fires it calls onStreamNetworkError. It is cancelled
     * on reaching playing, on a fatal error, on detach and at the start of every openVideo.
     */
    internal var noNetworkJob: Job? = null

    /**
     * Coroutine of the current play call; cancelled by releasePlayer and before onPlayerReady
     * launches another.
     */
    private var playJob: Job? = null

    /**
     * Set only at the end of play, after runPlayback; cleared by releasePlayback after
     * VideoManager.release. isPlaying and enableSoundVolume read it, and both do nothing useful
     * while it is null.
     */
    internal var playback: Playback? = null

    /**
     * Filled by loadStatus, from billing when that yields a value, otherwise from the default
     * archive status of the camera.
     */
    var archiveStatus: ArchiveStatus? = null

    @Deprecated("view should not call presenter logic methods")
    fun isPlaying(): Boolean = playback?.isPlaying ?: false

    /**
     * Created on the first play that has a camera id, then kept: releasePlayer calls releaseSafely
     * but keeps the reference, so later plays start the same object again.
     */
    internal var videoChangingHandler: VideoChangingHandler? = null
    /**
     * Quality of currentStreamURL, written by buildAvailableStream: true for HD, false for SD,
     * null when no URL could be built. play does nothing while it is null.
     */
    internal var isHDSource: Boolean? = false

    /**
     * Built once on first use and shared by every playback this presenter configures.
     */
    internal val playerConfig: PlayerConfig by lazy {
        PlayerConfig.Builder()
            .setBufferingMs(PlayerConst.BUFFERING_MS)
            .setOffsetMs(PlayerConst.OFFSET_MS)
            .create()
    }

    /**
     * Picks the main stream name when the stored HD flag for the camera is true, and the sub
     * stream name for false or null; the result is null when there is no camera or id.
     */
    override fun getStreamName(): String? =
        this.camera?.id?.let { id ->
            when (cameraRepository.getIsHdTypeStream(id)) {
                true -> this.camera?.mainStreamName
                else -> this.camera?.subStreamName
            }
        }

    /**
     * Name is the live_ prefix plus the current time in the inherited format.
     */
    override fun getScreenshotName(): String =
        LIVE_SCREENSHOT_PREFIX + format.format(Date(System.currentTimeMillis()))

    /**
     * The watchdog is cancelled first so that it cannot report an error after the player is gone.
     */
    override fun detachView(view: ILivePlayerView) {
        noNetworkJob?.cancel()
        releasePlayer()
        viewState.setKeepScreenOn(false)
        super.detachView(view)
    }

    /**
     * A refreshed signature changes the URLs, so the video is opened again from the start.
     */
    override fun onStreamSignatureUpdateSuccess() {
        openVideo()
    }

    override fun onStreamSignatureUpdateFail(t: Throwable) {
        viewState.changeState(PlayerConst.State.OPEN_VIDEO_ERROR)
        viewState.toast(R.string.camera_sign_update_error)

        logE("Error update signature: ${t.message}", t)
    }

    /**
     * Besides the base bookkeeping, pushes the result to the playback: muted sets volume 0f,
     * unmuted sets 1f.
     */
    @Synchronized
    override fun setEnabledMute(enableMute: Boolean, updateStorage: Boolean) {
        super.setEnabledMute(enableMute, updateStorage)
        enableSoundVolume(!enableMute)
    }

    override fun initCamera(camera: Camera?) {
        super.initCamera(camera)
        // The HD button shows only when both the SD and the HD stream exist for the current
        // isOldMode.
        viewState.visibleHdButton(camera?.let { haveAllStreams(it) } ?: false)
    }

    /**
     * Order matters: a pending deployment returns PENDING before billing is touched, billing may
     * replace ON, and only a status still ON builds and checks the URL. For example, if billing
     * yields OFF, no URL is built and OFF is returned.
     */
    override suspend fun loadStatus(camera: Camera?): Camera.Status {
        val cameraId = camera?.id

        // Если у камеры происходит развертывание, то блокируем возможность её запуска
        if (cameraId != null && hasCameraLivePendingStatusUseCase(cameraId)) {
            // The check needs a camera id; a null camera skips it.
            return Camera.Status.PENDING
        }

        var status = Camera.Status.ON
        if (camera != null && cameraId != null) {
            // Computed before billing loads, so it is the fallback when billing yields no archive
            // status.
            val defaultArchiveStatus = getArchiveBillingStatusUseCase(camera)
            // Если включен биллинг и у камеры нет статуса PENDING
            if (CommonApp.instance.resources.getBoolean(R.bool.hasBilling) &&
                camera.status != Camera.Status.PENDING.ordinal &&
                !userRepository.isDemoModeEnabled()
            ) {
                loadCameraBilling(camera) { archiveStatus, newStatus ->
                    this.archiveStatus = archiveStatus ?: defaultArchiveStatus
                    logD("archive state = ${this.archiveStatus}, billing = true")
                    // Only a non-null billing status replaces ON; a failed or empty billing load
                    // leaves ON.
                    newStatus?.run { status = this }
                }
            }
            else {
                this.archiveStatus = defaultArchiveStatus
                logD("archive state = ${this.archiveStatus}, billing = false")
            }

            // Показываем кнопки в соответствии со статусом для архива
            archiveStatus?.run { viewState.changeArchiveButtonsState(this) }

            if (status == Camera.Status.ON) {
                // buildAvailableStream may fall back to the other quality and save it, and it also
                // sets isHDSource.
                currentStreamURL = buildAvailableStream(camera, cameraRepository.getIsHdTypeStream(cameraId))
            }
        }

        // Also runs when the camera is null; then whatever URL is left from earlier decides
        // between ON and OFF.
        if (status == Camera.Status.ON) {
            val streamUrl = currentStreamURL
            if (streamUrl.isNullOrEmpty()) {
                status = Camera.Status.OFF
                logI("Live stream ${getQualityName(isHDSource)} url is null. Camera id = $cameraId. Stop player!")
            }
        }

        return status
    }

    override fun loadPlayer(status: Camera.Status) {
        if (status != Camera.Status.ON) {
            onFatalError(status)
        } else {
            openVideo()
        }
    }

    /**
     * Получение информации по текущему активному тарифу
     *
     * @param camera камера для которой нужно получить инфо
     * @param doFinally блок кода, который будет выполняться независимо от того, получилась информация или нет
     */
    private suspend fun loadCameraBilling(camera: Camera, doFinally: (ArchiveStatus?, Camera.Status?) -> Unit) {
        // Runs on Main, does the fetch on IO, and always ends in doFinally, so the caller gets its
        // callback even on failure. The callback runs inside this Main context, so loadStatus sets
        // its fields on the main thread.
        withContext(Dispatchers.Main) {
            var archiveStatus: ArchiveStatus? = null
            var cameraStatus: Camera.Status? = null
            val isMaster = camera.isMaster

            if (isMaster) {
                viewState.showBannerArchiveTrial(R.string.updating_data)
            }

            try {
                // Переключаемся в IO контекст
                withContext(Dispatchers.IO) {
                    // With a null id or no billing record the IO block ends here: the banner set
                    // above stays, and both values reach doFinally as null.
                    val cameraBilling = billingRepository.getCameraBillingById(camera.id ?: return@withContext) ?: return@withContext
                    // The fetched billing is stored on the camera itself, and both use cases below
                    // read it from there.
                    camera.cameraBilling = cameraBilling

                    // рассчитываем статусы биллинга для текущей камеры
                    archiveStatus = getArchiveBillingStatusUseCase(camera)
                    cameraStatus = getCameraBillingStatusUseCase(camera)

                    withContext(Dispatchers.Main) {
                        if (isMaster) {
                            if (archiveStatus == ArchiveStatus.NEED_SELECT_TARIFF) {
                                viewState.showBannerArchiveTrial(R.string.select_tariff)
                            } else {
                                viewState.showBannerArchiveTrial(null)
                            }
                        }
                    }
                }
            } catch(e: Exception) {
                // Converts the failure so that its message, if any, can be shown on the banner; a
                // null message clears it.
                val ex = e.repositoryException()

                if (isMaster) {
                    viewState.showBannerArchiveTrial(ex.errorMessageOrNull)
                }

                logE("Error when load camera billing info", ex)
            } finally {
                doFinally(archiveStatus, cameraStatus)
            }
        }
    }

    /**
     * Если плеер и вью поверхность готовы, то начинаем воспроизводить видео
     *
     * @param provider провайдер вью, в который будем стримить
     * @param view поверхность, на которой рисуем видео
     */
    fun onPlayerReady(provider: ISurfaceProvider, view: TextureView) {
        // Each recreated surface releases the current player and starts play again on the new
        // view.
        provider.addListener(object : ISurfaceListener {
            override fun onCreate(surface: Surface, view: TextureView) {
                releasePlayer()
                playJob = play(view)
            }

            override fun onDestroy(surface: Surface) {}
        })

        surfaceProvider = provider

        // Cancels any play still running before starting one for this view.
        playJob?.cancel()
        playJob = play(view)
    }

    fun onInitCamera() {
        // A newly set camera starts again without the isOldMode stream choice.
        isOldMode = false
    }

    fun onSettingsClicked() {
        this.camera?.longId?.run {
            viewState.launchCamSettings(this)
        }
    }

    fun setSelfNotify(isEnable: Boolean) {
        val cameraId = this.camera?.id ?: return

        presenterScope.launch {
            try {
                val result = cameraRepository.setSelfNotify(cameraId.toInt(), isEnable)
                if (result) {
                    viewState.setSelfNotify(isEnable)
                    viewState.checkForNotificationPermission()
                } else {
                    // A false result is turned into an exception with no message, so it ends in
                    // the catch and shows the owner_turned_off_notifications toast.
                    throw Exception()
                }
            } catch (e: Exception) {
                when (val errorMessage = e.getErrorMessageOrNull()) {
                    null -> viewState.toast(R.string.owner_turned_off_notifications)
                    else -> viewState.toast(errorMessage)
                }
            }
        }
    }


    fun onQualityClicked(context: Context, isHD: Boolean) {
        switchHDorSD(context, isHD)
        viewState.setSivHD(isHD)
    }

    fun onMuteButtonClicked(isSoundEnabled: Boolean) {
        val soundAvailable = isSoundAvailable()
        // A camera without sound access stays muted, and no stored mute state comes of it.
        setEnabledMute(!isSoundEnabled || !soundAvailable, soundAvailable)
        viewState.changeStateMute(soundAvailable, !isSoundEnabled)

        if (isSoundEnabled && !soundAvailable) {
            viewState.toast(R.string.camera_no_sound)
        }
    }

    fun onFixButtonClicked() {
        val camera = this.camera ?: return
        // Nothing happens when the camera has no long id.
        camera.longIdOrNull?.run {
            viewState.showFixingDialog(this, camera.isWifiCamera)
        }
    }

    /**
     * Unlike switchHDorSD, this leaves the try counter as it is, so restarts count toward the try
     * limit.
     */
    fun onRestart() {
        if (this.camera == null) {
            return
        }
        restoreVideoSizeFromCache()
        viewState.showPreview(true)
        openVideo()
    }

    fun releasePlayback() {
        playback?.let { playback ->
            VideoManager.release(playback)
            this.playback = null
        }
    }

    /**
     * Returns early, without playing, when the URL is blank or the camera, its id or isHDSource is
     * missing.
     */
    private fun play(view: TextureView): Job = presenterScope.launch {
        val streamUrl = currentStreamURL
        if (streamUrl.isNullOrBlank()) {
            return@launch
        }

        val camera = this@LivePlayerPresenter.camera ?: return@launch
        val cameraId = camera.id ?: return@launch
        val isHD = isHDSource ?: return@launch

        VideoManager.getPlayback(PLAYBACK) { playback ->
            val localPlayback = playback ?: Playback(
                PLAYBACK,
                Playlist(Source(streamUrl), Playlist.Repeate.ALL),
                if (streamUrl.lowercase(Locale.US).startsWith("wss")) {
                    SldpVsPlayer::class.java
                } else {
                    IjkVsPlayer::class.java
                }
            )

            localPlayback
                .apply {
                    setPlayerConfig(this@LivePlayerPresenter.playerConfig)
                    // The stored play mode for this camera and quality, with audio and video as the
                    // default, the mode the SLDP timeout branch checks for.
                    setPlayMode(cameraRepository.getPlayMode(cameraId, isHD, Playback.PLAY_MODE_AUDIO_VIDEO))
                    setScreen(ViewScreen(view))
                    // A reused playback would otherwise keep the listener from an earlier play and
                    // react twice to each state.
                    clearOnStateListener()
                    addOnStateListener { playback: Playback, state: Int? ->
                        when (state) {
                            // ошибка воспроизведения
                            Playback.WORK_STATE_READY -> {
                                // Only these two errors are handled; any other error, or none,
                                // leaves this case without a toast.
                                when (val error = playback.lastError) {
                                    is UnsupportedException ->
                                        if (isOldMode) {
                                            // Случай, когда оба плеера не смогли воспроизвести видео
                                            viewState.toast(R.string.camera_stream_doesnt_played)
                                            onFatalError(Camera.Status.ERROR)
                                            return@addOnStateListener
                                        } else {
                                            // Falls through to the block below, which drops the
                                            // saved play mode and calls initCamera again.
                                            isOldMode = true
                                            viewState.toast(R.string.player_reconfiguring)
                                        }
                                    is WaitTimeoutException -> {
                                        // With audio and video a timeout never switches players.
                                        // The same playback is restarted, video only (saved per
                                        // camera and quality) if optimization is on.
                                        if (playback.playMode == Playback.PLAY_MODE_AUDIO_VIDEO) {
                                            // В режиме SLDP при включённой оптимизации переходим
                                            // на воспроизведение без аудио и перезапускаем поток
                                            if (cameraRepository.isOptimizationMode(cameraId)) {
                                                viewState.toast(R.string.camera_stream_optimization)

                                                // try to play without audio
                                                logI("SLDP для камеры $cameraId с потоком ${getQualityName(isHDSource)} перешел на трансляцию без аудио")
                                                // The mode is changed on the running playback and
                                                // saved for this camera and quality, so later plays
                                                // start video only.
                                                playback.setPlayMode(Playback.PLAY_MODE_ONLY_VIDEO)
                                                isHDSource?.let {
                                                    cameraRepository.savePlayMode(cameraId, it, Playback.PLAY_MODE_ONLY_VIDEO)
                                                }
                                            }

                                            // The same playback runs again in place, without
                                            // release or initCamera.
                                            VideoManager.runPlayback(playback)
                                            return@addOnStateListener
                                        } else if (isOldMode) {
                                            // Случай, когда оба плеера не смогли воспроизвести видео
                                            viewState.toast(R.string.camera_stream_cant_played)
                                            onFatalError(Camera.Status.ERROR)
                                            return@addOnStateListener
                                        } else {
                                            viewState.toast(R.string.player_reconfiguring)
                                            logI("Камера $cameraId с потоком ${getQualityName(isHDSource)} перешла на IJK плеер")
                                            isOldMode = true
                                        }
                                    }
                                    else -> {}
                                }

                                // Если были ошибки в каком-нибудь плеере, то пытаемся использовать
                                // другой плеер.
                                if (isOldMode) {
                                    // With the saved mode removed, the next play reads the
                                    // audio-and-video default.
                                    isHDSource?.let {
                                        cameraRepository.removePlayMode(cameraId, it)
                                    }
                                    // Runs whenever isOldMode is true at this point, not only when
                                    // it was set by this event.
                                    initCamera(camera)
                                }
                            }

                            Playback.WORK_STATE_PLAYING -> {
                                viewState.run {
                                    // Reaching playing stops the watchdog, so no network error is
                                    // reported after the stream starts.
                                    noNetworkJob?.cancel()
                                    changeState(PlayerConst.State.PLAY)
                                    setKeepScreenOn(true)
                                    changeHDButtonAccessibility(true)
                                    enableScreenshotBtn(true)
                                }
                            }

                            // Starting forces volume 0 every time it is reported; audio comes back
                            // later through enableSoundVolume when mute changes.
                            Playback.WORK_STATE_STARTING ->
                                playback.volume = 0f
                        }
                    }
                }
                .apply {
                    // Runs the playback before the handler is started and before the field is set,
                    // so playback stays null until the run has been requested.
                    VideoManager.runPlayback(this)

                    videoChangingHandler = videoChangingHandler
                        ?: camera.id?.run {
                            VideoChangingHandler(
                                view.context,
                                this,
                                object : VideoChangingHandler.ChangePlaybackListener {
                                    override fun onSizeChanged(
                                        w: Int,
                                        h: Int,
                                        isNotCachedData: Boolean
                                    ) {
                                        viewState.run {
                                            setSizeVideo(w, h)
                                            visibleSizeButton(isNotCachedData)
                                            visiblePiPButton(isNotCachedData)
                                        }
                                    }

                                    override fun onAudioAvailabilityChanged(hasAudio: Boolean) {
                                        // The handler reports stream audio, and the mute button
                                        // state is worked out again from it.
                                        changeStateMute(hasAudio)
                                    }
                                }
                            )
                        }
                    videoChangingHandler?.start(presenterScope)

                    this@LivePlayerPresenter.playback = this
                }
        }
    }

    /**
     * true gives "HD", false gives "SD", and null gives "unknown quality"; used only in log text.
     */
    internal fun getQualityName(isHD: Boolean?) =
        isHD?.run {
            when(this) {
                true -> "HD"
                else -> "SD"
            }
        } ?: "unknown quality"

    /**
     * Reads isOldMode at call time, so the answer can change after a switch to old mode.
     */
    private fun haveAllStreams(camera: Camera): Boolean =
        camera.getStreamSD(isOldMode).isNullOrEmpty().not()
            && camera.getStreamHD(isOldMode).isNullOrEmpty().not()

    /**
     * Every open starts clean: watchdog cancelled, player released and the screenshot button off
     * until playing is reached.
     */
    private fun openVideo() {
        noNetworkJob?.cancel()
        releasePlayer()
        viewState.enableScreenshotBtn(false)

        val camera = this.camera
        if (camera == null) {
            logD("Open video, camera is null")
            return
        }

        // Status is stored as an ordinal, so it is compared with the ordinal of ERROR.
        if (camera.status == Camera.Status.ERROR.ordinal) {
            onFatalError(Camera.Status.ERROR)
            return
        }

        viewState.changeState(PlayerConst.State.BUFFER)
        // A 10-second watchdog; cancelled when playing is reached.
        noNetworkJob = presenterScope.launch {
            delay(PlayerConst.LIVE_PLAYER_TIMEOUT)
            onStreamNetworkError()
        }

        // The counter is incremented before the check, so with a limit of 60, calls one to 59 go
        // on to createPlayer and the 60th reports an error. With no counter there is no limit.
        tries?.run {
            logD("Try open video. Try = ${incrementAndGet()}")
            val maxTries =
                camera.id?.let { cameraId ->
                    when(cameraRepository.getIsConfiguredStream(cameraId)) {
                        // Если камера не настроена, то можно попробовать переподключиться
                        // подольше, что бы она успела сконфигурироваться
                        false -> MAX_TRIES_WHEN_CONFIGURED
                        else -> MAX_TRIES
                    }
                }
                    ?: MAX_TRIES

            if (get() == maxTries) {
                logD("Unable to open video. Max tries: $maxTries")
                noNetworkJob?.cancel()
                // The immediate error is launched as a job and stored in noNetworkJob, so a later
                // openVideo or onFatalError can still cancel it.
                noNetworkJob = presenterScope.launch {
                    onStreamNetworkError()
                }
                return
            }
        }

        createPlayer()
    }

    /**
     * Unlike onFatalError, this also releases the player.
     */
    private fun onStreamNetworkError() {
        releasePlayer()
        onFatalError(Camera.Status.ERROR)
    }

    private fun createPlayer() {
        logD("Create player...")

        // Only asks the view to prepare a player; the view then calls onPlayerReady, which starts
        // playback.
        viewState.playerReady()
    }

    private fun enableSoundVolume(enable: Boolean) {
        playback?.volume = if (enable) 1f else 0f
    }

    /**
     * Saves the choice first; buildAvailableStream may then still fall back to the other quality.
     * A success resets the try counter before opening.
     */
    private fun switchHDorSD(context: Context, isHD: Boolean) {
        val camera = this.camera ?: return
        viewState.changeHDButtonAccessibility(false)

        camera.id?.let { cameraRepository.saveIsHdTypeStream(it, isHD) }

        currentStreamURL = buildAvailableStream(camera, isHD)
        // With neither quality available, the error toast names the requested quality and the
        // camera is shown as OFF.
        if (currentStreamURL.isNullOrEmpty()) {
            viewState.toast(
                String.format(
                    context.getString(R.string.camera_stream_error),
                    context.getString(if (isHD) R.string.hd else R.string.sd)
                )
            )
            viewState.changeHDButtonAccessibility(true)
            onFatalError(Camera.Status.OFF)

            return
        }

        tries?.set(0)
        openVideo()
    }

    /**
     * Tries the requested quality, then the other. For example, HD requested with no HD stream but
     * an SD one gives the SD URL, saves false as the HD flag, and sets isHDSource false and the
     * view's quality to SD. If both are missing, the result is null and isHDSource becomes null.
     */
    private fun buildAvailableStream(camera: Camera, isHDTarget: Boolean): String? {
        var streamUrl: String? = null
        var isHDTargetQuality = isHDTarget

        camera.id?.let { cameraId ->
            streamUrl = buildLiveStream(camera, isHDTargetQuality)
            if (streamUrl == null) {
                streamUrl = buildLiveStream(camera, !isHDTargetQuality)
                if (streamUrl != null) {
                    isHDTargetQuality = !isHDTargetQuality

                    cameraRepository.saveIsHdTypeStream(cameraId, isHDTargetQuality)
                }
            }
        }

        isHDSource = streamUrl?.run {
            viewState.setSivHD(isHDTargetQuality)
            isHDTargetQuality
        }

        return streamUrl
    }

    /**
     * The URL is the stream plus "?" and a signature: the signature for HD, the subSignature for
     * SD. The result is null when the camera has no such stream for the current isOldMode.
     */
    private fun buildLiveStream(camera: Camera, isHD: Boolean): String? =
        camera.getStream(isHD, isOldMode)?.run {
            "$this?" + (if (isHD) camera.signature else camera.subSignature)
        }

    /**
     * Applies the mute without writing storage; the sound button counts as available only when the
     * camera grants sound and the stream has audio.
     */
    internal fun changeStateMute(hasAudio: Boolean) {
        val muteSound = isMuteSound()
        setEnabledMute(muteSound, false)
        viewState.changeStateMute(isSoundAvailable() && hasAudio, muteSound)
    }

    /**
     * Shows the preview with the given status and stops the watchdog, but does not release the
     * player.
     */
    internal fun onFatalError(status: Camera.Status) {
        noNetworkJob?.cancel()

        viewState.run {
            changeState(PlayerConst.State.OPEN_VIDEO_ERROR)
            showPreview(true)
            setPreviewStatus(status)
            enableScreenshotBtn(false)
            setKeepScreenOn(false)
        }

    }

    /**
     * The play job is cancelled first so that a launch still pending cannot run a playback after
     * the release.
     */
    private fun releasePlayer() {
        playJob?.cancel()
        videoChangingHandler?.releaseSafely()
        releasePlayback()
    }

    /**
     * Muted when the camera has no sound access or the stored local state is muted.
     */
    private fun isMuteSound(): Boolean = !isSoundAvailable() || getLocalStateMute()

    private fun isSoundAvailable(): Boolean = this.camera?.run { isAccessSound } ?: false
}
