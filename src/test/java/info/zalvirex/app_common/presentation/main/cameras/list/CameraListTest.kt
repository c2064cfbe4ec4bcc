/*
 * Builds a real CameraListPresenter over the shared standIn objects, attaches a recording view and
 * checks the row list that the presenter passes to setData. Each test seeds preferences through
 * standIn.cameras before its first shownRows call. shownRows builds a new presenter every time, so
 * a later call such as the one after a drag sees only what was stored, not anything an earlier
 * presenter held. Rows are compared through describe, which turns each row into its camera id or,
 * for a service row, its item type name.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.AppUrls
import info.zalvirex.app_common.domain.models.data.CameraItem
import info.zalvirex.app_common.domain.models.data.CameraItemType
import info.zalvirex.app_common.domain.repositories.feedback.rest.FeedBackRestApi
import info.zalvirex.app_common.presentation.PresentationTestApp
import info.zalvirex.app_common.presentation.StandIn
import info.zalvirex.app_common.presentation.ViewRecorder
import info.zalvirex.app_common.presentation.recorder
import info.zalvirex.app_common.presentation.waitUntil
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_data.repositories.FeedBackRepository
import info.zalvirex.app_data.storages.PreferencesStepStorage
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.interactor.HasCameraPendingStatusUseCase
import info.zalvirex.app_domain.feedback.Order
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.Duration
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

/**
 * Camera list tab: row order (saved order, then the rest; search first, "add camera" last; the demo
 * row instead in demo mode), pending status, saving a dragged order, and the name search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PresentationTestApp::class)
class CameraListTest {

    /**
     * Rebuilt in every setUp, so each test starts from a newly signed-in standIn.
     */
    private lateinit var standIn: StandIn
    /**
     * Collects the calls the presenter makes on ICameraListView, so tests can count and read them.
     */
    private lateinit var view: ViewRecorder<ICameraListView>

    @Before
    fun setUp() {
        // signIn returns the StandIn itself, so the field is signed in before any presenter is
        // built.
        standIn = StandIn(RuntimeEnvironment.getApplication()).signIn()
        view = recorder()
    }

    @After
    fun tearDown() = standIn.close()

    /**
     * Each call builds a new presenter with a new PublishSubject, so presenters built within one
     * test share only the standIn repositories and the preferences file named here.
     */
    private fun presenter() = CameraListPresenter(
        standIn.billing, standIn.users, standIn.cameras, null,
        FeedBackRepository(PreferencesStepStorage(RuntimeEnvironment.getApplication(), "standin-test"), FeedBackRestApi(standIn.restClient)),
        AppConfiguration(false, "linkvideo", false), PublishSubject.create(),
        AppUrls(true, standIn.backend.baseUrl, standIn.backend.baseUrl), HasCameraPendingStatusUseCase(standIn.cameras)
    )

    @Suppress("UNCHECKED_CAST")
    private fun shownRows(): List<CameraItem> {
        // Clearing first makes count("setData") == 1 wait for this presenter's list, not one left
        // by an earlier presenter in the same test.
        view.clear()
        presenter().attachView(view.view)
        waitUntil { view.count("setData") == 1 }
        // The first argument of the latest setData call is the full row list, service rows
        // included.
        return view.last("setData")!![0] as List<CameraItem>
    }

    /**
     * For example, the search row becomes "SEARCH" and the row of camera 2 becomes "2".
     */
    private fun List<CameraItem>.describe() = map { it.camera?.id ?: it.itemType.name }

    @Test
    fun savedOrderComesFirstBetweenSearchAndAddRows() {
        // The saved order holds a padded " 2 " and an id with no camera. The expected rows show
        // the padded id matched as camera 2, the unknown id dropped, and camera 1, which is
        // outside the saved order, placed after it.
        standIn.cameras.saveCamerasOrder(listOf(" 2 ", "9"))
        standIn.cameras.saveIsFavorite("1", true)

        val rows = shownRows()
        assertEquals(listOf("SEARCH", "2", "1", "ADD_CAMERA"), rows.describe())
        // Row 2 is camera 1, which must carry the favorite flag saved for it.
        assertTrue(rows[2].camera!!.isFavorite)
    }

    @Test
    fun recentlyAddedCameraOutsideTheSavedOrderIsPending() {
        // Only camera 1 is in the saved order. Both cameras get an added time of now, yet only
        // camera 2 is expected to be PENDING.
        standIn.cameras.saveCamerasOrder(listOf("1"))
        standIn.cameras.saveTimeWhenAdded("1", System.currentTimeMillis())
        standIn.cameras.saveTimeWhenAdded("2", System.currentTimeMillis())

        val rows = shownRows().filter { it.camera != null }
        // The row model holds status as an Int, so the expected Camera.Status values are compared
        // by ordinal.
        assertEquals(Camera.Status.ON.ordinal, rows.first { it.camera!!.id == "1" }.camera!!.status)
        assertEquals(Camera.Status.PENDING.ordinal, rows.first { it.camera!!.id == "2" }.camera!!.status)
    }

    @Test
    fun demoModeShowsTheDemoRowInsteadOfSearchAndAdd() {
        standIn.users.saveDemoModeState(true)
        // In demo mode there are no SEARCH or ADD_CAMERA rows, and the cameras follow the demo row
        // in their default order.
        assertEquals(listOf("DEMO_MODE_INFO", "1", "2"), shownRows().describe())
    }

    @Test
    fun draggedOrderIsSavedForCameraRowsOnly() {
        val rows = shownRows()
        // The rows arrive as SEARCH, 1, 2, ADD_CAMERA. Passing ADD_CAMERA, 2, SEARCH, 1 must store
        // only the camera ids in dragged order, which is 2 then 1.
        presenter().onDragCardsStopped(listOf(rows[3], rows[2], rows[0], rows[1]))
        assertEquals(listOf("2", "1"), standIn.cameras.getCamerasOrder())
        // A new presenter reads the order from storage, and the service rows keep their places at
        // the ends.
        assertEquals(listOf("SEARCH", "2", "1", "ADD_CAMERA"), shownRows().describe())
    }

    @Test
    fun searchKeepsMatchingCamerasAndEveryServiceRow() {
        val rows = shownRows()
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The listeners do nothing because the test only checks filtering, not clicks.
        val adapter = CameraListAdapter(
            object : CameraListAdapter.EmptyCameraClickListener {
                override fun onConnectCameraClicked() {}
                override fun onHasCamera() {}
                override fun onWantCamera(offeredCamera: Order?) {}
                override fun onRetryAnotherCamera(offeredCamera: Order) {}
            },
            object : CameraListAdapter.DemoModeInfoClickListener {
                override fun onBuyCameraClicked() {}
                override fun onConnectCameraClicked() {}
                override fun onDemoModeLogoutClicked() {}
                override fun onOpenSiteBtnClicked() {}
            },
            {}, { _, _, _ -> }
        )
        // The adapter gets a mutable copy of the presenter's rows, so its filtering cannot change
        // the list read above.
        adapter.setData(rows.toMutableList())
        // The view type is the SEARCH ordinal, so a search holder is created, and it is bound to
        // position 0, where the search row sits.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), CameraItemType.SEARCH.ordinal)
        adapter.onBindViewHolder(holder, 0)
        val search = (holder.view as SearchItemView).findViewById<SearchView>(R.id.svItem)

        // submit is false, so only the query-text change path runs.
        search.setQuery("дВ", false)
        // Advances the main looper clock by 600 ms, so any filter work posted with a delay up to
        // that runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The query keeps camera 2, and both service rows stay whatever the query is.
        assertEquals(listOf("SEARCH", "2", "ADD_CAMERA"), adapter.dataSet.describe())
    }
}
