/*
 * Checks the camera list screen after sign-in. It covers loading cameras with their billing,
 * refresh, search, the drag and favourite order surviving an activity restart, opening both
 * players, the camera order form and the demo account. names() reduces the list's visible texts to
 * the known camera names, so order and filtering are compared as plain lists. Helpers reach the
 * swipe-refresh listener and dialog views directly. Each test pumps until the UI or the backend
 * store reflects its action.
 */
package info.zalvirex.vckuz.app

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputLayout
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.app.AppActivity
import info.zalvirex.app_common.presentation.auth.start.AuthStartFragment
import info.zalvirex.app_common.presentation.main.cameras.detail.archive.ArchivePlayerFragment
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LivePlayerFragment
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The camera list jobs, from the start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class CameraListJobsTest {
    private val program = Program()

    @After
    fun close() = program.close()

    /**
     * Keeps only the three known camera names, in the order the rows show them, so other row texts
     * don't affect comparisons.
     */
    private fun names(): List<String> = program.rows(R.id.rvList).flatten().filter { it == "Подъезд" || it == "Двор" || it == "Демо-камера" }

    private fun list(): CameraListFragment {
        program.signIn().waitFor<CameraListFragment>()
        // The signed-in account has two cameras; waiting for both ensures the list has finished
        // loading.
        program.pump { names().size == 2 }
        return program.screen() as CameraListFragment
    }

    /** The laid-out row of the list showing [text]. */
    private fun row(text: String): View {
        // Called so the RecyclerView lays out its rows before its children are searched.
        program.rows(R.id.rvList)
        val rv = program.view<RecyclerView>(R.id.rvList)
        // Only rows currently attached as children are searched; first() throws if none shows the
        // text.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { program.texts(it).contains(text) }
    }

    private fun refresh() {
        val swipe = program.view<SwipeRefreshLayout>(R.id.swipeToRefresh)
        // SwipeRefreshLayout keeps its listener in a private field; calling onRefresh directly
        // starts the same reload as a swipe.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun dialogClick(text: String) {
        program.all(dialogRoot()).first { it is android.widget.TextView && it.isShown && it.text.toString() == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theListShowsTheAccountsCamerasWithTheirBilling() {
        list()
        assertTrue(program.backend.requests.contains("GET cameras"))
        assertTrue(program.backend.requests.contains("GET billing/cameras"))
        // Camera 1 has an archive tariff that is on, so its archive chip is enabled.
        assertTrue(row("Подъезд").findViewById<View>(R.id.chipArchive).isEnabled)
        // Each tile loads the preview its camera names; one that fails to load turns the tile to "no signal".
        program.pump { program.backend.requests.containsAll(listOf("GET previews/cam1.jpg", "GET previews/cam2.jpg")) }
        // Gives the preview loads one second of wall-clock time, since a failed load would only
        // turn the tile to "no signal" afterwards.
        val settled = System.currentTimeMillis() + 1000
        program.pump { System.currentTimeMillis() > settled }
        // No row shows the no-stream title, so both previews loaded.
        assertFalse(program.app.getString(R.string.item_status_title_no_stream) in program.rows(R.id.rvList).flatten())
    }

    @Test
    fun refreshReReadsTheCameras() {
        list()
        // Renames camera 2 only in the store, so the list can show "Гараж" only after it reloads.
        program.backend.store.cameras.first { it.id == "2" }.j.addProperty("short_name", "Гараж")
        refresh()
        program.pump { program.rows(R.id.rvList).flatten().contains("Гараж") }
        assertFalse(program.rows(R.id.rvList).flatten().contains("Двор"))
    }

    @Test
    fun searchFiltersTheCamerasByName() {
        list()
        // The SearchView sits inside the list as a row; passing false sets the query without
        // submitting it.
        program.all(program.view<RecyclerView>(R.id.rvList)).filterIsInstance<SearchView>().first().setQuery("дво", false)
        program.pump { names() == listOf("Двор") }
    }

    @Test
    fun favouriteAndDraggedOrderAreKeptAfterARestart() {
        val fragment = list()
        // Drag "Двор" over "Подъезд".
        val rv = program.view<RecyclerView>(R.id.rvList)
        val from = rv.getChildViewHolder(row("Двор"))
        val to = rv.getChildViewHolder(row("Подъезд"))
        // The fragment's drag callback is driven through select, move and clear, which mimics a
        // full drag without touches.
        val drag = fragment.touchHelperCallback()
        drag.onSelectedChanged(from, ItemTouchHelper.ACTION_STATE_DRAG)
        drag.onMove(rv, from, to)
        drag.clearView(rv, from)
        assertEquals(listOf("Двор", "Подъезд"), names())
        // Star "Подъезд": it goes before the others.
        row("Подъезд").findViewById<View>(R.id.favoritesView).performClick()
        // A starred row sorts before the others regardless of the dragged order.
        assertEquals(listOf("Подъезд", "Двор"), names())

        // Destroys the activity and builds a new one in the same process, so only what the app
        // persisted can restore the order and the star.
        program.controller.pause().stop().destroy()
        program.controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        program.waitFor<CameraListFragment>()
        program.pump { names().size == 2 }
        assertEquals(listOf("Подъезд", "Двор"), names())
        assertTrue((row("Подъезд").findViewById<View>(R.id.favoritesView) as info.zalvirex.app_common.presentation.main.cameras.list.FavoritesView).isFavorite)
    }

    @Test
    fun tappingACameraOpensTheLivePlayer() {
        list()
        row("Двор").performClick()
        program.waitFor<LivePlayerFragment>()
    }

    @Test
    fun theArchiveChipOpensTheArchivePlayer() {
        list()
        row("Подъезд").findViewById<View>(R.id.chipArchive).performClick()
        program.waitFor<ArchivePlayerFragment>()
    }

    @Test
    fun theOrderFormSendsTheOrder() {
        list()
        // Lays out the rows so the order button can be found among the list's views.
        program.rows(R.id.rvList)
        program.all(program.view<RecyclerView>(R.id.rvList)).first { it.id == R.id.btnWantCamera }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without a count the form stays open.
        dialogClick(program.app.getString(R.string.camera_call_request))
        // With no camera count, the form shows the enter-fields toast and stays open.
        assertEquals(program.app.getString(R.string.enter_fields), program.lastToast())
        dialogRoot().findViewById<TextInputLayout>(R.id.tilCamCount).editText!!.setText("3")
        dialogClick(program.app.getString(R.string.camera_call_request))
        program.pump { program.lastToast() == program.app.getString(R.string.order_send_success) }
        // Exactly one order is stored, and its text contains the count 3.
        assertEquals(1, program.backend.store.orders.size)
        assertTrue(program.backend.store.orders.first().toString().contains("3"))
    }

    @Test
    fun theDemoAccountShowsTheDemoRows() {
        // launch() starts without signing in, so the app lands on the auth start screen.
        program.launch().waitFor<AuthStartFragment>()
        program.click(R.id.btnDemoMode)
        program.waitFor<CameraListFragment>()
        program.pump { names() == listOf("Демо-камера") }
        val texts = program.rows(R.id.rvList).flatten()
        assertTrue(texts.contains(program.app.getString(R.string.label_demo_mode_title)))
        // The demo list shows the demo title row but no camera-order row.
        assertFalse(texts.contains(program.app.getString(R.string.label_want_camera)))
    }
}
