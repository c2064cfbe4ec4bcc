/*
 * Runs the tariff presenters against the StandIn billing backend. setUp loads the tariff catalogue
 * once, while camera() refetches a camera's billing by cameraIdVc every time, so assertions made
 * after a purchase see the server's state. listFor and detail each build a fresh recorded view and
 * presenter. detail assigns tariffs, cameraBilling and currentCameraTariff before attachView, and
 * selectedTariff after it, so the presenter's response reaches the recorded view. The payment test
 * assembles TariffPayPresenter from repositories over the same rest client. It then runs the
 * saved-card flow twice, once short of the fee and once covering it, up to the status dialog.
 */
package info.zalvirex.app_common.presentation.tariff

import info.zalvirex.app_common.R
import info.zalvirex.app_common.domain.repositories.feedback.rest.FeedBackRestApi
import info.zalvirex.app_common.presentation.PresentationTestApp
import info.zalvirex.app_common.presentation.StandIn
import info.zalvirex.app_domain.payment.CardPayItem
import info.zalvirex.app_common.presentation.main.payment.PaymentUtils
import info.zalvirex.app_common.presentation.pumpUntil
import info.zalvirex.app_common.presentation.recorder
import info.zalvirex.app_common.presentation.tariff.detail.ITariffDetailView
import info.zalvirex.app_common.presentation.tariff.detail.TariffDetailPresenter
import info.zalvirex.app_common.presentation.tariff.list.ITariffListView
import info.zalvirex.app_common.presentation.tariff.list.TariffListItem
import info.zalvirex.app_common.presentation.tariff.list.TariffListItem.Type
import info.zalvirex.app_common.presentation.tariff.list.TariffListPresenter
import info.zalvirex.app_common.presentation.tariff.pay.ITariffPayView
import info.zalvirex.app_common.presentation.tariff.pay.TariffPayPresenter
import info.zalvirex.app_common.presentation.waitUntil
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_data.repositories.FeedBackRepository
import info.zalvirex.app_data.storages.PreferencesStepStorage
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.TariffBilling
import info.zalvirex.app_domain.billing.interactor.GetPayCardsByLoginUseCase
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Tariffs of a camera: the grouped list with the current tariff first, connecting another tariff
 * (enabled only for another tariff; paid from the balance or sent on to payment), and paying by a
 * saved card, after which the tariff change is retried while the billing still asks for money.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PresentationTestApp::class)
class TariffTest {

    private lateinit var standIn: StandIn
    private lateinit var tariffs: List<TariffBilling>

    @Before
    fun setUp() {
        standIn = StandIn(RuntimeEnvironment.getApplication()).signIn()
        tariffs = runBlocking { standIn.billing.getTariffs() }
    }

    @After
    fun tearDown() = standIn.close()

    /**
     * Looked up by cameraIdVc rather than by the billing record's own id.
     */
    private fun camera(vcId: Int) = runBlocking { standIn.billing.getCameraBillingList() }.first { it.cameraIdVc == vcId }
    private fun tariff(id: Int) = tariffs.first { it.id == id }

    @Suppress("UNCHECKED_CAST")
    private fun listFor(camera: CameraBilling): Pair<List<TariffListItem>, List<Any?>> {
        val view = recorder<ITariffListView>()
        TariffListPresenter(standIn.billing).apply { attachView(view.view) }.loadTariffs(camera)
        waitUntil { view.count("setData") == 1 }
        // Returns both the rows passed to setData and any toasts, so a test can check the list and
        // its error together.
        return view.last("setData")!![0] as List<TariffListItem> to view.toasts()
    }

    @Test
    fun listShowsTheCurrentTariffThenTheUsersChoiceThenByArchiveDays() {
        // camera 2 has "Базовый" (7 days); "Оптимальный" (14 days) is the users' choice
        val (rows, _) = listFor(camera(2))
        assertEquals(
            listOf(Type.HEADER_CURRENT_TARIFF, Type.TARIFF_CURRENT, Type.HEADER_AVAILABLE_TARIFFS,
                Type.AVAILABLE_TARIFF, Type.AVAILABLE_TARIFF, Type.AVAILABLE_TARIFF),
            rows.map { it.itemType })
        // Header rows carry no tariff, which is why they appear as null.
        assertEquals(listOf(null, 2, null, 3, 1, 4), rows.map { it.showedTariff?.id })
    }

