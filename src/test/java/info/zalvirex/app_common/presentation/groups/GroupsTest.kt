/*
 * Tests the camera-group screens against a signed-in StandIn that holds groups, cameras, users and
 * billing. The screens are the group list fragment in a themed host activity, the camera picker
 * presenter and the per-group camera list presenter. groupsScreen sets the test app's inject hook
 * before the fragment is added, and that hook gives the fragment its presenter and each group item
 * its user repository. Saved names and camera orders are read back from StandIn with runBlocking,
 * and waitUntil polls until the asynchronous saves show up there. setUp signs in fresh for each
 * test, and tearDown closes StandIn.
 */
package info.zalvirex.app_common.presentation.groups

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import info.zalvirex.app_common.R
import info.zalvirex.app_common.domain.models.data.CameraItem
import info.zalvirex.app_common.presentation.PresentationTestApp
import info.zalvirex.app_common.presentation.StandIn
import info.zalvirex.app_common.presentation.groups.edit.cams.EditGroupCamerasListPresenter
import info.zalvirex.app_common.presentation.groups.edit.cams.IEditGroupCamerasListView
import info.zalvirex.app_common.presentation.main.cameras.list.group.GroupCameraListPresenter
import info.zalvirex.app_common.presentation.main.cameras.list.group.IGroupCameraListView
import info.zalvirex.app_common.presentation.idleMain
import info.zalvirex.app_common.presentation.recorder
import info.zalvirex.app_common.presentation.waitUntil
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.interactor.HasCameraPendingStatusUseCase
import info.zalvirex.app_domain.group.Group
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Camera groups: the name dialog refuses a blank name (and skips an unchanged one), the camera
 * picker puts the group's cameras first, and a dragged order is saved for own (master) groups only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PresentationTestApp::class)
class GroupsTest {

    /**
     * Host activity that sets the app theme before super.onCreate, so the activity is created with
     * that theme.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        // signIn returns the StandIn itself, so the field holds a signed-in instance.
        standIn = StandIn(RuntimeEnvironment.getApplication()).signIn()
    }

    @After
    fun tearDown() = standIn.close()

    /**
     * Names of the groups as they are stored right now, read synchronously.
     */
    private fun groupNames() = runBlocking { standIn.groups.getGroups() }.map { it.name }

    /**
     * The hook is set before the fragment is added, because it fills the fragment's presenter and
     * each GroupItemView's user repository as they are injected.
     */
    private fun groupsScreen(): GroupsFragment {
        (RuntimeEnvironment.getApplication() as PresentationTestApp).inject = {
            if (it is GroupsFragment) it.presenter = GroupsPresenter(standIn.users, standIn.groups)
            if (it is GroupItemView) it.userRepository = standIn.users
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = GroupsFragment()
        // commitNow attaches the fragment synchronously, so requireView works as soon as this
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Types the name into the latest dialog and presses its action button, then returns that
     * dialog so the caller can check whether it stayed open.
     */
    private fun confirmName(name: String): android.app.Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.tvGroupName).setText(name)
        dialog.findViewById<View>(R.id.btnAction).performClick()
        return dialog
    }

    @Test
    fun blankGroupNameIsRefusedAndTheDialogStaysOpen() {
        val fragment = groupsScreen()
        // The add button opens the name dialog.
        fragment.requireView().findViewById<View>(R.id.fabAdd).performClick()

        // A name made only of spaces keeps the dialog showing, while a padded name is trimmed
        // before it is saved and the dialog closes.
        assertTrue(confirmName("   ").isShowing)
        val dialog = confirmName(" Дача ")
        waitUntil { "Дача" in groupNames() }
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun renameToTheSameOrABlankNameSendsNothing() {
        val fragment = groupsScreen()
        // Group 301, whose current name is the one typed back first below.
        val home = runBlocking { standIn.groups.getGroups() }.first { it.id == "301" }

        fragment.showRenameGroupDialog(home)
        assertTrue(confirmName(" ").isShowing)
        // Confirming the unchanged name sends no rename.
        confirmName("Дом")
        fragment.showRenameGroupDialog(home)
        confirmName("Квартира")
        waitUntil { "Квартира" in groupNames() }
        // Only the second rename changed anything, leaving these two groups in this order.
        assertEquals(listOf("Все камеры", "Квартира"), groupNames())
    }

    @Test
    fun cameraPickerListsTheGroupsCamerasFirstAndSavesTheChoice() {
        // Group 301 starts with only camera 2.
        runBlocking { standIn.groups.updateCamerasByGroup(301, listOf(Camera(id = "2"))) }
        val home = runBlocking { standIn.groups.getGroups() }.first { it.id == "301" }
        val view = recorder<IEditGroupCamerasListView>()
        val presenter = EditGroupCamerasListPresenter(standIn.cameras, standIn.groups).apply { attachView(view.view) }

        presenter.onParseData(home)
        waitUntil { view.count("setData") == 1 }
        @Suppress("UNCHECKED_CAST")
        val cams = view.last("setData")!![0] as List<Camera>
        // The group's own camera 2 comes first and selected, and the other camera follows
        // unselected.
        assertEquals(listOf("2" to true, "1" to false), cams.map { it.id to it.isSelected })

        // Saving the reversed list stores the cameras in that order, camera 1 then camera 2.
        presenter.onSaveClicked(home, cams.reversed())
        waitUntil { view.count("launchGroupCameraListScreen") == 1 }
        assertEquals(listOf("1", "2"), runBlocking { standIn.groups.getCamerasByGroup(301) }.map { it.id })
    }

    @Test
    fun draggedOrderIsSavedForOwnGroupsOnly() {
        val home = runBlocking { standIn.groups.getGroups() }.first { it.id == "301" }
        val view = recorder<IGroupCameraListView>()
        val presenter = GroupCameraListPresenter(standIn.billing, standIn.users, standIn.groups, HasCameraPendingStatusUseCase(standIn.cameras))
            .apply { attachView(view.view) }
        // A copy marked not master, whose dragged order must not be saved.
        presenter.onGroupShowed(home.copy(isMaster = false))
        waitUntil { view.count("setData") == 1 }
        @Suppress("UNCHECKED_CAST")
        val rows = view.last("setData")!![0] as List<CameraItem>
        // The first row has no camera, then come cameras 1 and 2.
        assertEquals(listOf(null, "1", "2"), rows.map { it.camera?.id })

        val loaderCalls = view.count("showLoadingProgress")
        presenter.onDragCardsStopped(listOf(rows[0], rows[2], rows[1]))
        idleMain()
        // The loader count is unchanged, so the drag on a non-master group started no save.
        assertEquals(loaderCalls, view.count("showLoadingProgress"))

        // For the master group the same drag is saved, a toast confirms it, and the stored order
        // becomes 2 then 1 without the row that has no camera.
        presenter.onGroupShowed(home)
        presenter.onDragCardsStopped(listOf(rows[0], rows[2], rows[1]))
        waitUntil { view.toasts().isNotEmpty() }
        assertEquals(listOf<Any?>(R.string.edit_group_cams_order_changed), view.toasts())
        assertEquals(listOf("2", "1"), runBlocking { standIn.groups.getCamerasByGroup(301) }.map { it.id })
    }
}
