/*
 * Drives RecordListPresenter against the signed-in StandIn backend. setUp orders three event
 * clips, fetches the cameras, and attaches the recorded view before any test runs. Every test goes
 * through records(), which clears the recorder, asks the presenter to load one camera's records,
 * and returns the list given to onComplete. As a result, each assertion sees only the output of
 * its own load. The tests cover per-camera filtering, caching until clearRecords, and onShortVideo
 * refusing a record that has no URL.
 */
package info.zalvirex.app_common.presentation.records

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.PresentationTestApp
import info.zalvirex.app_common.presentation.StandIn
import info.zalvirex.app_common.presentation.recorder
import info.zalvirex.app_common.presentation.waitUntil
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.RecordFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Ordered records: one download list shared out per camera, cached until cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PresentationTestApp::class)
class RecordListPresenterTest {

    private lateinit var standIn: StandIn
    /**
     * The presenter gets view.view, and the wrapper around it is then queried by method name
     * through count, last and toasts.
     */
    private val view = recorder<IRecordListView>()
    private lateinit var presenter: RecordListPresenter
    private lateinit var cams: List<Camera>

    @Before
    fun setUp() {
        standIn = StandIn(RuntimeEnvironment.getApplication()).signIn()
        // ordering an event clip puts a record in the account's downloads: two for camera 1, one for camera 2
        runBlocking { listOf(1001, 1002, 1003).forEach { standIn.events.getShortVideo(it) } }
        cams = runBlocking { standIn.cameras.getCameras() }
        // attachView has to come before any loadRecords, because results are read only through
        // this recorded view.
        presenter = RecordListPresenter(standIn.cameras, standIn.users).apply { attachView(view.view) }
    }

    @After
    fun tearDown() = standIn.close()

    @Suppress("UNCHECKED_CAST")
    private fun records(camera: Camera): List<RecordFile> {
        // Clearing first makes a count of 1 refer to this load alone. Without it, a second call in
        // the same test would match the earlier onComplete and return a stale list.
        view.clear()
        presenter.loadRecords(camera)
        waitUntil { view.count("onComplete") == 1 }
        // Index 1 is the second argument of onComplete, which is the record list. The cast is
        // unchecked, so it is suppressed.
        return view.last("onComplete")!![1] as List<RecordFile>
    }

    @Test
    fun eachCameraGetsItsOwnRecordsAndACameraWithoutIdGetsAll() {
        assertEquals(listOf(1L, 1L), records(cams.first { it.id == "1" }).map { it.cameraId })
        assertEquals(listOf(2L), records(cams.first { it.id == "2" }).map { it.cameraId })
        // A camera with a null id is not limited to one camera's records, so all three come back.
        assertEquals(3, records(Camera(id = null)).size)
    }

    @Test
    fun recordsAreCachedUntilClearedThenReloaded() {
        val cam2 = cams.first { it.id == "2" }
        assertEquals(1, records(cam2).size)
        // A fourth record for camera 2 appears on the server only after the first load.
        runBlocking { standIn.events.getShortVideo(1004) }

        // The count is still 1 because the presenter answers from its cache and ignores the new
        // server record.
        assertEquals(1, records(cam2).size)
        presenter.clearRecords(cam2)
        // After clearRecords, the next load goes back to the server and finds both records.
        assertEquals(2, records(cam2).size)
    }

    @Test
    fun aRecordWithoutUrlCannotBeDownloaded() {
        val record = records(cams.first { it.id == "2" }).single()
        view.clear()
        // An empty url must produce a non-blank toast and no download call.
        presenter.onShortVideo(RuntimeEnvironment.getApplication(), record.copy(url = ""))
        assertEquals(0, view.count("download"))
        assertTrue((view.toasts().single() as String).isNotBlank())

        presenter.onShortVideo(RuntimeEnvironment.getApplication(), record.copy(url = "https://example.org/r.mp4"))
        // Argument 0 of download is the record's url, passed unchanged.
        assertEquals("https://example.org/r.mp4", view.last("download")!![0])
    }
}