    @Test
    fun unknownCurrentTariffLeavesOnlyTheAvailableGroups() {
        // Tariff id 99 matches nothing in the catalogue. The current group is therefore dropped
        // with a toast, and all four tariffs end up available in the order 3, 1, 2, 4.
        val (rows, toasts) = listFor(camera(2).copy(tariffId = 99))
        assertEquals(listOf("Ошибка при загрузке текущего тарифа"), toasts)
        assertEquals(listOf(3, 1, 2, 4), rows.map { it.showedTariff?.id })
    }

    private fun detail(camera: CameraBilling, selected: Int) = recorder<ITariffDetailView>().let { view ->
        view to TariffDetailPresenter(standIn.billing, standIn.users).apply {
            tariffs = this@TariffTest.tariffs
            cameraBilling = camera
            currentCameraTariff = tariff(camera.tariffId)
            attachView(view.view)
            selectedTariff = tariff(selected)
        }
    }

    @Test
    fun connectIsOffForTheCurrentTariffAndAMissingSumGoesToPayment() {
        val cam = camera(1)
        // Selecting the camera's own tariff makes the presenter send enableConnectBtn(false).
        val (current, _) = detail(cam, cam.tariffId)
        waitUntil { current.count("enableConnectBtn") == 1 }
        assertEquals(listOf<Any?>(false), current.last("enableConnectBtn"))

        // balance 300: "Максимальный" (699) lacks 399, "Базовый" (199) is paid from it
        val (max, maxPresenter) = detail(camera(2), 4)
        maxPresenter.onGetTariffClicked(isCard = true)
        waitUntil { max.count("launchTariffPay") == 1 }
        // Argument 2 of launchTariffPay is the missing amount as a Float.
        assertEquals(399f, max.last("launchTariffPay")!![2])

        // The cheaper tariff goes straight to the success dialog, and launchTariffPay is never
        // called.
        val (basic, basicPresenter) = detail(cam, 2)
        basicPresenter.onGetTariffClicked(isCard = true)
        waitUntil { basic.count("showSuccessPaymentDialog") == 1 }
        assertEquals(listOf<Any?>("Тариф «Базовый» подключён"), basic.last("showSuccessPaymentDialog"))
        // A fresh fetch shows that the server now records tariff 2 for camera 1.
        assertEquals(2, camera(1).tariffId)
    }

    @Test
    fun savedCardPaymentChangesTheTariffOrGivesUpAfterThreeRetries() {
        // Each call builds its own view and presenter, so the second payment cannot match the
        // first one's dialog.
        fun pay(sum: Float): List<Any?> {
            val view = recorder<ITariffPayView>()
            val presenter = TariffPayPresenter(
                standIn.users, standIn.billing,
                FeedBackRepository(PreferencesStepStorage(RuntimeEnvironment.getApplication(), "standin-test"), FeedBackRestApi(standIn.restClient)),
                AppConfiguration(false, "linkvideo", false), PublishSubject.create(),
                PaymentUtils(standIn.users, standIn.billing), GetPayCardsByLoginUseCase(standIn.billing)
            ).apply {
                cameraBilling = camera(2)
                tariff = tariff(4)
                // paySum is the amount charged to the saved card in this flow, separate from the
                // tariff's price.
                paySum = sum
                attachView(view.view)
            }
            waitUntil { view.count("showCards") == 1 }
            @Suppress("UNCHECKED_CAST")
            val card = (view.last("showCards")!![0] as List<CardPayItem>).single()
            // The single saved card is chosen, and useNewCard is then set false so the flow stays
            // on that card.
            presenter.onCardClicked(card)
            presenter.useNewCard = false
            // The flow continues from onEmailEntered, and its outcome arrives only as
            // showStatusPaymentDialog.
            presenter.onEmailEntered(RuntimeEnvironment.getApplication(), "ivan@example.org")
            pumpUntil { view.count("showStatusPaymentDialog") == 1 }
            return view.last("showStatusPaymentDialog")!!
        }

        // 100 leaves the 699 fee short: the change is tried 1 + 3 times, then reported
        assertEquals(R.string.tariff_changing_error, pay(100f)[0])
        // now the balance (300 + 100) and 299 more cover it
        assertEquals(R.string.payment_successfull, pay(299f)[0])
        // The fresh fetch shows that tariff 4 is now stored for camera 2.
        assertEquals(4, camera(2).tariffId)
    }
}
