/*
 * Robolectric tests of the live and archive players. Each test signs in with a chosen account,
 * taps a camera in the list and works the player's controls. It then checks the stream link handed
 * to the player, the player's state, toasts and screens, and the requests and store of
 * program.backend. The video service is bound by hand and VideoManager's static service field is
 * cleared first. The players' private presenters, ExoPlayer, listeners and orientation manager are
 * reached by reflection, either to read what the screen does not show or to feed in events a
 * device would send. Live playback is read through VideoManager.getPlayback under the live
 * presenter's PLAYBACK key.
 */
package info.zalvirex.vckuz.app

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.provider.Settings
import info.zalvirex.app_common.presentation.main.cameras.detail.common.ABasePlayerFragment
import info.zalvirex.app_common.presentation.main.cameras.detail.common.OrientationManager
import android.content.Intent
import android.os.SystemClock
import androidx.fragment.app.DialogFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import soft.eac.videoservice.VideoService
import standin.backend.str
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.main.cameras.players.ABasePlayerFrame
import info.zalvirex.app_common.presentation.main.cameras.detail.archive.ArchivePlayerFragment
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LivePlayerFragment
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchivePlayerFrame
import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchivePlayerPresenter
import info.zalvirex.app_common.presentation.main.cameras.players.live.LivePlayerPresenter
import info.zalvirex.app_common.presentation.records.RecordListFragment
import android.content.ContentUris
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.provider.MediaStore
import android.view.TextureView
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import info.zalvirex.app_common.presentation.main.payment.PaymentFragment
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import soft.eac.videoservice.VideoManager

