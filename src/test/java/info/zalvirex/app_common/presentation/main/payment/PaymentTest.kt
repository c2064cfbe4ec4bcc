/*
 * Covers the payment screens by driving PaymentPresenter, RequestBillPresenter,
 * PaymentCheckDetailPresenter and two views against the signed-in standIn. WalletStandIn is reset
 * before every test so that no earlier answer carries over. Most tests attach a recording view and
 * assert on its calls and toasts, waiting with waitUntil wherever the presenter goes to the
 * backend. The sum-field test alone hosts the real PaymentFragment in an activity and relies on
 * the application's inject hook to give it a presenter built here. Money results are confirmed by
 * reading the balance and tariffs back from standIn.billing.
 */
package info.zalvirex.app_common.presentation.main.payment

import android.app.Activity
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.wallet.WalletStandIn
import com.google.android.material.textfield.TextInputLayout
import info.zalvirex.app_common.R
import info.zalvirex.app_common.domain.repositories.feedback.rest.FeedBackRestApi
import info.zalvirex.app_common.presentation.PresentationTestApp
import info.zalvirex.app_common.presentation.StandIn
import info.zalvirex.app_common.presentation.ViewRecorder
import info.zalvirex.app_common.presentation.main.payment.bill.IRequestBillView
import info.zalvirex.app_common.presentation.main.payment.bill.RequestBillPresenter
import info.zalvirex.app_common.presentation.main.payment.bill.RequisitesView
import info.zalvirex.app_common.presentation.main.payment.check.detail.IPaymentCheckDetailView
import info.zalvirex.app_common.presentation.main.payment.check.detail.PaymentCheckDetailPresenter
import info.zalvirex.app_common.presentation.recorder
import info.zalvirex.app_common.presentation.waitUntil
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_data.repositories.FeedBackRepository
import info.zalvirex.app_data.storages.PreferencesStepStorage
import info.zalvirex.app_domain.billing.PayBillingResult
import info.zalvirex.app_domain.billing.PaymentCheck
import info.zalvirex.app_domain.billing.interactor.GetCheckUrlUseCase
import info.zalvirex.app_domain.billing.interactor.GetPayCardsByLoginUseCase
import info.zalvirex.app_domain.feedback.Requisites
import info.zalvirex.app_domain.payment.CardPayItem
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Payments: the sum to pay (the field's cleaning, typed or recommended sum, kopecks), paying with a
 * new or a saved card, Google Pay when it is not ready (the stand-in's default answer), the
 * requisites form and bill request, and sending a check to an email.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PresentationTestApp::class)
class PaymentTest {

    /**
     * Hosts PaymentFragment in the sum-field test.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme has to be set before super.onCreate so that it applies to the views the
            // fragment inflates later.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private lateinit var standIn: StandIn
    /**
     * Every field is filled and the email is valid. Tests copy it with one field changed to make
     * an invalid or marked form.
     */
    private val full = Requisites("4205000000", "40702810000000000001", "043207612", "Иванов И. И.", "buh@example.org")

    @Before
    fun setUp() {
        // Reset first, so the Google Pay check starts from the default not-ready answer.
        WalletStandIn.reset()
        standIn = StandIn(RuntimeEnvironment.getApplication()).signIn()
    }

    @After
    fun tearDown() = standIn.close()

    /**
     * Each call builds a new presenter over the same repositories.
     */
    private fun paymentPresenter() = PaymentPresenter(
        standIn.users, standIn.billing, PaymentUtils(standIn.users, standIn.billing), GetPayCardsByLoginUseCase(standIn.billing)
    )

    private fun paymentTab(): Pair<ViewRecorder<IPaymentView>, PaymentPresenter> {
        val view = recorder<IPaymentView>()
        // Attaching here means each test starts with a presenter already bound to its recorder.
        return view to paymentPresenter().apply { attachView(view.view) }
    }

    /**
     * Waits for exactly one call of each, so it can run only once per recorder. A second call
     * would never see a count of 1 again.
     */
    private fun refresh(view: ViewRecorder<IPaymentView>, presenter: PaymentPresenter) {
        presenter.onRefresh()
        waitUntil { view.count("showBalanceInfo") == 1 && view.count("showCards") == 1 }
    }

    @Test
    fun sumFieldKeepsOneDotTwoDecimalsAndNoLeadingZero() {
        (RuntimeEnvironment.getApplication() as PresentationTestApp).inject = {
            if (it is PaymentFragment) it.presenter = paymentPresenter()
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = PaymentFragment()
        // commitNow attaches the fragment at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val field = fragment.requireView().findViewById<TextInputLayout>(R.id.tilSumPay).editText!!
        // Sets the text and returns what the field holds once its own formatting has run.
        fun typed(text: String): String = field.run { setText(text); this.text.toString() }

        // "05" loses the leading zero, a comma becomes a dot, a second dot is dropped, a third
        // decimal is cut, and a lone comma becomes "0".
        assertEquals("5", typed("05"))
        assertEquals("12.5", typed("12,5"))
        assertEquals("1.2", typed("1.2."))
        assertEquals("12.34", typed("12.345"))
        assertEquals("0", typed(","))
    }

    @Test
    fun sumMustBePositiveInKopecksAndDefaultsToTheRecommendedPayment() {
        val (view, presenter) = paymentTab()
        // With no sum set, the first click gives the enter-sum toast. A sum of 0.004 is less than
        // one kopeck, so the second click gives the same toast.
        presenter.onPayWithCardClicked()
        presenter.onSumPayChanged(0.004f)
        presenter.onPayWithCardClicked()
        assertEquals(listOf<Any?>(R.string.payment_enter_sum, R.string.payment_enter_sum), view.toasts())
        // Neither click goes on to ask for an email.
        assertEquals(0, view.count("showInputEmailDialog"))

        // balance 300, next month 399 for the one camera that renews: 99 is recommended
        presenter.onSumPayChanged(0f)
        refresh(view, presenter)
        // The arguments are the recommended sum, next month's fee and the balance: 399 - 300 = 99.
        assertEquals(listOf<Any?>(99f, 399f, 300f), view.last("showBalanceInfo"))
        // With the recommended sum in place, the click now asks for an email.
        presenter.onPayWithCardClicked()
        assertEquals(1, view.count("showInputEmailDialog"))
    }

    @Test
    fun newCardOpensThePaymentPageAndASavedCardIsChargedAtOnce() {
        val (view, presenter) = paymentTab()
        refresh(view, presenter)
        // a saved card is preselected; the user switches to a new one
        presenter.onChoseNewCardClicked()
        // Paying with a new card opens a payment page and does not change the balance.
        presenter.onSumPayChanged(150.556f)
        presenter.onEmailEntered(RuntimeEnvironment.getApplication(), "ivan@example.org")
        waitUntil { view.count("onPayInquiring") == 1 }
        assertTrue((view.last("onPayInquiring")!![0] as PayBillingResult).url!!.contains("pay/page?orderId="))

        // Picks the single saved card that showCards listed.
        @Suppress("UNCHECKED_CAST")
        presenter.onCardClicked((view.last("showCards")!![0] as List<CardPayItem>).single())
        // The same sum is charged to the saved card at once. 150.556 is rounded to 150.56, so the
        // balance of 300 becomes 450.56.
        presenter.onEmailEntered(RuntimeEnvironment.getApplication(), "ivan@example.org")
        waitUntil { view.count("showStatusPaymentDialog") == 1 }
        assertEquals(R.string.payment_successfull, view.last("showStatusPaymentDialog")!![0])
        // charged to kopecks
        assertEquals(450.56f, runBlocking { standIn.billing.getBalance() }!!.balance!!, 0.001f)
    }

    @Test
    fun googlePayThatIsNotReadyIsReportedAsUnavailable() {
        val (view, presenter) = paymentTab()
        // A plain activity is enough because readiness is answered by WalletStandIn.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        presenter.onSumPayChanged(10f)
        presenter.onPayWithGoogleClicked(activity)
        waitUntil { view.toasts().isNotEmpty() }
        assertEquals(listOf<Any?>(R.string.google_pay_unavailable), view.toasts())
        // The loading progress is turned off again, and no status dialog follows.
        assertEquals(listOf<Any?>(false), view.last("showPayLoadingProgress"))
        assertEquals(0, view.count("showStatusPaymentDialog"))
    }

    @Test
    fun requisitesFormNeedsEveryFieldAndAValidEmail() {
        val form = RequisitesView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        form.requisites = full
        assertTrue(form.isValid())
        // A BIK of spaces counts as empty, and an email without a dot in its domain is invalid.
        form.requisites = full.copy(BIK = "  ")
        assertFalse(form.isValid())
        form.requisites = full.copy(email = "buh@example")
        assertFalse(form.isValid())
    }

    @Test
    fun billRequestIsSentOnlyWithScreenAndTariffAndThenChangesTheTariff() {
        // Uses the same preference file name as the camera list tests, so saved requisites can be
        // read back through getRequisites.
        val feedBack = FeedBackRepository(PreferencesStepStorage(RuntimeEnvironment.getApplication(), "standin-test"), FeedBackRestApi(standIn.restClient))
        val view = recorder<IRequestBillView>()
        val presenter = RequestBillPresenter(feedBack, standIn.billing, AppConfiguration(false, "linkvideo", false))
            .apply { attachView(view.view) }
        // Rereads the backend list on every call, so each check sees the current tariff.
        fun tariffOfCamera1() = runBlocking { standIn.billing.getCameraBillingList() }.first { it.cameraIdVc == 1 }.tariffId
        val camera = runBlocking { standIn.billing.getCameraBillingList() }.first { it.cameraIdVc == 1 }
        // Tariff 2 is the target, and camera 1 starts on tariff 3.
        val basic = runBlocking { standIn.billing.getTariffById(2) }!!

        // without the screen title the form is only kept locally
        presenter.onAddedRequisites(full, camera, basic)
        // Without a screen title the request finishes, the requisites are stored locally, and the
        // tariff stays 3.
        waitUntil { view.count("finishWithSuccess") == 1 }
        assertEquals(full, feedBack.getRequisites())
        assertEquals(3, tariffOfCamera1())

        // With the screen title and tariff name set, the bill request is sent and camera 1 moves
        // to tariff 2 without any error toast.
        presenter.onAddedRequisites(full.copy(screenTitle = "Тарифы", tariffName = "Базовый"), camera, basic)
        waitUntil { view.count("finishWithSuccess") == 2 }
        assertEquals(2, tariffOfCamera1())
        assertTrue(view.toasts().isEmpty())
    }

    @Test
    fun checkIsSentOnlyToAValidEmail() {
        val view = recorder<IPaymentCheckDetailView>()
        val presenter = PaymentCheckDetailPresenter(standIn.users, standIn.billing, GetCheckUrlUseCase(standIn.billing))
        presenter.paymentCheck = PaymentCheck("7001", Date(), 500f, 500f, "2")
        presenter.attachView(view.view)
        // With no email entered yet, sending is disabled.
        assertEquals(listOf<Any?>(false), view.last("enableSendBtn"))

        // An email without a dot in its domain keeps sending disabled.
        presenter.onEmailChanged("ivan@example")
        assertEquals(listOf<Any?>(false), view.last("enableSendBtn"))
        presenter.onEmailChanged("ivan@example.org")
        assertEquals(listOf<Any?>(true), view.last("enableSendBtn"))

        // Sending opens the status screen with 1 and saves the email to the user's data.
        presenter.onSendClicked()
        waitUntil { view.count("launchStatusSendingCheckScreen") == 1 }
        assertEquals(listOf<Any?>(1), view.last("launchStatusSendingCheckScreen"))
        assertEquals("ivan@example.org", standIn.users.getEmail())
    }
}
