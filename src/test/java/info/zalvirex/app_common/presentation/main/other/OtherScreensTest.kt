/*
 * Exercises three menu presenters against the signed-in standIn: ChangePasswordPresenter's field
 * checks and submit, BillingCameraListPresenter's rows and drag, and
 * StatusCameraBillingPresenter's auto-renewal choice. Each test builds its own recording view and
 * presenter. Tests that reach the backend wait with waitUntil before asserting, and the drag
 * result is confirmed by reading the billing list back from standIn.billing.
 */
package info.zalvirex.app_common.presentation.main.other

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.PresentationTestApp
import info.zalvirex.app_common.presentation.StandIn
import info.zalvirex.app_common.presentation.main.other.billing_management.BillingCameraListPresenter
import info.zalvirex.app_common.presentation.main.other.billing_management.IBillingCameraListView
import info.zalvirex.app_common.presentation.main.other.billing_management.status_change.IStatusCameraBillingView
import info.zalvirex.app_common.presentation.main.other.billing_management.status_change.StatusCameraBillingPresenter
import info.zalvirex.app_common.presentation.main.other.change_password.ChangePasswordPresenter
import info.zalvirex.app_common.presentation.main.other.change_password.IChangePasswordView
import info.zalvirex.app_common.presentation.recorder
import info.zalvirex.app_common.presentation.waitUntil
import info.zalvirex.app_domain.billing.CameraBilling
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

/** Menu screens: change password checks and the tariff management (billing camera) list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PresentationTestApp::class)
class OtherScreensTest {

    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        // Every test here needs a signed-in account.
        standIn = StandIn(RuntimeEnvironment.getApplication()).signIn()
    }

    @After
    fun tearDown() = standIn.close()

    @Test
    fun changePasswordChecksOldThenLengthThenMatchAndStripsSpaces() {
        val view = recorder<IChangePasswordView>()
        val presenter = ChangePasswordPresenter(standIn.auth).apply { attachView(view.view) }

        // A three-character old password is too short, so the message is shown with the
        // old-password resource.
        presenter.onOldPasswordChange("qwe")
        assertEquals(listOf(true, R.string.change_password_old_min_symbols), view.last("showPasswordInformation"))

        // This old password passes the length check and is the one that succeeds on submit later.
        presenter.onOldPasswordChange("qwerty1")
        presenter.onNewPasswordChange("ab c")
        // spaces are stripped and written back: "abc" is too short
        assertEquals(listOf("abc"), view.last("setNewPassword"))
        assertEquals(listOf(true, R.string.change_password_new_min_symbols), view.last("showPasswordInformation"))

        // The new password is long enough, so the check moves on to whether the repeat matches.
        presenter.onNewPasswordChange("secret9")
        presenter.onNewPasswordRepeatChange("secret8")
        assertEquals(listOf(true, R.string.change_password_mismatch), view.last("showPasswordInformation"))
        // While the repeat differs, submit stays disabled.
        assertEquals(listOf(false), view.last("enableSubmitButton"))

        // The repeat has surrounding spaces, and it matches once they are stripped.
        presenter.onNewPasswordRepeatChange(" secret9 ")
        // false with a null resource hides the message.
        assertEquals(listOf(false, null), view.last("showPasswordInformation"))
        assertEquals(listOf(true), view.last("enableSubmitButton"))
    }

    @Test
    fun changePasswordSubmitsAndShowsTheServerErrorOrSuccess() {
        val view = recorder<IChangePasswordView>()
        val presenter = ChangePasswordPresenter(standIn.auth).apply { attachView(view.view) }
        // The server rejects this old password. The error reaches the view as a toast with the
        // server's text, not a resource id.
        presenter.onOldPasswordChange("wrong-old")
        presenter.onNewPasswordChange("secret9")
        presenter.onNewPasswordRepeatChange("secret9")

        presenter.onSubmitClick()
        waitUntil { view.toasts().isNotEmpty() }
        assertEquals(listOf("Неверный текущий пароль"), view.toasts())
        assertEquals(0, view.count("onChangePasswordSuccess"))

        // Cleared so only toasts from the second submit are counted. The new password and its
        // repeat remain from before.
        view.clear()
        presenter.onOldPasswordChange("qwerty1")
        presenter.onSubmitClick()
        waitUntil { view.count("onChangePasswordSuccess") == 1 }
        assertEquals(listOf<Any?>(R.string.change_password_successfully), view.toasts())
        // the new password is the one the backend now accepts
        standIn.signIn(password = "secret9")
    }

    @Test
    fun billingListGetsAHeaderRowAndDragSendsTheNewOrderWithoutIt() {
        val view = recorder<IBillingCameraListView>()
        // Attaching starts the list load that setData reports.
        val presenter = BillingCameraListPresenter(standIn.billing).apply { attachView(view.view) }
        waitUntil { view.count("setData") == 1 }
        @Suppress("UNCHECKED_CAST")
        val rows = view.last("setData")!![0] as List<CameraBilling>
        // The header row has cameraIdVc -1 and comes before cameras 1 and 2.
        assertEquals(listOf(-1, 1, 2), rows.map { it.cameraIdVc })

        // The header stays first while the cameras swap. The backend must receive positions only
        // for cameras 2 then 1, never for the header.
        presenter.onDragCardsStopped(listOf(rows[0], rows[2], rows[1]))
        // Polls the backend list until the new positions appear, since the order is sent without
        // any view callback.
        waitUntil {
            runBlocking { standIn.billing.getCameraBillingList() }!!.associate { it.cameraIdVc to it.position } ==
                mapOf(2 to 1, 1 to 2)
        }
        // No toast means the order was saved without an error.
        assertTrue(view.toasts().isEmpty())
    }

    @Test
    fun autoRenewalFromTodayNeedsTheBalanceToCoverTheRemainingFee() {
        val camera = runBlocking { standIn.billing.getCameraBillingList() }!!.first()
        val view = recorder<IStatusCameraBillingView>()
        // cameraBilling is set before attachView because attaching leads to showRemainPay for this
        // camera.
        val presenter = StatusCameraBillingPresenter(standIn.billing).apply { cameraBilling = camera }
        presenter.attachView(view.view)
        waitUntil { view.count("showRemainPay") == 1 }

        // The balance is one unit short of the fee remaining this month, for example 398 against
        // 399.
        presenter.balance = presenter.remainPay - 1
        // Renewal from today needs the remaining fee covered, so the need-money dialog is shown
        // instead.
        presenter.onCurrentDateClicked()
        assertEquals(1, view.count("showNeedMoneyDialog"))

        // Renewal from next month does not need the balance and ends in success with the
        // auto-renewal toast.
        presenter.onNextMonthClicked()
        waitUntil { view.count("onSuccess") == 1 }
        assertEquals(listOf<Any?>(R.string.auto_renewal_on), view.toasts())
    }
}