/** The player jobs (live and archive), from the camera list against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class PlayerJobsTest {
    private val program = Program()

    @After
    fun close() = program.close()

    /** The video service as a device binds it (Robolectric binds declared services only when told what they return). */
    private fun serveVideo() {
        // The service is created through Robolectric, and the binder its onBind returns is what
        // the app's bindService for that intent then receives.
        val binder = Robolectric.setupService(VideoService::class.java).onBind(Intent())
        shadowOf(program.app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(program.app, VideoService::class.java), ComponentName(program.app, VideoService::class.java), binder)
        // VideoManager keeps its service in a static field, which is set to null so that no
        // service bound in an earlier test is kept.
        VideoManager::class.java.getDeclaredField("service").apply { isAccessible = true }.set(null, null)
    }

    /** Signs in and taps the camera's row in the camera list. */
    private fun openLive(name: String, phone: String = "9001234567", password: String = "qwerty1"): LivePlayerFragment {
        serveVideo()
        program.signIn(phone, password).waitFor<CameraListFragment>()
        // Waits until some row of the camera list shows the name before looking for that row's
        // view.
        program.pump { program.rows(R.id.rvList).flatten().contains(name) }
        val list = program.view<RecyclerView>(R.id.rvList)
        // Only rows laid out as children are searched, and the first whose texts include the name
        // is tapped.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { program.texts(it).contains(name) }
        row.performClick()
        return program.waitFor<LivePlayerFragment>()
    }

    /** Waits until the live player reports the archive state of its camera (the archive button then acts). */
    private fun archiveState(live: LivePlayerFragment) = program.pump { live.providePlayer().presenter.archiveStatus != null }

    /** The stream the live player was handed. */
    private fun liveSource(): String? {
        var link: String? = null
        // getPlayback hands the playback to a callback; the link is returned only if that callback
        // ran before this function returns, otherwise null.
        VideoManager.getPlayback(LivePlayerPresenter.PLAYBACK) { link = it?.source?.link }
        return link
    }

    private fun archivePlayer(): ExoPlayer {
        val frame = program.view<ArchivePlayerFrame>(R.id.playerView)
        // The frame's private presenter, and that presenter's private ExoPlayer, are read by
        // reflection because the screen shows neither.
        val presenter = ArchivePlayerFrame::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(frame) as ArchivePlayerPresenter
        return ArchivePlayerPresenter::class.java.getDeclaredField("player").apply { isAccessible = true }.get(presenter) as ExoPlayer
    }

    /**
     * Null while the player has no media item; otherwise the URI it plays.
     */
    private fun archiveUri(): String? = archivePlayer().currentMediaItem?.localConfiguration?.uri?.toString()

    private fun openArchive(): ArchivePlayerFragment {
        archiveState(openLive("Подъезд"))
        program.click(R.id.btnArchive)
        val fragment = program.waitFor<ArchivePlayerFragment>()
        // The archive counts as open once the player has a media item to play.
        program.pump { archiveUri() != null }
        return fragment
    }

    @Test
    fun openingACameraHandsItsLiveStreamToThePlayer() {
        openLive("Подъезд")
        program.pump { liveSource() != null }
        val cam = program.backend.store.cameras.first { it.id == "1" }.j
        // The live link shares the part of the camera's stream_live_rtsp_hd value before cam1, and
        // it names a cam1_ stream.
        assertTrue(liveSource()!!.startsWith(cam.get("stream_live_rtsp_hd").asString.substringBefore("cam1")))
        assertTrue(liveSource()!!.contains("cam1_"))
        assertTrue(program.backend.requests.contains("GET cameras/1"))
    }

    @Test
    fun theCameraStripSwitchesTheLiveCamera() {
        openLive("Подъезд")
        program.pump { liveSource()?.contains("cam1_") == true }
        // The strip shows two cameras; tapping the second switches the player to a cam2_ stream
        // and loads camera 2.
        program.pump { program.rows(R.id.ervCameras).size == 2 }
        program.view<RecyclerView>(R.id.ervCameras).getChildAt(1).performClick()
        program.pump { liveSource()?.contains("cam2_") == true }
        assertTrue(program.backend.requests.contains("GET cameras/2"))
    }

    /** A tap on the video shows the control panel. */
    private fun showControls() {
        program.view<View>(R.id.playerView).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun turningTheDeviceFreesTheOrientationThatFullScreenLocked() {
        val live = openLive("Подъезд")
        // Auto-rotate is turned on, so turning the device can change the orientation.
        Settings.System.putInt(program.app.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        // The fragment's private OrientationManager is read so the test can feed it angles as the
        // sensor would.
        val sensor = ABasePlayerFragment::class.java.getDeclaredField("orientationManager").apply { isAccessible = true }.get(live) as OrientationManager
        // The device held upright, then turned on its side after the tap.
        sensor.onOrientationChanged(0)
        showControls()
        program.click(R.id.vsvFullScreen)
        // Full screen from an upright device locks a landscape orientation that follows the
        // sensor.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, program.activity.requestedOrientation)
        // 95 degrees is a turn onto the side, which frees the lock back to unspecified.
        sensor.onOrientationChanged(95)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, program.activity.requestedOrientation)
    }

    @Test
    fun theBellSilencesTheCameraInTheStandIn() {
        openLive("Подъезд")
        // The bell's state is loaded first, so the tap changes a known state.
        program.pump { program.backend.requests.contains("GET notifications/1/silenced") }
        showControls()
        program.click(R.id.vsvNotify)
        program.pump { program.backend.requests.contains("PUT notifications/1/silenced") }
        // The store keys silencing by camera id and login, and the tap sets that entry to 0.
        assertEquals("0", program.backend.store.silenced["1|79001234567"])
    }

    @Test
    fun ptzArrowsMoveTheOnvifCamera() {
        openLive("Двор")
        // Waits for camera 2's silenced state to load, as in the bell test, before showing the
        // controls.
        program.pump { program.backend.requests.contains("GET notifications/2/silenced") }
        showControls()
        pressPtz(R.id.ivPtzMoveLeft)
        program.pump { program.backend.requests.contains("PUT cameras/2/move") }
        // The ONVIF camera's move goes to cameras/2/move, and the store records left as its last
        // move.
        assertEquals("left", program.backend.store.cameras.first { it.id == "2" }.lastMove)
    }

    @Test
    fun theQualityButtonHandsTheOtherStreamToThePlayer() {
        openLive("Подъезд")
        program.pump { liveSource() != null }
        // The stream not playing now: main if the player is on sub, otherwise sub.
        val other = if (liveSource()!!.contains("cam1_main")) "cam1_sub" else "cam1_main"
        // Each stream carries its own signature: the main stream "signature", the sub stream "sub_signature".
        val cam = program.backend.store.cameras.first { it.id == "1" }.j
        // A link counts as signed when it ends with ? and the signature belonging to its stream.
        val signed = { link: String -> link.endsWith("?" + cam.str(if ("cam1_sub" in link) "sub_signature" else "signature")!!) }
        assertTrue(liveSource(), signed(liveSource()!!))
        showControls()
        program.click(R.id.vsvHD)
        program.pump { liveSource()?.contains(other) == true }
        // The new stream carries its own signature as well.
        assertTrue(liveSource(), signed(liveSource()!!))
    }

    @Test
    fun theArchiveButtonOffersTariffsWhenNoneIsChosen() {
        // The second account's camera has no tariff chosen, so the archive button leads to the
        // tariff list.
        archiveState(openLive("Дача", "9007654321", "parol22"))
        program.click(R.id.btnArchive)
        program.waitFor<info.zalvirex.app_common.presentation.tariff.list.TariffListFragment>()
    }

    @Test
    fun theCalendarSeeksToThePickedTime() {
        openArchive()
        val before = archiveUri()
        program.view<View>(R.id.ibCalendar).performClick()
        // Picks a date, then a time, each confirmed with its picker's own button.
        pick("DATE_PICKER", com.google.android.material.R.id.confirm_button)
        pick("TIME_PICKER", com.google.android.material.R.id.material_timepicker_ok_button)
        // The picked minute is past the loaded time line, so the time line is read again.
        program.pump { program.backend.requests.count { it == "GET cameras/1/timelines/archive" } == 2 || archiveUri() != before }
    }

    @Test
    fun theEventsButtonShowsTheCamerasEvents() {
        archiveState(openLive("Двор"))
        program.click(R.id.btnEvents)
        program.waitFor<info.zalvirex.app_common.presentation.main.events.EventListFragment>()
        // The events list shows this camera's event and nothing of the other camera.
        program.pump { program.rows(R.id.rvList).flatten().let { it.contains("Двор: Камера отключилась") && !it.contains("Подъезд") } }
    }

    @Test
    fun theArchiveButtonOpensTheArchiveAtTheEndOfItsTimeLine() {
        openArchive()
        assertTrue(program.backend.requests.contains("GET cameras/1/timelines/archive"))
        program.pump { program.backend.requests.contains("GET cameras/1/timelines/motion") }
        // The player gets the DVR range of the camera's stream ending a minute before the time line's end.
        val end = System.currentTimeMillis() / 1000
        // The start of the range is the number after playlist_dvr_range-.
        val from = Regex("playlist_dvr_range-(\\d+)-").find(archiveUri()!!)!!.groupValues[1].toLong()
        assertTrue(archiveUri()!!.contains("/hls/cam1_main/"))
        // The start lies within the last two minutes: if now is 1,000,000 s, the start must fall
        // in 999,880..1,000,000.
        assertTrue(from in end - 120..end)
    }

    @Test
    fun theSpeedButtonCyclesThePlayerSpeed() {
        openArchive()
        // The archive panel's vsvRewind switcher is the speed button; one tap takes the player to
        // 2x.
        program.view<info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchiveControlPanel>(R.id.cpArchive)
            .findViewById<View>(R.id.vsvRewind).performClick()
        program.pump { archivePlayer().playbackParameters.speed == 2f }
    }

    @Test
    fun rewindSeeksTheArchiveBack() {
        openArchive()
        val before = archiveUri()
        program.click(R.id.btnMinus10Sec)
        // Passes when the player has either a new link or a position moved off 0.
        program.pump { archiveUri() != before || archivePlayer().currentPosition != 0L }
    }

    @Test
    fun anEmptyArchiveShowsItsMessageAndCloses() {
        archiveState(openLive("Подъезд"))
        // The camera's service stops meanwhile: the stand-in's archive of it is empty now.
        program.backend.store.cameras.first { it.id == "1" }.billing.addProperty("real_status", 2)
        // With the camera's service stopped the archive is empty, so the app shows
        // archive_not_found and returns to the live player.
        program.click(R.id.btnArchive)
        program.pump { program.lastToast() == program.app.getString(R.string.archive_not_found) }
        program.waitFor<LivePlayerFragment>()
    }

    @Test
    fun downloadingAPeriodPostsItAndLeadsToTheRecords() {
        openArchive()
        program.click(R.id.btnDownload)
        val dialog = ShadowDialog.getLatestDialog()
        // Tapping the end row opens the date picker and then the time picker for the end of the
        // period.
        dialog.findViewById<View>(R.id.llDateEnd).performClick()
        pick("DATE_PICKER", com.google.android.material.R.id.confirm_button)
        pick("TIME_PICKER", com.google.android.material.R.id.material_timepicker_ok_button)
        dialog.findViewById<View>(R.id.btnAction).performClick()
        // Waits until the download request has reached the backend.
        program.pump { program.backend.requests.any { it == "POST download/stream/13" } }
        // Exactly one download of camera 1 is stored.
        assertEquals(1, program.backend.store.downloads.count { it.str("id_camera") == "1" })
        // The follow link appears once the request has been made, and it leads to the records
        // list.
        program.pump { program.texts().contains(program.app.getString(R.string.request_follow)) }
        program.clickText(program.app.getString(R.string.request_follow))
        program.waitFor<RecordListFragment>()
    }

    /** Whether the live playback's player plays. */
    private fun livePlaying(): Boolean {
        // False unless the playback callback ran before the return and the playback is playing.
        var playing = false
        VideoManager.getPlayback(LivePlayerPresenter.PLAYBACK) { playing = it?.isPlaying == true }
        return playing
    }

    /** The live playback's volume (null without a playback). */
    private fun liveVolume(): Float? {
        var volume: Float? = null
        VideoManager.getPlayback(LivePlayerPresenter.PLAYBACK) { volume = it?.volume }
        return volume
    }

    /** Presses and releases a PTZ arrow. */
    private fun pressPtz(id: Int) {
        val arrow = program.view<View>(id)
        val t = SystemClock.uptimeMillis()
        // A press, then a release 50 ms later at the same point, so the arrow sees one full press.
        arrow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        arrow.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    @Test
    fun theMuteButtonTurnsTheLiveSoundOnAndOff() {
        openLive("Подъезд")
        program.pump { livePlaying() }
        showControls()
        // The stand-in player decodes nothing and reports no audio track, so the button starts hidden and muted.
        program.click(R.id.vsvMute)
        // The first tap turns the sound on: the volume becomes 1 and the switcher shows its second
        // view.
        program.pump { liveVolume() == 1f }
        assertEquals(1, program.view<soft.eac.viewswitcher.ViewSwitcherView>(R.id.vsvMute).showViewIndex)
        program.click(R.id.vsvMute)
        // A second tap mutes the sound again.
        program.pump { liveVolume() == 0f }
    }

    @Test
    fun theMuteButtonSaysACameraWithoutSoundAccessHasNoSound() {
        // Sound access is turned off on the first share of camera 1, the share through which the
        // second account opens it.
        program.backend.store.cameras.first { it.id == "1" }.shares.first().addProperty("is_access_sound", 0)
        openLive("Подъезд", "9007654321", "parol22")
        program.pump { livePlaying() }
        showControls()
        program.click(R.id.vsvMute)
        program.pump { program.lastToast() == program.app.getString(R.string.camera_no_sound) }
        // The volume stays at 0, so no sound plays.
        assertEquals(0f, liveVolume())
    }

    @Test
    fun theScreenshotButtonSavesTheFrameToTheGallery() {
        openLive("Подъезд")
        program.pump { livePlaying() && program.view<View>(R.id.ivScreenShot).isEnabled }
        // A device's renderer gives the video's texture view its surface; Robolectric draws none, so one is attached to the
        // frame's current view (it makes a new one each time the camera is set) before a shot (the frame stays blank).
        val frame = program.view<ABasePlayerFrame>(R.id.playerView)
        // A lambda, so each call reads the frame's current texture view rather than one that has
        // since been replaced.
        val texture = { ABasePlayerFrame::class.java.getDeclaredField("txvSurface").apply { isAccessible = true }.get(frame) as TextureView }
        // Robolectric's media store writes the picture to a file whose closing this JVM forbids (surefire runs without
        // --add-opens java.base/java.io), so the gallery's new entry is written to memory instead.
        val resolver = shadowOf(program.activity.contentResolver)
        // The same buffer is registered for image ids 1 to 9, so whichever id the new gallery
        // entry gets, its bytes go to memory.
        val file = ByteArrayOutputStream()
        (1L..9L).forEach { resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it), file) }
        // Material's snackbar manager is static: a snackbar an earlier test left current (its timeout went with that test's
        // looper queue) would hold this one back.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        showControls()
        val saved = program.app.getString(R.string.message_save_screenshot_success)
        // Up to three tries: stop once the success message shows; otherwise attach a surface if
        // the view has none, tap, and wait with the limit passed to pump, with runCatching
        // swallowing a timeout so the next try runs.
        repeat(3) {
            if (saved in program.texts()) return@repeat
            if (!texture().isAvailable) texture().setSurfaceTexture(SurfaceTexture(false))
            program.click(R.id.ivScreenShot)
            runCatching { program.pump(3000) { saved in program.texts() } }
        }
        assertTrue(saved in program.texts())
        // The gallery insert into external images names the file live_, then at least one
        // character, then .jpg.
        val entry = resolver.insertStatements.first { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }.contentValues
        assertTrue(entry.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("live_.+\\.jpg")))
        assertTrue(file.size() > 0)
    }

    @Test
    fun thePipButtonPutsThePlayingCameraIntoPictureInPicture() {
        // The device declares picture-in-picture, so the button can act.
        shadowOf(program.app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        openLive("Подъезд")
        program.pump { livePlaying() }
        showControls()
        program.click(R.id.ivPiP)
        assertTrue(program.activity.isInPictureInPictureMode)
    }

    @Test
    fun theArchiveButtonOfAnUnpaidCameraLeadsToPayments() {
        // The camera's service stopped and billing reports no trial count: payment is needed.
        program.backend.store.cameras.first { it.id == "1" }.billing.apply { addProperty("real_status", 2); remove("trial_days") }
        archiveState(openLive("Подъезд"))
        // The archive button reads as the pay action before it is tapped.
        program.pump { program.view<android.widget.TextView>(R.id.btnArchive).text == program.app.getString(R.string.action_pay) }
        program.click(R.id.btnArchive)
        program.waitFor<PaymentFragment>()
    }

    /** The player error an expired signed link gives (the server answers 403), delivered as ExoPlayer does. */
    private fun failArchivePlayback() {
        val frame = program.view<ArchivePlayerFrame>(R.id.playerView)
        // Reaches the presenter's private player listener and hands it an HTTP-status error
        // carrying the 403 message.
        val presenter = ArchivePlayerFrame::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(frame)
        val listener = ArchivePlayerPresenter::class.java.getDeclaredField("eventListener").apply { isAccessible = true }.get(presenter) as Player.Listener
        listener.onPlayerError(PlaybackException("Response code: 403", null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS))
    }

    @Test
    fun anExpiredSignatureIsRefreshedAndThePlayerGetsTheNewLink() {
        val cam = program.backend.store.cameras.first { it.id == "1" }
        cam.j.addProperty("valid_secs_signature", 0)
        openArchive()
        // The signature before the refresh, kept to tell the new one from it.
        val old = cam.j.str("signature")!!
        failArchivePlayback()
        // Waits for the refresh request, a changed signature in the store, and a player link
        // ending in ? and the new signature.
        program.pump { program.backend.requests.contains("GET cameras/refreshsignature") && cam.j.str("signature") != old &&
            archiveUri()!!.endsWith("?" + cam.j.str("signature")) }
    }

    @Test
    fun aFailedSignatureRefreshIsReported() {
        val cam = program.backend.store.cameras.first { it.id == "1" }
        cam.j.addProperty("valid_secs_signature", 0)
        openArchive()
        // The stream is gone from the server meanwhile: it cannot sign it again.
        cam.j.addProperty("main_stream_name", "cam1_gone")
        failArchivePlayback()
        // The refresh fails, and the app shows camera_sign_update_error.
        program.pump { program.lastToast() == program.app.getString(R.string.camera_sign_update_error) }
    }

    @Test
    fun ptzArrowsMoveANonOnvifCameraThroughThePtzHost() {
        // Camera 2 without ONVIF: its PTZ moves go through control/move and never to
        // cameras/2/move.
        program.backend.store.cameras.first { it.id == "2" }.j.addProperty("is_onvif", 0)
        openLive("Двор")
        program.pump { program.backend.requests.contains("GET notifications/2/silenced") }
        showControls()
        pressPtz(R.id.ivPtzMoveUp)
        program.pump { program.backend.requests.contains("PUT control/move") }
        assertEquals("up", program.backend.store.cameras.first { it.id == "2" }.lastMove)
        assertTrue(program.backend.requests.none { it == "PUT cameras/2/move" })
    }

    /** Confirms the picker dialog fragment shown under [tag]. */
    private fun pick(tag: String, okId: Int) {
        // Waits until the picker's dialog is showing, taps its OK button, then waits until the
        // fragment is gone from the manager.
        program.pump { (program.activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        (program.activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.findViewById<View>(okId).performClick()
        program.pump { program.activity.supportFragmentManager.findFragmentByTag(tag) == null }
    }
}
