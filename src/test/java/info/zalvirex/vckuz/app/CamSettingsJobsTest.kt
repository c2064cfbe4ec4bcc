/*
 * Exercises the camera settings screen and its sub-screens end to end. Each test signs in, reaches
 * Menu → Notifications or Menu → Access through the bottom navigation, acts on real views, and
 * then pumps until the backend store shows the change. settings() is the common entry point and
 * returns only when the camera name, both loading GETs and the notification switch are in place,
 * so later clicks act on a loaded screen. Helpers find views inside dialogs, bottom sheets and
 * popup menus. idle() drains the main looper after clicks whose effects are posted. The checks
 * read store.cameras, store.notify and store.schedules, the last two keyed by camera id and login
 * joined with '|'.
 */
package info.zalvirex.vckuz.app

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import info.zalvirex.app_common.presentation.main.other.MenuFragment
import info.zalvirex.app_common.presentation.omnipt.PTSettingsFragment
import info.zalvirex.app_common.presentation.settings.cam.CamSettingsFragment
import info.zalvirex.app_common.presentation.settings.common.CheckSettingsView
import info.zalvirex.app_common.presentation.settings.config.ConfigParameterFragment
import info.zalvirex.app_common.presentation.settings.notify.NotifySettingsFragment
import info.zalvirex.app_common.presentation.settings.schedule.ScheduleSettingsFragment
import info.zalvirex.app_common.presentation.settings.share.CamSharedFragment
import info.zalvirex.app_common.presentation.settings.timezone.TimezoneFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The camera settings jobs, from the start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class CamSettingsJobsTest {
    private val program = Program()

    @After
    fun close() = program.close()

    /**
     * A getter, so every use reads the store the current backend holds.
     */
    private val store get() = program.backend.store
    /**
     * Returns the JSON object of the camera with this id; first() throws and fails the test if no
     * such camera is stored.
     */
    private fun cam(id: String) = store.cameras.first { it.id == id }.j
    private fun str(id: Int) = program.app.getString(id)
    /**
     * Runs everything queued on the main looper, so posted UI work such as dialogs and fragment
     * transactions is finished before the next lookup.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs in and opens Menu → Notifications (camera settings) or Menu → Access (shares). */
    private fun open(item: Int = R.id.tvNotifications) {
        program.signIn().waitFor<CameraListFragment>()
        // Setting selectedItemId goes through the navigation listener just as a tap does, which
        // switches to the menu graph.
        program.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_main_menu
        program.waitFor<MenuFragment>()
        program.click(item)
    }

    private fun settings(): CamSettingsFragment {
        open()
        // The pump below waits on three things. The name field must show "Подъезд", both loading
        // requests must have been sent, and the notification switch must be on, since that is its
        // default.
        val f = program.waitFor<CamSettingsFragment>()
        // Ready once the name and the notification state (on by default) are shown.
        program.pump { program.view<TextInputLayout>(R.id.tilCamName).editText!!.text.toString() == "Подъезд" && requestsDone() && program.view<CheckSettingsView>(R.id.csvNotify).isChecked }
        return f
    }

    /**
     * Both GETs must have gone out before settings() returns, so later request assertions don't
     * race the screen's own loading.
     */
    private fun requestsDone() = program.backend.requests.any { it.startsWith("GET cameras/configuration/parameter-groups") } &&
        program.backend.requests.any { it.startsWith("GET notifications/1/settings") }

    /**
     * Clicks the gear icon of a CheckSettingsView row, which opens the detailed settings for that
     * row.
     */
    private fun settingsIcon(csv: Int) { program.view<CheckSettingsView>(csv).findViewById<View>(R.id.ivSettings).performClick(); idle() }
    private fun switch(csv: Int) { program.view<CheckSettingsView>(csv).findViewById<View>(R.id.swChecked).performClick(); idle() }

    private fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView
    /**
     * Matches only shown TextViews by their exact text, so hidden views with the same label are
     * skipped; the first match is clicked, and first() throws if none is found.
     */
    private fun dialogClick(text: String, root: View = dialogRoot()) {
        program.all(root).first { it is TextView && it.isShown && it.text.toString() == text }.performClick()
        idle()
    }

    /**
     * Notification settings are keyed "<camera id>|79001234567"; the !! fails the test if the app
     * never created them.
     */
    private fun notify(camId: String = "1") = store.notify["$camId|79001234567"]!!

    @Test
    fun renameRefusesAShortNameAndSavesALongerOne() {
        settings()
        program.type(R.id.tilCamName, "Под")
        // The error is set asynchronously, so the test pumps with a larger limit until the
        // three-letter name is flagged.
        program.pump(3000) { program.view<TextInputLayout>(R.id.tilCamName).error != null }
        assertEquals(str(R.string.camera_name_length_error), program.view<TextInputLayout>(R.id.tilCamName).error)
        program.type(R.id.tilCamName, "Подъезд 2")
        // The store holding "Подъезд 2" shows that the longer name passed validation and was
        // saved.
        program.pump { cam("1").get("short_name").asString == "Подъезд 2" }
        assertNull(program.view<TextInputLayout>(R.id.tilCamName).error)
        assertFalse(program.backend.requests.any { it.startsWith("PUT cameras/1/short_name") && it.contains("->") })
    }

    @Test
    fun theAddressIsSaved() {
        settings()
        program.type(R.id.tilAddress, "Кемерово, пр. Ленина, 1")
        // Saving happens through the field's end icon, so the icon is clicked after typing.
        program.view<TextInputLayout>(R.id.tilAddress).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        program.pump { cam("1").get("address").asString == "Кемерово, пр. Ленина, 1" }
    }

    @Test
    fun aLocationWithPickupPointsIsSavedWithThePickupPoint() {
        settings()
        val location = program.view<AutoCompleteTextView>(R.id.actvLocation)
        // The location choices load asynchronously; the test waits until the adapter has entries
        // before picking one.
        program.pump { (location.adapter?.count ?: 0) > 0 }
        location.setText("Пункт выдачи заказов")
        idle()
        // Choosing this location shows the pickup-point field while the stored location is still
        // 1, so nothing is saved until a pickup point is chosen.
        assertTrue(program.view<View>(R.id.tilPickupPoint).isShown)
        assertEquals(1, cam("1").get("id_location").asInt)
        (program.view<View>(R.id.actvPickupPoint) as AutoCompleteTextView).setText("Склад")
        // Picking "Склад" saves 42 as the camera's id_location.
        program.pump { cam("1").get("id_location").asInt == 42 }
    }

    @Test
    fun theNotificationSwitchTurnsNotificationsOff() {
        settings()
        switch(R.id.csvNotify)
        program.pump { notify().get("enabled").asInt == 0 }
    }

    @Test
    fun notificationSettingsChangeWhatIsNotified() {
        settings()
        settingsIcon(R.id.csvNotify)
        program.waitFor<NotifySettingsFragment>()
        switch(R.id.csvDetectMotion)
        program.pump { notify().get("notify_about_detection").asInt == 0 }
        // Only the detection flag changes; notify_by_push stays at 1.
        assertEquals(1, notify().get("notify_by_push").asInt)
    }

    /**
     * Bottom sheets may sit in child fragment managers, so the whole fragment tree is walked
     * recursively from the activity's top-level fragments.
     */
    private fun sheets() = program.activity.supportFragmentManager.fragments.flatMap { allFragments(it) }
        .filterIsInstance<BottomSheetDialogFragment>()
    /**
     * The newest sheet is the last one found; requireView throws if it has no view yet.
     */
    private fun sheet(): View = sheets().last().requireView()

    private fun allFragments(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { allFragments(it) }

    /**
     * Opens the time picker by clicking the field in the current sheet, sets the given hour with
     * minute 0 and confirms with OK. For example, 18 puts 18:00 into the field.
     */
    private fun pickTime(field: Int, hour: Int) {
        sheet().findViewById<TextInputLayout>(field).editText!!.performClick()
        idle()
        // The picker is looked up by its tag in the activity's fragment manager, not in the
        // sheet's.
        val picker = program.activity.supportFragmentManager.findFragmentByTag("TIME_PICKER") as MaterialTimePicker
        picker.hour = hour
        picker.minute = 0
        picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        idle()
    }

    @Test
    fun aScheduleIntervalIsAddedChangedAndRemoved() {
        settings()
        settingsIcon(R.id.csvNotify)
        program.waitFor<NotifySettingsFragment>()
        settingsIcon(R.id.csvNotifySchedule)
        program.waitFor<ScheduleSettingsFragment>()
        program.pump { program.backend.requests.contains("GET notifications/1/schedule") }
        program.click(R.id.fabAddInterval)
        // No day chosen: refused.
        sheet().findViewById<View>(R.id.btnSave).performClick(); idle()
        // Saving with no day chosen only shows the select-days toast, and the sheet stays open.
        assertEquals(str(R.string.schedule_settings_error_select_days), program.lastToast())
        sheet().findViewById<Chip>(R.id.chipMonday).performClick()
        pickTime(R.id.tilIntervalFrom, 18)
        // An interval from 18:00 to 09:00 ends before it starts, so the save is refused with the
        // end-before-start toast.
        pickTime(R.id.tilIntervalTo, 9)
        sheet().findViewById<View>(R.id.btnSave).performClick(); idle()
        assertEquals(str(R.string.schedule_settings_error_end_time_before_start), program.lastToast())
        // Moving the start to 08:00 makes 08:00–09:00 valid, so this save goes through.
        pickTime(R.id.tilIntervalFrom, 8)
        sheet().findViewById<View>(R.id.btnSave).performClick()
        program.pump { monday().size() == 1 }
        assertEquals("08:00", monday()[0].asJsonObject.get("start_time").asString)
        assertEquals("09:00", monday()[0].asJsonObject.get("end_time").asString)

        // Change it, then remove it.
        openInterval("08:00")
        pickTime(R.id.tilIntervalTo, 12)
        sheet().findViewById<View>(R.id.btnSave).performClick()
        program.pump { monday().size() == 1 && monday()[0].asJsonObject.get("end_time").asString == "12:00" }
        // The sheet must be closed before the next interval is opened, or sheet() could still
        // return the old one.
        program.pump { sheets().isEmpty() }
        openInterval("12:00")
        program.pump { sheets().isNotEmpty() }
        sheet().findViewById<View>(R.id.btnSecondary).performClick(); idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Stops on success or on the unknown-error toast, so a failed delete ends the wait; the
        // next assertion carries the toast as its message to show which one happened.
        program.pump { monday().size() == 0 || program.lastToast() == str(R.string.unknown_error) }
        assertEquals(program.lastToast(), 0, monday().size())
    }

    private fun openInterval(time: String) {
        // The row is found by a text containing the time; for example, "12:00" matches the
        // interval that now ends at 12:00.
        program.pump { program.texts().any { it.contains(time) } }
        program.all(program.view(R.id.llIntervals)).filterIsInstance<info.zalvirex.app_common.presentation.settings.schedule.IntervalView>()
            .first { v -> program.texts(v).any { it.contains(time) } }.findViewById<View>(R.id.ivSettings).performClick()
        idle()
    }

    /**
     * The schedule is stored as a JSON array of weekday objects under "1|79001234567"; this
     * returns Monday's intervals array.
     */
    private fun monday() = store.schedules["1|79001234567"]!!.map { it.asJsonObject }.first { it.get("weekday").asString == "monday" }.getAsJsonArray("intervals")

    private fun shareRowMenu(login: String, action: Int) {
        // The share row is the CheckSettingsView whose texts include the login; its overflow icon
        // opens a PopupMenu.
        val row = program.all(program.view(R.id.llContainer)).filterIsInstance<CheckSettingsView>().first { program.texts(it).contains(login) }
        row.findViewById<View>(R.id.ivMenu).performClick()
        idle()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == str(action) }
        // Robolectric's shadow exposes the menu's click listener, so the item is dispatched
        // directly without touching the popup window.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        idle()
    }

    @Test
    fun aCameraIsSharedByLoginItsRightsEditedAndTheShareRemoved() {
        open(R.id.tvAccess)
        program.waitFor<CamSharedFragment>()
        program.pump { program.texts().contains("79007654321") }
        // Remove the seed share, then share again by login.
        shareRowMenu("79007654321", R.string.action_remove)
        dialogClick(str(R.string.action_remove))
        program.pump { store.cameras.first { it.id == "1" }.shares.isEmpty() }
        program.click(R.id.fabAdd)
        dialogClick(str(R.string.share_add_confirm))
        // Confirming with an empty login only shows the enter-login toast, and the dialog stays
        // open for input.
        assertEquals(str(R.string.enter_login), program.lastToast())
        dialogRoot().findViewById<EditText>(R.id.etContactName).setText("Маша")
        // The phone field is a composite view; its first EditText receives the ten digits, and the
        // share then appears under 79007654321.
        program.all(dialogRoot().findViewById(R.id.ppvNumber)).filterIsInstance<EditText>().first().setText("9007654321")
        dialogClick(str(R.string.share_add_confirm))
        program.pump { store.cameras.first { it.id == "1" }.shares.size == 1 }
        // The edit dialog opens on the new share (all rights given): take the archive away.
        program.pump { ShadowDialog.getLatestDialog()?.isShowing == true && program.texts(dialogRoot()).any { it.contains("79007654321") } }
        val archive = dialogRoot().findViewById<CompoundButton>(R.id.smArchive)
        // A new share starts with every right given, so the archive switch begins checked.
        assertTrue(archive.isChecked)
        archive.performClick()
        dialogClick(str(R.string.action_confirm))
        program.pump { program.backend.requests.any { it.startsWith("PUT cameras/1/shares/") } }
        val share = store.cameras.first { it.id == "1" }.shares.first()
        // The whole share is printed as the failure message, to show what was stored.
        assertEquals(share.toString(), 0, share.get("is_access_archive").asInt)
        assertEquals("Маша", share.get("contact_name").asString)
    }

    @Test
    fun theTimezoneIsSaved() {
        settings()
        settingsIcon(R.id.csvTimezone)
        program.waitFor<TimezoneFragment>()
        // Waits until the field shows the current timezone before reading it.
        program.pump { program.view<TextInputLayout>(R.id.tilTimezone).editText!!.text.isNotEmpty() }
        val current = program.view<TextInputLayout>(R.id.tilTimezone).editText!!.text.toString()
        program.view<TextInputLayout>(R.id.tilTimezone).editText!!.performClick(); idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val names = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        // Picks the first name that differs from the current one, so the click is a real change.
        val index = names.indexOfFirst { it != current }
        dialog.listView.performItemClick(null, index, index.toLong()); idle()
        // The stored timezone starts as 7; any other value shows that the choice was saved.
        program.pump { cam("1").get("timezone").asInt != 7 }
        assertEquals(names[index], program.view<TextInputLayout>(R.id.tilTimezone).editText!!.text.toString())
    }

    @Test
    fun configParametersAreSavedAndReturnedToDefaults() {
        settings()
        program.pump { program.texts().contains("Изображение") }
        // The parameter group rows are CheckSettingsViews; the one whose texts include
        // "Изображение" opens that group.
        val row = program.all(program.view(R.id.llParametersGroups)).filterIsInstance<CheckSettingsView>().first { program.texts(it).contains("Изображение") }
        row.findViewById<View>(R.id.ivSettings).performClick(); idle()
        program.waitFor<ConfigParameterFragment>()
        program.pump { program.rows(R.id.ervParameters).flatten().contains("Отразить изображение") }
        val rv = program.view<RecyclerView>(R.id.ervParameters)
        program.all(rv).filterIsInstance<CompoundButton>().first { it.text == "Отразить изображение" }.performClick()
        idle()
        program.click(R.id.fabConfirm)
        // Confirming stores "1" under key 103 in the camera's config map.
        program.pump { store.cameras.first { it.id == "1" }.config[103] == "1" }
        program.pump { ShadowDialog.getLatestDialog()?.isShowing == true }
        // A dialog appears after the save; dismissing it frees the list for the restore-defaults
        // button.
        ShadowDialog.getLatestDialog().dismiss(); idle()
        // Called only so the list lays out its rows and the button exists as a view; the result is
        // not used.
        program.rows(R.id.ervParameters)
        program.all(rv).first { it.id == R.id.btnSaveDefault }.performClick()
        // Restoring defaults must both empty the camera's config and send DELETE on configuration
        // group 1.
        program.pump { store.cameras.first { it.id == "1" }.config.isEmpty() && program.backend.requests.contains("DELETE cameras/1/configuration/1") }
    }

    @Test
    fun rebootRestartsTheCamera() {
        settings()
        program.click(R.id.btnRebootCamera)
        program.pump { program.lastToast() == str(R.string.camera_reboots) }
        assertEquals(1, store.cameras.first { it.id == "1" }.reboots)
    }

    @Test
    fun deleteRemovesTheCameraThroughBilling() {
        settings()
        program.click(R.id.btnDeleteCamera)
        // The dialog has its own button with the same id, and it becomes enabled only after a
        // delay, hence the pump before clicking.
        val delete = program.all(dialogRoot()).first { it.id == R.id.btnDeleteCamera }
        program.pump { delete.isEnabled }
        delete.performClick()
        program.pump { program.lastToast() == str(R.string.camera_removed) }
        assertTrue(store.cameras.none { it.id == "1" })
        // Deletion goes through the billing endpoint, not a camera endpoint.
        assertTrue(program.backend.requests.contains("DELETE billing/cameras/1"))
    }

    @Test
    fun wifiConfigOpensPtSettingsWithTheCamerasAccessPoint() {
        settings()
        settingsIcon(R.id.csvWifiConfig)
        // Answering the reset question in the dialog leads to the PT settings screen.
        dialogClick(str(R.string.was_reset))
        program.waitFor<PTSettingsFragment>()
        // The camera's access point name "VC-CAM-0001" must show on the PT settings screen.
        program.pump { program.texts().any { it.contains("VC-CAM-0001") } }
    }
}
