/*
 * Runs EventListPresenter against the standIn events repository and checks each EventsResponsePage
 * it passes to onPageComplete. After attach the presenter must report onCamsComplete once, so
 * setUp waits for that before any test loads a page. load clears the recorder first, so its wait
 * catches only the page just requested.
 */
package info.zalvirex.app_common.presentation.main.events

import info.zalvirex.app_common.presentation.PresentationTestApp
import info.zalvirex.app_common.presentation.StandIn
import info.zalvirex.app_common.presentation.ViewRecorder
import info.zalvirex.app_common.presentation.recorder
import info.zalvirex.app_common.presentation.waitUntil
import info.zalvirex.app_domain.events.CamEvent
import info.zalvirex.app_domain.events.EventsResponsePage
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Event list: pages of 30 for all cameras or one camera, up to a chosen day, through the real
 * events repository and REST client against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PresentationTestApp::class)
class EventListPresenterTest {

    private lateinit var standIn: StandIn
    private lateinit var view: ViewRecorder<IEventListView>
    private lateinit var presenter: EventListPresenter

    @Before
    fun setUp() {
        standIn = StandIn(RuntimeEnvironment.getApplication()).signIn()
        view = recorder()
        // Attaching starts the camera load that onCamsComplete reports.
        presenter = EventListPresenter(standIn.users, standIn.events, standIn.cameras).apply { attachView(view.view) }
        waitUntil { view.count("onCamsComplete") == 1 }
    }

    @After
    fun tearDown() = standIn.close()

    @Suppress("UNCHECKED_CAST")
    private fun load(camId: Long = 0, page: Int = 1, endDate: Date? = null): EventsResponsePage<CamEvent> {
        view.clear()
        presenter.loadEvents(camId, page, endDate)
        waitUntil { view.count("onPageComplete") == 1 }
        return view.last("onPageComplete")!![0] as EventsResponsePage<CamEvent>
    }

    @Test
    fun allCamerasOrOneCameraNewestFirst() {
        val all = load()
        // count is the page size of 30. There are four events, and their order is not by id.
        assertEquals(30, all.count)
        assertEquals(listOf(1001, 1002, 1004, 1003), all.data!!.map { it.id })

        // Camera 2 alone has the events 1004 and 1003, in the same relative order.
        assertEquals(listOf(1004, 1003), load(camId = 2).data!!.map { it.id })
    }

    @Test
    fun endDateKeepsOnlyEventsUpToThatDay() {
        // 36 hours before now, so only the two older events should remain.
        val dayAndAHalfAgo = Date(System.currentTimeMillis() - 36 * 3_600_000L)
        val page = load(endDate = dayAndAHalfAgo)
        assertEquals(listOf(1004, 1003), page.data!!.map { it.id })
        // total counts only the events that passed the date filter, 2 rather than 4.
        assertEquals(2, page.total)
    }

    @Test
    fun secondPageFollowsTheFirst() {
        // Page 2 comes back empty, while total still reports all 4 events.
        val page = load(page = 2)
        assertEquals(2, page.page)
        assertEquals(4, page.total)
        assertEquals(emptyList<CamEvent>(), page.data)
    }
}
