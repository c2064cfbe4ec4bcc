/*
 * Builds LivePlayerPresenter from the standIn repositories and the real billing and pending use
 * cases, then judges each case by the calls on a recording view: the status sent to
 * setPreviewStatus, whether playerReady is called, and the quality and mute calls. setUp does not
 * sign in, so each test signs in itself, and one signs into a second account midway so that its
 * cameras and billing come from that account. open returns only after the first preview status
 * arrives, so later assertions see a decided status.
 */
package info.zalvirex.app_common.presentation.main.cameras.players

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.PresentationTestApp
import info.zalvirex.app_common.presentation.StandIn
import info.zalvirex.app_common.presentation.ViewRecorder
import info.zalvirex.app_common.presentation.main.cameras.players.live.ILivePlayerView
import info.zalvirex.app_common.presentation.main.cameras.players.live.LivePlayerPresenter
import info.zalvirex.app_common.presentation.recorder
import info.zalvirex.app_common.presentation.waitUntil
import info.zalvirex.app_domain.billing.ArchiveStatus
import info.zalvirex.app_domain.billing.interactor.GetArchiveBillingStatusUseCase
import info.zalvirex.app_domain.billing.interactor.GetCameraBillingStatusUseCase
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.players.live.interactor.HasCameraLivePendingStatusUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Live player: whether a camera is played (billing status, a camera still being set up, a stream
 * for the wanted quality or the other one) and the sound rule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PresentationTestApp::class)
class LivePlayerPresenterTest {

    private lateinit var standIn: StandIn
    private lateinit var view: ViewRecorder<ILivePlayerView>

    @Before
    fun setUp() {
        // No signIn here, because each test chooses the account it needs.
        standIn = StandIn(RuntimeEnvironment.getApplication())
        view = recorder()
    }

    @After
    fun tearDown() = standIn.close()

    /**
     * Reads the signed-in account's cameras. first throws if that account has no camera with this
     * id.
     */
    private fun camera(id: String): Camera = runBlocking { standIn.cameras.getCameras() }.first { it.id == id }

    private fun open(camera: Camera): LivePlayerPresenter {
        // attachView runs before initCamera so that every call initCamera triggers reaches the
        // recorder.
        val presenter = LivePlayerPresenter(
            standIn.cameras, standIn.users, standIn.billing, GetCameraBillingStatusUseCase(),
            GetArchiveBillingStatusUseCase(), HasCameraLivePendingStatusUseCase(standIn.cameras)
        ).apply { attachView(view.view) }
        presenter.initCamera(camera)
        // Uses at least one rather than exactly one because a test can open a second camera
        // without clearing the recorder.
        waitUntil { view.count("setPreviewStatus") >= 1 }
        return presenter
    }

    /**
     * The first argument of the latest setPreviewStatus call, which is a Camera.Status.
     */
    private fun preview() = view.last("setPreviewStatus")!![0]

    @Test
    fun paidCameraIsPlayedAndUnpaidOneShowsItsBillingStatus() {
        standIn.signIn()
        open(camera("1"))
        assertEquals(Camera.Status.ON, preview())
        assertEquals(1, view.count("playerReady"))
        assertEquals(listOf<Any?>(ArchiveStatus.ENABLED), view.last("changeArchiveButtonsState"))

        // the other account's camera has no tariff and is unpaid
        standIn.signIn("+7 900 765-43-21", "parol22")
        // Cleared so the counts below refer only to camera 3.
        view.clear()
        open(camera("3"))
        assertEquals(Camera.Status.NO_PAYMENT, preview())
        // An unpaid camera is expected to end in OPEN_VIDEO_ERROR without the player being
        // prepared.
        assertEquals(listOf<Any?>(PlayerConst.State.OPEN_VIDEO_ERROR), view.last("changeState"))
        assertEquals(0, view.count("playerReady"))
    }

    @Test
    fun cameraConnectedMomentsAgoIsPending() {
        standIn.signIn()
        // what the add-camera connection step stores
        standIn.cameras.saveTimeWhenAdded("1", System.currentTimeMillis())
        // With both values stored just now, camera 1 is expected to show PENDING instead of
        // playing.
        standIn.cameras.saveIsConfiguredStream("1")
        open(camera("1"))
        assertEquals(Camera.Status.PENDING, preview())
        assertEquals(0, view.count("playerReady"))
    }

    @Test
    fun missingHdStreamFallsBackToSdAndNoStreamAtAllIsOff() {
        standIn.signIn()
        // HD is saved as wanted, but the camera below has no HD streams. Playback must fall back
        // to SD, report setSivHD(false) and store HD as no longer wanted.
        standIn.cameras.saveIsHdTypeStream("1", true)
        open(camera("1").copy(liveStreamHD = null, sldpStreamHD = null))
        assertEquals(Camera.Status.ON, preview())
        assertEquals(listOf<Any?>(false), view.last("setSivHD"))
        assertFalse(standIn.cameras.getIsHdTypeStream("1"))

        view.clear()
        // With neither HD nor SD streams, the status is OFF and the player is never prepared.
        open(camera("1").copy(liveStreamHD = null, sldpStreamHD = null, liveStreamSD = null, sldpStreamSD = null))
        assertEquals(Camera.Status.OFF, preview())
        assertEquals(0, view.count("playerReady"))
    }

    @Test
    fun soundCannotBeTurnedOnWithoutSoundAccess() {
        standIn.signIn()
        // The copy of camera 1 has no sound access.
        val presenter = open(camera("1").copy(isAccessSound = false))
        // A request to turn sound on must give the no-sound toast, with both changeStateMute
        // arguments false.
        presenter.onMuteButtonClicked(isSoundEnabled = true)
        assertEquals(listOf<Any?>(R.string.camera_no_sound), view.toasts())
        assertEquals(listOf<Any?>(false, false), view.last("changeStateMute"))
    }
}
