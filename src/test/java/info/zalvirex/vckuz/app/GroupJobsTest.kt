/*
 * Exercises the Groups tab from sign-in, covering filtering, creating, renaming, deleting and
 * opening groups, editing and reordering a group's cameras, and sharing a group. Each test checks
 * the views against program.backend's store and request log. Dialogs and the group bottom sheet
 * are driven directly. After each click, idle runs the main looper so that the result lands before
 * the next step. Most tests act on the "Дом" group, which has id 301 and is the store's first
 * group, and which starts with cameras 1 and 2 in that order.
 */
package info.zalvirex.vckuz.app

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.groups.GroupMenuBottomSheet
import info.zalvirex.app_common.presentation.groups.GroupsFragment
import info.zalvirex.app_common.presentation.groups.edit.cams.EditGroupCamerasListFragment
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import info.zalvirex.app_common.presentation.main.cameras.list.group.GroupCameraListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The group jobs, from the start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class GroupJobsTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with a fresh Program and
     * store.
     */
    private val program = Program()

    @After
    fun close() = program.close()

    /**
     * Runs every task already queued on the main looper, without waiting on a condition as
     * program.pump does.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun groups(): GroupsFragment {
        program.signIn().waitFor<CameraListFragment>()
        program.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_main_groups
        program.waitFor<GroupsFragment>()
        program.pump { program.rows(R.id.rvList).flatten().contains("Дом") }
        // The current screen is cast to GroupsFragment. The cast throws if navigation ended
        // anywhere else.
        return program.screen() as GroupsFragment
    }

    private fun row(text: String, list: Int = R.id.rvList): View {
        program.rows(list)
        val rv = program.view<RecyclerView>(list)
        // Only the attached children of the given list are searched. first throws if no laid-out
        // row contains the text.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { program.texts(it).contains(text) }
    }

    /**
     * Always reads the most recently created dialog. Each helper that needs a dialog therefore
     * runs after the click that opened it.
     */
    private fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun dialogClick(text: String) {
        // A dialog can hold the same text in views that aren't shown, so only a shown TextView is
        // clicked. idle then lets the click's effect, such as closing the dialog, run.
        program.all(dialogRoot()).first { it is TextView && it.isShown && it.text.toString() == text }.performClick()
        idle()
    }

    private fun dialogType(text: String) {
        // Dialogs here have a single text field, so the first EditText found is the one the user
        // types into.
        program.all(dialogRoot()).filterIsInstance<EditText>().first().setText(text)
        idle()
    }

    private fun menu(group: String, item: Int) {
        val fragment = program.screen() as GroupsFragment
        row(group).findViewById<View>(R.id.ibSettings).performClick()
        idle()
        // The bottom sheet is added to the parent fragment manager of GroupsFragment, so it is
        // looked up there after idle has committed it.
        val sheet = fragment.parentFragmentManager.fragments.filterIsInstance<GroupMenuBottomSheet>().first()
        sheet.requireView().findViewById<View>(item).performClick()
        idle()
    }

    /**
     * A getter, so the string is read from the app's resources each time it is used.
     */
    private val confirm get() = program.app.getString(R.string.action_confirm)

    @Test
    fun theGroupsListIsShownAndSearchFiltersIt() {
        groups()
        // setQuery without submit filters as the user types. The lower-case query still matches
        // "Дом", so the search ignores case.
        program.all(program.view(R.id.svGroups)).filterIsInstance<SearchView>().first().setQuery("дом", false)
        program.pump { !program.rows(R.id.rvList).flatten().contains("Все камеры") }
        assertTrue(program.rows(R.id.rvList).flatten().contains("Дом"))
    }

    @Test
    fun aGroupIsCreatedAndABlankNameRefused() {
        groups()
        program.click(R.id.fabAdd)
        dialogType("   ")
        dialogClick(confirm)
        // A name of spaces only is refused, and the dialog stays open for another try.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        dialogType("Дача")
        dialogClick(confirm)
        program.pump { program.rows(R.id.rvList).flatten().contains("Дача") }
        // The new group is stored with the signed-in account's login as its owner.
        assertTrue(program.backend.store.groups.any { it.get("name").asString == "Дача" && it.get("owner").asString == "79001234567" })
    }

    @Test
    fun aGroupIsRenamed() {
        groups()
        menu("Дом", R.id.tvGroupRename)
        dialogType("Квартира")
        dialogClick(confirm)
        program.pump { program.rows(R.id.rvList).flatten().contains("Квартира") }
        assertEquals("Квартира", program.backend.store.groups.first { it.get("id_group").asString == "301" }.get("name").asString)
    }

    @Test
    fun aGroupIsDeleted() {
        groups()
        menu("Дом", R.id.tvGroupRemove)
        dialogClick(program.app.getString(R.string.action_remove))
        program.pump { !program.rows(R.id.rvList).flatten().contains("Дом") }
        assertTrue(program.backend.store.groups.none { it.get("id_group").asString == "301" })
        assertEquals(String.format(program.app.getString(R.string.group_with_name_removed), "Дом"), program.lastToast())
    }

    @Test
    fun tappingAGroupOpensItsCameraList() {
        // Before opening, the first group is given only camera 2, so its camera list must show
        // Двор and leave out Подъезд.
        program.backend.store.groups.first().add("cameras_ids", com.google.gson.JsonArray().apply { add("2") })
        groups()
        row("Дом").findViewById<View>(R.id.rlContainer).performClick(); idle()
        program.waitFor<GroupCameraListFragment>()
        program.pump { program.rows(R.id.rvList).flatten().contains("Двор") }
        assertFalse(program.rows(R.id.rvList).flatten().contains("Подъезд"))
    }

    @Test
    fun aGroupsCamerasAreEditedAndSaved() {
        groups()
        menu("Дом", R.id.tvGroupAddOrRemoveCams)
        program.waitFor<EditGroupCamerasListFragment>()
        program.pump { program.rows(R.id.rvList).flatten().contains("Двор") }
        val box = row("Подъезд").findViewById<CheckBox>(R.id.cbCameraInGroup)
        // Подъезд starts in the group, so its box is checked. Unchecking it and saving leaves only
        // camera 2.
        assertTrue(box.isChecked)
        box.performClick()
        program.click(R.id.btnSave)
        program.waitFor<GroupCameraListFragment>()
        assertEquals(listOf("2"), program.backend.store.groups.first().getAsJsonArray("cameras_ids").map { it.asString })
        assertEquals(program.app.getString(R.string.edit_group_cams_order_changed), program.lastToast())
    }

    @Test
    fun theCameraEditorIsRecreatedAfterARotation() {
        groups()
        menu("Дом", R.id.tvGroupAddOrRemoveCams)
        program.waitFor<EditGroupCamerasListFragment>()
        // recreate tears the activity down and builds it again, as a rotation does. The editor
        // must come back and load its list again.
        program.controller.recreate(); idle()
        program.waitFor<EditGroupCamerasListFragment>()
        program.pump { program.rows(R.id.rvList).flatten().contains("Двор") }
    }

    @Test
    fun draggingInAGroupSavesItsCameraOrder() {
        groups()
        row("Дом").findViewById<View>(R.id.rlContainer).performClick(); idle()
        val fragment = program.waitFor<GroupCameraListFragment>()
        program.pump { program.rows(R.id.rvList).flatten().contains("Двор") }
        val rv = program.view<RecyclerView>(R.id.rvList)
        val from = rv.getChildViewHolder(row("Двор"))
        // The fragment's ItemTouchHelper callback is called directly in the order a real drag
        // produces: select, move, then clear.
        val drag = fragment.touchHelperCallback()
        drag.onSelectedChanged(from, ItemTouchHelper.ACTION_STATE_DRAG)
        drag.onMove(rv, from, rv.getChildViewHolder(row("Подъезд")))
        drag.clearView(rv, from)
        program.pump { program.backend.requests.contains("PUT groups/301/cameras") }
        // clearView ends the drag and saves the order. Moving Двор onto Подъезд turns the group's
        // cameras from 1, 2 into 2, 1.
        assertEquals(listOf("2", "1"), program.backend.store.groups.first().getAsJsonArray("cameras_ids").map { it.asString })
    }

    @Test
    fun aGroupIsSharedByLoginItsRightsEditedAndTheShareRemoved() {
        groups()
        menu("Дом", R.id.tvGroupEdit)
        program.waitFor<info.zalvirex.app_common.presentation.settings.share.group.GroupSharedFragment>()
        // The group has no shares yet; waits until the empty list is shown, so that its late answer
        // cannot clear the share added next.
        program.pump { program.view<View>(R.id.emptyView).visibility == View.VISIBLE }
        program.click(R.id.fabAdd)
        // The share target is typed into the text field inside the dialog's number view.
        program.all(dialogRoot().findViewById(R.id.ppvNumber)).filterIsInstance<EditText>().first().setText("9007654321")
        dialogClick(program.app.getString(R.string.share_add_confirm))
        val shares = { program.backend.store.groups.first().getAsJsonArray("shares") }
        program.pump { shares().size() == 1 }
        // The edit dialog opens on the new share (all rights given): take renaming the group away.
        program.pump { ShadowDialog.getLatestDialog()?.isShowing == true && program.texts(dialogRoot()).any { it.contains("79007654321") } }
        // A new share is created with all rights, so the group-rename switch starts checked.
        val rename = dialogRoot().findViewById<android.widget.CompoundButton>(R.id.smGroupName)
        assertTrue(rename.isChecked)
        rename.performClick()
        dialogClick(confirm)
        program.pump { program.backend.requests.any { it.startsWith("PUT groups/301/shares/") } }
        // Prints the store's shares if the assertion fails. After the update, the share's rename
        // right must be 0.
        assertEquals(shares().toString(), 0, shares()[0].asJsonObject.get("is_access_rename_group").asInt)
        val row = program.all(program.view(R.id.llContainer)).filterIsInstance<info.zalvirex.app_common.presentation.settings.common.CheckSettingsView>().first()
        row.findViewById<View>(R.id.ivMenu).performClick(); idle()
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        // The remove item is picked by its title rather than by its position in the popup.
        val remove = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == program.app.getString(R.string.action_remove) }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(remove); idle()
        dialogClick(program.app.getString(R.string.action_remove))
        // Removing the share asks for confirmation. The pump passes once the store holds no
        // shares.
        program.pump { shares().size() == 0 }
    }
}
