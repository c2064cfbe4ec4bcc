/*
 * Exercises the camera settings presenters against the signed-in StandIn backend, with each test
 * building its own recorded view and presenter. For CamSettingsPresenter, the test feeds
 * onChangeName several values in a row and then advances the main looper. This checks both the
 * validation flag and that only the final name reaches the server. CamSharedPresenter is checked
 * through a full round trip: creating a share, getting duplicate and unknown-user refusals as
 * toasts, and editing the archive flag. A second round loads shares onto the camera and removes
 * one twice. Server state is always confirmed through a fresh fetch instead of the objects the
 * presenter was given.
 */
package info.zalvirex.app_common.presentation.settings

import android.os.Looper
import info.zalvirex.app_common.presentation.PresentationTestApp
import info.zalvirex.app_common.presentation.StandIn
import info.zalvirex.app_common.presentation.recorder
import info.zalvirex.app_common.presentation.settings.cam.CamSettingsPresenter
import info.zalvirex.app_common.presentation.settings.cam.ICamSettingsView
import info.zalvirex.app_common.presentation.settings.share.CamSharedPresenter
import info.zalvirex.app_common.presentation.settings.share.ICamSharedView
import info.zalvirex.app_common.presentation.waitUntil
import info.zalvirex.app_data.repositories.ConfigurationRepository
import info.zalvirex.app_common.domain.repositories.cameras.rest.CameraRestApi
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.Share
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Camera settings: the rename rule (trimmed length of 4, saved after typing settles) and shared access. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PresentationTestApp::class)
class CamSettingsTest {

    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        standIn = StandIn(RuntimeEnvironment.getApplication()).signIn()
    }

    @After
    fun tearDown() = standIn.close()

    /**
     * Refetches the camera list on every call, so a second lookup reads what the server now holds
     * rather than an object the test already has.
     */
    private fun camera(id: String): Camera = runBlocking { standIn.cameras.getCameras() }.first { it.id == id }

    @Test
    fun renameNeedsFourCharactersAndOnlyTheLastNameTypedIsSaved() {
        val view = recorder<ICamSettingsView>()
        // ConfigurationRepository gets its own CameraRestApi built on standIn.restClient, so it
        // talks to the same backend as standIn.cameras.
        val presenter = CamSettingsPresenter(standIn.cameras, standIn.billing, ConfigurationRepository(CameraRestApi(standIn.restClient)), standIn.users)
            .apply { attachView(view.view) }
        val camera = camera("1")

        presenter.onChangeName(camera, "Подъезд")
        assertEquals(0, view.count("showCameraNameError"))
        // Trimmed, this value is two characters long, which is under the four required, so
        // showCameraNameError receives true.
        presenter.onChangeName(camera, "Вх  ")
        assertEquals(listOf<Any?>(true), view.last("showCameraNameError"))

        // Exactly four characters passes, and the next flag sent is false.
        presenter.onChangeName(camera, "Вход")
        // This name arrives before the save delay has passed, so it replaces the previous one, and
        // a single update is expected.
        presenter.onChangeName(camera, "Вход А")
        assertEquals(listOf<Any?>(false), view.last("showCameraNameError"))
        // Idling the main looper for 1600 ms lets the settling delay run out so the pending save
        // can happen. Without this, update would never be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        waitUntil { view.count("update") == 1 }
        // Both the camera object passed in and a fresh fetch carry the new name, so the presenter
        // changes the model and the server alike.
        assertEquals("Вход А", camera.name)
        assertEquals("Вход А", camera("1").name)
    }

    @Test
    fun shareIsCreatedThenOpenedForEditingAndServerRefusalsAreShown() {
        val view = recorder<ICamSharedView>()
        val presenter = CamSharedPresenter(standIn.cameras).apply { attachView(view.view) }
        val yard = camera("2")

        // A successful create reports onNewShare first and then opens that same share through
        // onEditShare.
        presenter.createShare(yard, "79007654321", "Мария")
        waitUntil { view.count("onEditShare") == 1 }
        val share = view.last("onNewShare")!![0] as Share
        assertEquals("79007654321", share.login)
        assertEquals(share, view.last("onEditShare")!![0])

        // A repeated login and a login the backend does not know both fail. Neither one adds a
        // second onNewShare.
        presenter.createShare(yard, "79007654321", "Мария")
        presenter.createShare(yard, "79990000000", null)
        // The two refusals can finish in either order, so their messages are compared as a set.
        waitUntil { view.toasts().size == 2 }
        assertEquals(setOf("Доступ этому пользователю уже дан", "Пользователь 79990000000 не найден"), view.toasts().toSet())
        assertEquals(1, view.count("onNewShare"))

        // Only isAccessArchive changes here, and reading the shares back from the server confirms
        // the edit was stored.
        presenter.onShareEdited(yard, share.copy(isAccessArchive = true))
        waitUntil { view.count("onUpdateShare") == 1 }
        assertTrue(runBlocking { standIn.cameras.loadSharesSettings(2) }.single().isAccessArchive)
    }

    @Test
    fun loadedSharesAreKeptOnTheCameraAndAFailedRemovalIsNotShownAsDone() {
        val view = recorder<ICamSharedView>()
        val presenter = CamSharedPresenter(standIn.cameras).apply { attachView(view.view) }
        val entrance = camera("1")
        // Loading stores the shares on the Camera itself, which is why the test reads
        // entrance.shares instead of view output.
        presenter.loadSharesSettings(entrance)
        waitUntil { view.count("update") == 1 }
        val share = entrance.shares!!.single()
        assertEquals("Мария", share.contactName)

        presenter.removeShare(entrance, share)
        waitUntil { view.count("onRemoveShare") == 1 }
        // The backend refuses a second removal of the same share. That refusal must show up as a
        // toast and must not produce another onRemoveShare.
        presenter.removeShare(entrance, share)
        waitUntil { view.toasts().isNotEmpty() }
        assertEquals(listOf<Any?>("Доступ не найден"), view.toasts())
        assertEquals(1, view.count("onRemoveShare"))
    }
}
