/*
 * Drives the payment-card and billing-camera screens of a signed-in app and checks both what the
 * UI shows and what the backend recorded. Every test starts from openMenu, which signs in, waits
 * for the camera list and then taps a menu entry. openCards goes on to wait for the card list and
 * its seeded masked card. Assertions read program.backend.requests for the exact calls sent and
 * program.backend.store for the resulting account and camera state. Each UI step is therefore
 * pumped until the backend has caught up before anything is checked.
 */
package info.zalvirex.vckuz.app

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.main.payment.PayWebViewActivity
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment
import info.zalvirex.app_common.presentation.main.other.billing_management.BillingCameraListFragment
import info.zalvirex.app_common.presentation.main.other.payment_cards.PaymentCardListFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.backend.arr
import standin.backend.int
import standin.backend.objs
import standin.backend.str

/** The jobs of the payment cards and the cameras' billing list, from the start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProgramApp::class)
class BillingJobsTest {
    private val program = Program()
    /**
     * Re-read from the store's account record on every access, so assertions see the state after
     * the app's requests; the !! fails the test if that account does not exist.
     */
    private val cards get() = program.backend.store.account("79001234567")!!.arr("cards").objs()

    @After
    fun close() = program.close()

    private fun openMenu(item: Int) {
        program.signIn().waitFor<CameraListFragment>()
        program.click(R.id.nav_graph_main_menu).click(item)
    }

    private fun openCards() {
        openMenu(R.id.tvPaymentCards)
        program.waitFor<PaymentCardListFragment>()
        // The list loads asynchronously; pumping until the seeded masked number is shown ensures
        // cardRow() finds a laid-out row.
        program.pump { "427600******1234" in program.texts() }
    }

    /**
     * Only child 0 is taken, because the tests expect exactly one seeded card in the list.
     */
    private fun cardRow(): View = program.view<RecyclerView>(R.id.rvList).getChildAt(0)

    @Test
    fun aCardIsDeletedAfterConfirming() {
        openCards()
        cardRow().findViewById<View>(R.id.ibDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the row has gone before checking the backend, so the DELETE for card 801 has
        // been recorded and the store has been emptied.
        program.pump { "427600******1234" !in program.texts() }
        assertTrue(program.backend.requests.contains("DELETE billing/cards/801"))
        assertTrue(cards.isEmpty())
    }

    @Test
    fun theAutoRenewalSwitchOfACardTurnsItOff() {
        openCards()
        // The switch must start visible and on, so the later status of 0 proves that the click
        // turned it off rather than it being off already.
        cardRow().findViewById<CompoundButton>(R.id.swcAutoRenewal).apply { assertTrue(isShown && isChecked) }.performClick()
        program.pump { program.lastToast() == program.app.getString(R.string.auto_renewal_off) }
        // single() also fails if toggling the switch added or removed a card.
        assertEquals(0, cards.single().int("status"))
    }

    @Test
    fun aCardIsAddedThroughThePaymentPage() {
        openCards()
        program.click(R.id.fabAddCard)
        // startedPayPage returns the launch recorded for the payment page; its intent data is the
        // page address served by the backend.
        val started = program.startedPayPage()
        val page = started.intent.data.toString()
        // Plays the user submitting the page: it posts the card to the matching /confirm address
        // with redirects turned off, so the redirect's Location header can be read.
        val confirm = (URL(page.replace("/page?", "/confirm?")).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; instanceFollowRedirects = false; doOutput = true
            outputStream.use { it.write("card=5555444433331111".toByteArray()) }
        }
        // Hands that redirect target back as the RESULT_OK data of the payment activity, which
        // completes adding the card.
        shadowOf(program.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(confirm.getHeaderField("Location"))))
        program.pump { "555544******1111" in program.texts() }
        assertTrue(program.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(program.app.getString(R.string.payment_add_card_successfully)))
        // Two cards: the seeded one and the one just added.
        assertEquals(2, cards.size)
    }

    @Test
    fun draggingACameraCardChangesTheBillingPriority() {
        openMenu(R.id.tvBillingCameras)
        program.waitFor<BillingCameraListFragment>()
        program.pump { program.texts().containsAll(listOf("Подъезд", "Двор")) }
        val list = program.view<RecyclerView>(R.id.rvList)
        // The drag as ItemTouchHelper reports it: "Двор" moved above "Подъезд", then released.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback in a private field, so reflection is used to reach it
        // and drive the drag directly instead of simulating touches.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Adapter positions 1 and 2 are the two camera rows the drag works on.
        val (first, second) = listOf(1, 2).map { list.findViewHolderForAdapterPosition(it)!! }
        // Moving the lower holder onto the upper one and then calling clearView mimics a drag that
        // is released; the PUT is expected only after the release.
        callback.onMove(list, second, first)
        callback.clearView(list, second)
        program.pump { program.backend.requests.contains("PUT billing/cameras/priority") }
        // After the move, camera 2 should hold pos 1 and camera 1 should hold pos 2.
        program.pump { program.backend.store.cameras.first { it.id == "2" }.billing.int("pos") == 1 }
        assertEquals(2, program.backend.store.cameras.first { it.id == "1" }.billing.int("pos"))
    }
}
