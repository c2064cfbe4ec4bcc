/*
 * Exercises the sign-up form presenter and the SMS-code confirmation presenter with recording
 * views and the fake auth repository. It checks field messages, button state and the exact request
 * objects sent. The form is filled through fillValidForm and then needs the terms ticked before
 * the button turns on. A domain that enables the city field also needs a town, picked by calling
 * the dialog's callback. The confirmation presenter gets the form params and SMS lifetime before
 * attachView, because attaching shows the title and starts the timer from them. Support contacts
 * are checked only after idleMain.
 */
package info.zalvirex.app_common.presentation.auth

import info.zalvirex.app_common.FakeAuthRepository
import info.zalvirex.app_common.KitApp
import info.zalvirex.app_common.KitStack
import info.zalvirex.app_common.R
import info.zalvirex.app_common.ViewCalls
import info.zalvirex.app_common.app.AppUrls
import info.zalvirex.app_common.idleMain
import info.zalvirex.app_common.presentation.auth.sign_up.ISignUpView
import info.zalvirex.app_common.presentation.auth.sign_up.SignUpPresenter
import info.zalvirex.app_common.presentation.auth.sign_up.confirmation.ISignUpConfirmationView
import info.zalvirex.app_common.presentation.auth.sign_up.confirmation.SignUpConfirmationPresenter
import info.zalvirex.app_common.presentation.common.CallSupportView
import info.zalvirex.app_data.exceptions.RepositoryException
import info.zalvirex.app_data.repositories.BaseResponse
import info.zalvirex.app_domain.auth.City
import info.zalvirex.app_domain.auth.SignUpRequestParams
import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-up form and the SMS-code confirmation that follows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = KitApp::class)
class SignUpFlowTest {

    private val kit = KitStack()
    private val auth = FakeAuthRepository()
    private val calls = ViewCalls()
    /**
     * URLs built with the kit backend's base URL for both addresses.
     */
    private val urls = AppUrls(false, kit.backend.baseUrl, kit.backend.baseUrl)
    /**
     * Two towns with distinct guids, so the town that was picked can be told apart in the request.
     */
    private val towns = listOf(City(aoguid = "g1", shortname = "г", offname = "Кемерово"), City(aoguid = "g2", shortname = "г", offname = "Новокузнецк"))

    @After
    fun stop() = kit.stop()

    /**
     * Each call builds a fresh presenter and user repository for the given domain, attached to the
     * shared recorder.
     */
    private fun signUp(domain: String = KitStack.OPERATOR) =
        SignUpPresenter(auth, kit.config(domain), kit.userRepository(domain), urls, TryFormatPdfUrlUseCase())
            .apply { attachView(calls.view<ISignUpView>()) }

    /**
     * Fills a form that passes every field check, and the terms are left for the test to tick.
     */
    private fun SignUpPresenter.fillValidForm() {
        onLoginChanged("79001234567", true)
        onPasswordChanged("abcd")
        onPasswordRepeatChanged("abcd")
    }

    /**
     * First argument of the latest enableBtnSignUp call.
     */
    private fun lastButton() = calls.last("enableBtnSignUp")!![0]

    @Test
    fun fieldChecksShowTheirMessages() {
        val presenter = signUp()
        // A phone passed with false as its validity argument shows invalid_number.
        presenter.onLoginChanged("7900", false)
        assertEquals(listOf(R.string.auth_sign_in_invalid_number, true), calls.last("showErrorValidLogin"))

        // Spaces are stripped and the result is written back, and ab is too short.
        presenter.onPasswordChanged("a b")
        assertEquals(listOf("ab"), calls.last("setPassword"))
        assertEquals(listOf(R.string.password_min_length, true), calls.last("showErrorValidPassword"))
        val shown = calls.count("showErrorValidPassword")
        // An empty password produces no new error call, so the count stays the same.
        presenter.onPasswordChanged("")
        assertEquals(shown, calls.count("showErrorValidPassword"))
        presenter.onPasswordChanged("abcd")
        assertEquals(listOf(null, false), calls.last("showErrorValidPassword"))

        // A repeat that differs from the password shows the mismatch message.
        presenter.onPasswordRepeatChanged("abce")
        assertEquals(listOf(R.string.change_password_mismatch, true), calls.last("showErrorValidPasswordConfirm"))
    }

    @Test
    fun signUpNeedsTheTermsAndOpensTheConfirmation() {
        val presenter = signUp()
        // With the default operator, the city field starts disabled.
        assertEquals(listOf(false), calls.last("enableCityField"))
        presenter.fillValidForm()
        // A valid form still leaves the button off until the terms are accepted.
        assertEquals(false, lastButton())
        presenter.onAgreeToTermsChanged(true)
        assertEquals(true, lastButton())

        presenter.signUp()
        // The request carries the phone, the password, typeAccount 1 and the configured domain.
        val request = SignUpRequestParams(phone = "79001234567", password = "abcd", typeAccount = 1, domain = KitStack.OPERATOR)
        assertEquals(listOf(request), auth.sent)
        // The confirmation screen receives the request and a lifetime of 120.
        assertEquals(listOf(request, 120L), calls.last("launchConfirmationSignUp"))

        // A refused sign-up shows the server message and leaves the button enabled so the user can
        // retry.
        auth.error = RepositoryException(BaseResponse(20, "Пользователь уже зарегистрирован"))
        presenter.signUp()
        assertEquals(listOf("Пользователь уже зарегистрирован"), calls.last("toast"))
        assertEquals(true, lastButton())
    }

