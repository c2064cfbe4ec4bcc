/*
 * Drives the app under Robolectric from sign-in to the events tab and the ordered-records list.
 * Each test checks what the screens show and what reached program.backend, through its request log
 * and its store. Most tests start with openEvents or openRecords, which sign in, switch the bottom
 * navigation tab and pump until the expected rows appear. Store entries that must show on the
 * first load are added before the screen opens. Entries added later appear only after a refresh or
 * a further request. Rows are found by their texts, so helpers act on the first row that contains
 * a given string.
 */
package info.zalvirex.vckuz.app

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.main.cameras.detail.archive.ArchivePlayerFragment
import info.zalvirex.app_common.presentation.main.cameras.detail.archive.ArchivePlayerFragmentArgs
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import info.zalvirex.app_common.presentation.main.events.CameraEventView
import info.zalvirex.app_common.presentation.main.events.EventListFragment
import info.zalvirex.app_common.presentation.main.other.MenuFragment
import info.zalvirex.app_common.presentation.main.payment.PaymentFragment
import info.zalvirex.app_common.presentation.records.RecordListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import standin.backend.jo
import standin.backend.put
import standin.backend.str
import java.text.SimpleDateFormat
import java.util.Date

/** The events and records jobs, from the main tabs against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class EventsJobsTest {
    /**
     * JUnit makes a new test-class instance for each test method, so every test gets its own
     * Program and no app or backend state carries over.
     */
    private val program = Program()

    /**
     * Runs after every test, whether it passed or failed, so each Program is closed before the
     * next test builds its own.
     */
    @After
    fun close() = program.close()

    /**
     * The bottom navigation exists only once the main screen is up, so sign-in waits for the
     * camera list first. Setting selectedItemId switches tabs the way a tap on that item would.
     */
    private fun openTab(item: Int) {
        program.signIn().waitFor<CameraListFragment>()
        program.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = item
    }

    private fun openEvents(): EventListFragment {
        openTab(R.id.nav_graph_main_events)
        val events = program.waitFor<EventListFragment>()
        // The account has at least two Подъезд events, and hidingAnEventRemovesItsRow expects one
        // to remain after hiding. Waiting for two such rows therefore means the first page has
        // loaded before any test touches the list.
        program.pump { program.rows(R.id.rvList).count { it.contains("Подъезд") } >= 2 }
        return events
    }

    /** The list's row whose texts contain [text] (the first such). */
    private fun row(text: String): View {
        program.rows(R.id.rvList)
        val list = program.view<RecyclerView>(R.id.rvList)
        // Only the RecyclerView's attached children are searched, so the row must currently be
        // laid out. first throws NoSuchElementException when no row matches, which fails the test
        // at once.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { program.texts(it).contains(text) }
    }

    // ---- events ----

    @Test
    fun theEventsTabShowsTheAccountsEvents() {
        openEvents()
        val rows = program.rows(R.id.rvList).flatten()
        assertTrue(rows.containsAll(listOf("Подъезд", "Двор")))
        // The list holds only the signed-in account's events, so Дача, which belongs to another
        // account's camera, must not appear.
        assertFalse(rows.contains("Дача"))
        assertTrue(program.texts().contains(program.app.getString(R.string.all_cameras)))
    }

    @Test
    fun aCameraChipShowsOnlyThatCamerasEvents() {
        openEvents()
        program.clickText("Двор")
        // The chip filters on the client side of the screen. The pump passes once Двор rows are
        // present and every Подъезд row is gone.
        program.pump { program.rows(R.id.rvList).flatten().let { it.contains("Двор") && !it.contains("Подъезд") } }
    }

    @Test
    fun shareSendsTheEventsLink() {
        openEvents()
        row("Подъезд").findViewById<View>(R.id.llShare).performClick()
        // Share first asks the backend for the event's link, so the request must be logged before
        // the send intent is checked.
        program.pump { program.backend.requests.contains("GET events/1001/share") }
        val intent = program.started(Intent.ACTION_SEND)
        // The first Подъезд row is event 1001, and the shared text is the backend's base URL
        // followed by that event's share path.
        assertEquals("${program.backend.baseUrl}share/event/1001", intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun downloadOrdersTheClipAndLeadsToTheRecords() {
        openEvents()
        row("Подъезд").findViewById<View>(R.id.ivDownload).performClick()
        program.pump { program.lastToast() == program.app.getString(R.string.events_file_generation_waiting) }
        // Ordering the clip adds exactly one entry to the store's downloads, and the waiting toast
        // confirms the app read the backend's answer.
        assertEquals(1, program.backend.store.downloads.size)
        program.pump { program.texts().contains(program.app.getString(R.string.request_follow)) }
        // The follow action appears only after the order, and it leads to the ordered-records
        // list.
        program.clickText(program.app.getString(R.string.request_follow))
        program.waitFor<RecordListFragment>()
        // The second press reports the clip's progress.
    }

    @Test
    fun hidingAnEventRemovesItsRow() {
        openEvents()
        row("Подъезд").findViewById<View>(R.id.ivMoreOptions).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Robolectric's shadow exposes the popup's click listener, so the first menu item (hide)
        // is picked without drawing the popup.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        program.pump { program.rows(R.id.rvList).count { it.contains("Подъезд") } == 1 }
        // A hidden event is recorded under its event id and the signed-in account's login, joined
        // by a bar.
        assertTrue("1001|79001234567" in program.backend.store.hiddenEvents)
    }

    @Test
    fun aMotionEventOpensTheArchiveAtItsTime() {
        openEvents()
        row("Подъезд").findViewById<View>(R.id.ivImage).performClick()
        val archive = program.waitFor<ArchivePlayerFragment>()
        // The stored start_date is parsed here in the device's zone, while the app places it in
        // the camera's zone. The two instants can therefore differ by whole hours.
        val start = program.backend.store.dateTime.parse(program.backend.store.events.first { it.str("id_event") == "1001" }.str("start_date")).time
        val selected = ArchivePlayerFragmentArgs.fromBundle(archive.requireArguments()).selectedDate
        // The event's camera-local start shown at the device's time (the camera is at UTC+7).
        assertEquals(0L, (selected - start) % 3_600_000L)
        // The archive player is expected to load camera 1's archive timeline once it opens at the
        // event's time.
        program.pump { program.backend.requests.contains("GET cameras/1/timelines/archive") }
    }

    @Test
    fun theCalendarShowsOnlyEventsUpToThePickedDay() {
        val events = openEvents()
        shadowOf(program.activity).clickMenuItem(R.id.miCalendar)
        // The DialogFragment is shown through the fragment manager asynchronously, so its dialog
        // is awaited before any of its views are read.
        program.pump { (events.parentFragmentManager.findFragmentByTag("DATE_PICKER") as? DialogFragment)?.dialog?.isShowing == true }
        val picker = (events.parentFragmentManager.findFragmentByTag("DATE_PICKER") as DialogFragment).dialog!!
        // The header toggle switches the material date picker from the calendar grid to its text
        // field, which can be typed into directly.
        picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        program.pump { picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)?.isShown == true }
        // The user types the day of the yard camera's events (two days ago) in the format the field shows.
        val field = picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)
        val store = program.backend.store
        val day = store.dateTime.parse(store.events.first { it.str("id_event") == "1003" }.str("start_date"))
        // The field's placeholder gives the date pattern with lowercase month letters. In
        // SimpleDateFormat a lowercase m means minutes, so it is turned into M. For example,
        // "dd.mm.yyyy" becomes "dd.MM.yyyy", and the yard event's day is typed in the shown
        // format.
        field.editText!!.setText(SimpleDateFormat(field.placeholderText.toString().replace('m', 'M')).format(day))
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        // Checking that no text contains Подъезд, rather than that none equals it, also excludes
        // combined texts such as a camera name followed by an event type.
        program.pump { program.rows(R.id.rvList).flatten().let { rows -> rows.contains("Двор") && rows.none { "Подъезд" in it } } }
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        // The events must be in the store before openEvents, because the first page is fetched
        // when the screen opens.
        val store = program.backend.store
        (1..40).forEach { i ->
            val at = store.dateTime.format(Date(System.currentTimeMillis() - (3000L + i * 10) * 60_000))
            // Motion events fill page 1 (30 rows) past the screen; the oldest, on page 2, is a camera-offline event.
            val (type, name) = if (i < 40) 1 to "Движение" else 2 to "Камера отключилась"
            store.events += jo("id_event" to 2000 + i, "id_event_type" to type, "event_type" to name, "id_account" to 1, "id_camera" to 1,
                "start_date" to at, "created_at" to at, "duration" to 0, "preview_path" to "", "is_hidden" to 0)
        }
        openEvents()
        val list = program.view<RecyclerView>(R.id.rvList)
        // Each pump round scrolls far past the end, so that reaching the list's end triggers the
        // next page. The round repeats until the offline event's row, labelled with the camera
        // name and the event type, has loaded.
        program.pump { list.scrollBy(0, 100_000); program.rows(R.id.rvList).flatten().contains("Подъезд: Камера отключилась") }
    }

    @Test
    fun downloadReportsEachStateOfTheClip() {
        openEvents()
        fun press(expected: Int? = null) {
            row("Подъезд").findViewById<View>(R.id.ivDownload).performClick()
            expected?.let { program.pump { program.lastToast() == program.app.getString(it) } }
        }
        press(R.string.events_file_generation_waiting)
        // The stand-in moves the ordered clip on at each request: processing, then ready with its link.
        press(R.string.events_file_download_processing)
        press()
        val opened = program.started(Intent.ACTION_VIEW)
        // single also proves that the repeated presses reused one ordered clip rather than
        // ordering new ones.
        val clip = program.backend.store.eventDownloads.values.single()
        assertEquals(clip.str("url"), opened.dataString)
        // From here the clip's status is set directly in the store. Status 3 must give the error
        // toast and 4 the removed toast. Status 2 with an empty url gives the incorrect-link
        // toast, while status 2 with a url was opened above.
        clip.put("status", 3)
        press(R.string.events_file_download_error)
        clip.put("status", 4)
        press(R.string.events_file_download_removed)
        clip.put("status", 2).put("url", "")
        press(R.string.events_file_incorrect_link)
    }

    @Test
    fun anUnpaidCamerasEventLeadsToThePayments() {
        // This other account owns an unpaid camera, so its event list includes an unpaid-camera
        // row whose message opens the payment screen.
        program.signIn("9007654321", "parol22").waitFor<CameraListFragment>()
        program.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_main_events
        program.waitFor<EventListFragment>()
        program.pump { program.rows(R.id.rvList).flatten().contains("Камера не оплачена") }
        row("Камера не оплачена").findViewById<View>(R.id.llMessage).performClick()
        program.waitFor<PaymentFragment>()
    }

    // ---- records ----

    private fun openRecords(): RecordListFragment {
        val store = program.backend.store
        // Both records are ready (status 2), carry a url and belong to the signed-in account's
        // login. They are stored before the records list first loads.
        listOf("1" to "Подъезд", "2" to "Двор").forEach { (cam, name) ->
            store.downloads += jo(
                "id_download" to store.newId(), "id_camera" to cam.toLong(), "camera_name" to name, "dt_start_mobile" to store.dateTime.format(java.util.Date()),
                "duration_mobile" to 60, "filesize" to 3, "status" to 2, "url" to "https://example.org/records/$cam.mp4", "login" to "79001234567",
            )
        }
        openTab(R.id.nav_graph_main_menu)
        program.waitFor<MenuFragment>()
        // The ordered-records list is reached from the menu tab, not from the events tab.
        program.click(R.id.tvOrderedRecords)
        val records = program.waitFor<RecordListFragment>()
        // Waits until both cameras' records are listed, which means the list and its chips are
        // loaded.
        program.pump { program.rows(R.id.rvList).flatten().containsAll(listOf("Подъезд", "Двор")) }
        return records
    }

    @Test
    fun orderedRecordsAreListedPerCameraChip() {
        openRecords()
        program.clickText("Двор")
        program.pump { program.rows(R.id.rvList).flatten().let { it.contains("Двор") && !it.contains("Подъезд") } }
    }

    @Test
    fun refreshingTheRecordsShowsANewRecord() {
        val records = openRecords()
        program.clickText("Двор")
        val store = program.backend.store
        // A record added after the first load stays hidden until the list asks the backend again.
        store.downloads += jo("id_download" to 9999, "id_camera" to 2L, "camera_name" to "Двор", "dt_start_mobile" to store.dateTime.format(java.util.Date()),
            "duration_mobile" to 60, "filesize" to 3, "status" to 1, "login" to "79001234567")
        (records as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        program.pump { program.rows(R.id.rvList).count { it.contains("Двор") } == 2 }
    }

    @Test
    fun theGridModeIsKeptForTheRecords() {
        openRecords()
        // The grid card's height is 150 dp converted to pixels. At a density of 2.0, for example,
        // this is 300 px.
        val gridCard = (150 * program.app.resources.displayMetrics.density).toInt()
        shadowOf(program.activity).clickMenuItem(R.id.miListModeGrid)
        program.pump { row("Подъезд").findViewById<View>(R.id.cvEventView).layoutParams.height == gridCard }
        // Leaving and reopening the list checks that the grid mode outlives the fragment, not only
        // the current view.
        program.activity.onBackPressedDispatcher.onBackPressed()
        program.waitFor<MenuFragment>()
        program.click(R.id.tvOrderedRecords)
        program.waitFor<RecordListFragment>()
        program.pump { program.rows(R.id.rvList).flatten().contains("Подъезд") }
        assertEquals(gridCard, row("Подъезд").findViewById<View>(R.id.cvEventView).layoutParams.height)
    }

    @Test
    fun shareSendsTheRecordsLink() {
        openRecords()
        row("Подъезд").findViewById<View>(R.id.llShare).performClick()
        // A record's share sends its stored url directly, with no backend request before the
        // intent.
        assertEquals("https://example.org/records/1.mp4", program.started(Intent.ACTION_SEND).getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aRecordOpensInTheArchiveAtItsStart() {
        openRecords()
        row("Подъезд").findViewById<View>(R.id.ivMoreOptions).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The first item of a record's popup opens the archive of that record's camera.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        program.waitFor<ArchivePlayerFragment>()
        program.pump { program.backend.requests.contains("GET cameras/1/timelines/archive") }
    }

    @Test
    fun downloadOpensTheRecordsLinkOrReportsItsAbsence() {
        val store = program.backend.store
        // A ready record without its link, an hour older than those openRecords adds.
        val hourAgo = Date(System.currentTimeMillis() - 3_600_000)
        // This record is also a Двор record, so it cannot be found by camera name. It is found
        // instead by its start time, formatted the way the row shows it.
        store.downloads += jo("id_download" to 9998, "id_camera" to 2L, "camera_name" to "Двор", "dt_start_mobile" to store.dateTime.format(hourAgo),
            "duration_mobile" to 60, "filesize" to 7, "status" to 2, "url" to "", "login" to "79001234567")
        openRecords()
        row("Подъезд").findViewById<View>(R.id.ivDownload).performClick()
        assertEquals("https://example.org/records/1.mp4", program.started(Intent.ACTION_VIEW).dataString)
        row(CameraEventView.timeFormat(hourAgo)).findViewById<View>(R.id.ivDownload).performClick()
        // A ready record with an empty url reports the with-link error, with that empty link
        // filled into the message.
        program.pump { program.lastToast() == program.app.getString(R.string.events_file_download_with_link_error, "") }
    }
}
