/*
 * Runs the add-camera presenters against a signed-in StandIn, or against an ICameraRepository
 * proxy, with views captured by recorder. The serial-number step enables Next by length and
 * reports a serial the repository does not know. The naming step proposes a default name from the
 * location and enforces a minimum trimmed length. The connect step polls the camera status on the
 * main looper and ends either at complete or in progress. waitUntil waits for asynchronous
 * results, and pollFor drives the polling by advancing the looper in small steps.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera

import android.os.Looper
import info.zalvirex.app_common.presentation.PresentationTestApp
import info.zalvirex.app_common.presentation.StandIn
import info.zalvirex.app_common.presentation.main.cameras.add_camera.connect.ConnectCameraPresenter
import info.zalvirex.app_common.presentation.main.cameras.add_camera.connect.IConnectCameraView
import info.zalvirex.app_common.presentation.main.cameras.add_camera.name.INameCameraView
import info.zalvirex.app_common.presentation.main.cameras.add_camera.name.NameCameraPresenter
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input.ISerialNumberInputView
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input.SerialNumberInputPresenter
import info.zalvirex.app_common.presentation.proxyOf
import info.zalvirex.app_common.presentation.recorder
import info.zalvirex.app_common.presentation.waitUntil
import info.zalvirex.app_domain.cameras.AcsCameraStatus
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository
import io.reactivex.rxjava3.core.Observable
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Add-camera flow: the serial number step (length rule, server answer), the naming step (default
 * name from the location, length rule) and the connection polling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PresentationTestApp::class)
class AddCameraFlowTest {

    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        standIn = StandIn(RuntimeEnvironment.getApplication()).signIn()
    }

    @After
    fun tearDown() = standIn.close()

    @Test
    fun serialNumberNeedsElevenCharactersAndAnUnknownOneIsReported() {
        val view = recorder<ISerialNumberInputView>()
        val presenter = SerialNumberInputPresenter(standIn.cameras).apply { attachView(view.view) }

        // Ten characters keep Next off, and eleven turn it on.
        presenter.onSerialNumberChanged("VC20240001")
        assertEquals(listOf(false), view.last("enableNextBtn"))
        presenter.onSerialNumberChanged("VC000000000")
        assertEquals(listOf(true), view.last("enableNextBtn"))

        // An unknown serial ends with unlock, shows the server's not-found message and opens no
        // info screen.
        presenter.onNextClicked()
        waitUntil { view.count("unlock") == 1 }
        assertEquals(listOf("Камера с серийным номером VC000000000 не найдена"), view.toasts())
        assertEquals(0, view.count("launchInfoAddCamera"))

        // A twelve-character serial that the account knows opens the info screen with that camera.
        presenter.onSerialNumberChanged("VC2024000101")
        presenter.onNextClicked()
        waitUntil { view.count("unlock") == 2 }
        assertEquals("VC2024000101", (view.last("launchInfoAddCamera")!![0] as Camera).serialNumber)
    }

    @Test
    fun defaultNameCountsCamerasAlreadyNamedAfterTheLocation() {
        val view = recorder<INameCameraView>()
        val presenter = NameCameraPresenter(standIn.cameras).apply { attachView(view.view) }
        // Clears the recorder so that each lookup waits for its own setDefaultCameraName call.
        fun defaultName(locationId: Int): Any? {
            view.clear()
            presenter.createDefaultNameByLocationId(locationId)
            waitUntil { view.count("setDefaultCameraName") == 1 }
            return view.last("setDefaultCameraName")!![0]
        }

        // the account has a camera "Подъезд" already
        assertEquals("Подъезд 2", defaultName(1))
        // a sub-location with its own suggestion, and a location without one
        assertEquals("Прихожая", defaultName(31))
        assertEquals("Камера", defaultName(3))
    }

    @Test
    fun cameraNameMustHaveThreeCharactersAfterTrimming() {
        val view = recorder<INameCameraView>()
        val presenter = NameCameraPresenter(standIn.cameras).apply { attachView(view.view) }

        // The padded ab trims to two characters, so the error shows and Next stays off.
        presenter.onCameraNameChanged("  ab  ")
        assertEquals(listOf(true), view.last("showCameraNameError"))
        assertEquals(listOf(false), view.last("enableNextBtn"))

        // The padded three-letter name trims to three characters and passes.
        presenter.onCameraNameChanged(" Дом ")
        assertEquals(listOf(false), view.last("showCameraNameError"))
        // Next saves the trimmed name onto camera 1.
        presenter.onNextClicked("1")
        waitUntil { view.count("launchNextFragment") == 1 }
        assertEquals("Дом", kotlinx.coroutines.runBlocking { standIn.cameras.getCameras() }.first { it.id == "1" }.name)
    }

    /**
     * Advances the main looper 250 ms at a time, four steps for each requested second, and sleeps
     * 20 ms between steps to give other threads time. If the condition still fails after that, it
     * falls back to waitUntil.
     */
    private fun pollFor(seconds: Int, done: () -> Boolean) {
        repeat(seconds * 4) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
        waitUntil(done = done)
    }

    @Test
    fun connectionIsPolledEverySecondUntilTheCameraAnswers() {
        val view = recorder<IConnectCameraView>()
        val presenter = ConnectCameraPresenter(standIn.cameras).apply { cameraId = "1" }
        presenter.attachView(view.view)
        // Attaching shows the connecting state right away.
        assertEquals(listOf(ConnectCameraPresenter.STATE_CONNECTING_CAMERA_IN_PROGRESS), view.last("showStateConnectingCamera"))

        // A second state call marks the end of polling, and here that state is complete.
        pollFor(10) { view.args("showStateConnectingCamera").size == 2 }
        assertEquals(listOf(ConnectCameraPresenter.STATE_CONNECTING_CAMERA_COMPLETE), view.last("showStateConnectingCamera"))
        // the "set up just now" flag the live player reads (false = still configuring)
        assertFalse(standIn.cameras.getIsConfiguredStream("1"))
    }

    @Test
    fun pollingStopsAfterTwentyChecksAndAnErrorLeavesItInProgress() {
        // checks counts status requests, configured records the save of the configured flag, and
        // answer is swapped to an error later.
        var checks = 0
        var configured = false
        var answer: Observable<AcsCameraStatus> = Observable.just(AcsCameraStatus(1))
        // The proxy answers by method name, and every other repository method returns null.
        val cameras = proxyOf(ICameraRepository::class.java) { name, _ ->
            when (name) {
                "getAcsCameraStatus" -> { checks++; answer }
                "saveIsConfiguredStream" -> { configured = true; null }
                else -> null
            }
        }
        val view = recorder<IConnectCameraView>()
        val presenter = ConnectCameraPresenter(cameras).apply { cameraId = "5" }
        presenter.attachView(view.view)
        pollFor(30) { view.args("showStateConnectingCamera").size == 2 }
        // With this answer, polling stops only at its limit of exactly 20 checks, after which the
        // stream is still marked configured and a second state is shown.
        assertEquals(20, checks)
        assertTrue(configured)
        // A view attached again, as after a rotation, is polled with the full budget.
        presenter.detachView(view.view)
        presenter.attachView(view.view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Five seconds after re-attaching, the latest state is still in progress.
        assertEquals(listOf<Any?>(ConnectCameraPresenter.STATE_CONNECTING_CAMERA_IN_PROGRESS), view.args("showStateConnectingCamera").last())

        // A failing status request leaves a new presenter with only its single in-progress state,
        // even after five seconds.
        answer = Observable.error(RuntimeException("offline"))
        val stuck = recorder<IConnectCameraView>()
        ConnectCameraPresenter(cameras).apply { cameraId = "6" }.attachView(stuck.view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(listOf<Any?>(ConnectCameraPresenter.STATE_CONNECTING_CAMERA_IN_PROGRESS)), stuck.args("showStateConnectingCamera"))
    }
}