    @Test
    fun kuzbassSignUpNeedsATown() {
        // The fake's cities are set before the presenter is built for the domain that needs a
        // town.
        auth.cities = towns
        val presenter = signUp(domain = "vcflkuzbass")
        // For this domain the city field is enabled.
        assertEquals(listOf(true), calls.last("enableCityField"))
        presenter.fillValidForm()
        presenter.onAgreeToTermsChanged(true)
        // Without a town, ticking the terms keeps the button off and shows title_select_town.
        assertEquals(false, lastButton())
        assertEquals(listOf(R.string.title_select_town), calls.last("toast"))

        presenter.onCityChoiceClicked()
        // The second argument of showCityDialogPicker is the pick callback, and invoking it
        // selects the second town as if it were chosen in the dialog.
        @Suppress("UNCHECKED_CAST")
        (calls.last("showCityDialogPicker")!![1] as (City) -> Unit).invoke(towns[1])
        // Ticking the terms again after the pick turns the button on.
        presenter.onAgreeToTermsChanged(true)
        assertEquals(true, lastButton())
        presenter.signUp()
        with(auth.sent.single() as SignUpRequestParams) {
            // The request carries the picked town's guid, name and type plus the domain.
            assertEquals(listOf("g2", "Новокузнецк", "г", "vcflkuzbass"), listOf(guidTown, townName, townType, domain))
        }
    }

    @Test
    fun confirmationNeedsCodeAndTermsThenOpensMainOrTheGLBinding() {
        val presenter = SignUpConfirmationPresenter(auth, kit.userRepository(), kit.config(), kit.feedBackRepository(), urls,
            TryFormatPdfUrlUseCase()).apply {
            // Params and lifetime are set before attachView, which shows the title with
            // +79001234567 and starts the timer with 90.
            signUpRequestParams = SignUpRequestParams(phone = "79001234567", password = "abcd")
            aliveTimeSms = 90
            attachView(calls.view<ISignUpConfirmationView>())
        }
        assertEquals(listOf(R.string.auth_signup_confirm_code_by_phone_title, "+79001234567"), calls.last("showTitleInfo"))
        assertEquals(listOf(90L), calls.last("startTimer"))
        // support contacts of the operator: the email wins over the phone
        idleMain()
        assertEquals(listOf(CallSupportView.Type.EMAIL, "support@example.org"), calls.last("setSupportData"))

        // A code alone leaves confirm off, and ticking the terms turns it on.
        presenter.onCodeChanged("1234")
        assertEquals(listOf(false), calls.last("enableBtnConfirm"))
        presenter.onAgreeToTermsChanged(true)
        assertEquals(listOf(true), calls.last("enableBtnConfirm"))

        // The confirm request keeps only the phone and code from the form, adds the configured
        // domain and leaves out the password.
        presenter.onCodeConfirmClicked(false)
        assertEquals(SignUpRequestParams(phone = "79001234567", confirmationCode = "1234", domain = KitStack.OPERATOR), auth.sent.last())
        assertEquals(1, calls.count("launchMainScreen"))
        // Passing true shows the GL-account dialog in place of the main screen, so the main-screen
        // count stays at 1.
        presenter.onCodeConfirmClicked(true)
        assertEquals(1, calls.count("showGLAccountDialog"))
        assertEquals(1, calls.count("launchMainScreen"))

        // A wrong code shows the server message as a toast.
        auth.error = RepositoryException(BaseResponse(15, "Неверный код"))
        presenter.onCodeConfirmClicked(false)
        assertEquals(listOf("Неверный код"), calls.last("toast"))
    }

    @Test
    fun newCodeResendsTheFormAndRestartsTheTimer() {
        val form = SignUpRequestParams(phone = "79001234567", password = "abcd")
        val presenter = SignUpConfirmationPresenter(auth, kit.userRepository(), kit.config(), kit.feedBackRepository(), urls,
            TryFormatPdfUrlUseCase()).apply {
            signUpRequestParams = form
            attachView(calls.view<ISignUpConfirmationView>())
        }
        // The fake's lifetime is changed to 60 so the restarted timer can be told apart from 120.
        auth.state = auth.state.copy(lifetime = 60)
        // The retry resends the same form object, leaves retry mode and starts the timer with the
        // new lifetime.
        presenter.sendRetry()
        assertEquals(listOf<Any>(form), auth.sent)
        assertEquals(listOf(false), calls.last("setModeRetry"))
        assertEquals(listOf(60L), calls.last("startTimer"))
    }
}
