/*
 * Drives the sign-in, auth-host and restore-password presenters against recording views and a fake
 * auth repository. It then checks the view calls they make and the request objects the fake
 * receives. Every presenter in a test shares one ViewCalls recorder and one user repository, so a
 * test can read back a view method's last arguments and the state a presenter left behind. The kit
 * supplies the config, feedback and user repositories and is stopped after each test. Auth-host
 * checks run idleMain first so that work posted to the main looper has finished before the
 * asserts.
 */
package info.zalvirex.app_common.presentation.auth

import info.zalvirex.app_common.FakeAuthRepository
import info.zalvirex.app_common.KitApp
import info.zalvirex.app_common.KitStack
import info.zalvirex.app_common.R
import info.zalvirex.app_common.ViewCalls
import info.zalvirex.app_common.idleMain
import info.zalvirex.app_common.presentation.auth.restore_password.IRestorePasswordView
import info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordPresenter
import info.zalvirex.app_common.presentation.auth.root.AuthFlowPresenter
import info.zalvirex.app_common.presentation.auth.root.IAuthView
import info.zalvirex.app_common.presentation.auth.sign_in.ISignInView
import info.zalvirex.app_common.presentation.auth.sign_in.SignInPresenter
import info.zalvirex.app_data.exceptions.RepositoryException
import info.zalvirex.app_data.repositories.BaseResponse
import info.zalvirex.app_domain.auth.SignInRequestParams
import info.zalvirex.app_domain.user.interactor.GetFormattedPhoneNumberUseCase
import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-in screen, the auth host that sends the sign-in, and the restore-password screen reached from sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = KitApp::class)
class SignInFlowTest {

    /**
     * Source of the config, feedback and user repositories for the presenters, and its stop must
     * run after every test.
     */
    private val kit = KitStack()
    /**
     * Fake repository that lists each request it is given in sent, and its error field, once set,
     * makes the later calls fail with that throwable until it is cleared.
     */
    private val auth = FakeAuthRepository()
    /**
     * Hands out recording views, where last(name) gives the arguments of the latest call to that
     * view method and count(name) gives how many calls it got.
     */
    private val calls = ViewCalls()
    /**
     * One user repository shared by every presenter in a test, so demo-mode and first-auth-date
     * changes made during sign-in can be read back here.
     */
    private val users = kit.userRepository()

    @After
    fun stop() = kit.stop()

    /**
     * Builds a sign-in presenter for the given default domain and attaches a recording view, and
     * an empty domain makes the typed domain count toward enabling the button.
     */
    private fun signIn(defaultDomain: String = KitStack.OPERATOR) =
        SignInPresenter(kit.config(defaultDomain), kit.feedBackRepository(), auth, users,
            GetFormattedPhoneNumberUseCase(), TryFormatPdfUrlUseCase()).apply { attachView(calls.view<ISignInView>()) }

    /**
     * First argument of the latest enableBtnSignIn call, and the !! fails the test if no button
     * state was ever pushed.
     */
    private fun lastButton() = calls.last("enableBtnSignIn")!![0]

    @Test
    fun loginShowsTheFirstFailingCheck() {
        val presenter = signIn()
        // Only the first failing check is reported: an empty login gives enter_login, and a login
        // with @ that fails the email check gives invalid_email.
        presenter.onLoginChanged("", true)
        assertEquals(listOf(R.string.enter_login, true), calls.last("showErrorValidLogin"))
        presenter.onLoginChanged("ivan@mail", true)
        assertEquals(listOf(R.string.auth_sign_in_invalid_email, true), calls.last("showErrorValidLogin"))
        // A phone change passed false as its second argument is reported as an invalid number.
        presenter.onPhoneChanged("+7900", false, "RU", true)
        assertEquals(listOf(R.string.auth_sign_in_invalid_number, true), calls.last("showErrorValidLogin"))
        presenter.onLoginChanged("ivan@example.org", true)
        // A valid email clears the error with a null message and false visibility.
        assertEquals(listOf(null, false), calls.last("showErrorValidLogin"))
    }

    @Test
    fun signInNeedsEveryFieldAndSendsTheRuPhoneWithTheDomain() {
        // With no configured domain, the domain must come from the user's input.
        val presenter = signIn(defaultDomain = "")
        presenter.onPhoneChanged("+79001234567", true, "RU", true)
        // Three characters fail the minimum length and four pass it.
        presenter.onPasswordChanged("123", true)
        assertEquals(listOf(R.string.password_min_length, true), calls.last("showErrorValidPassword"))
        presenter.onPasswordChanged("1234", true)
        // Phone and password are valid, but the domain is still empty, so the button stays off.
        assertEquals(false, lastButton())
        presenter.onDomainChanged("linkvideo", true)
        assertEquals(true, lastButton())
        // Unticking the terms turns the button off again even though every field is filled.
        presenter.onAgreeToTermsChanged(false, true)
        assertEquals(false, lastButton())
        presenter.onAgreeToTermsChanged(true, true)

        // Demo mode is switched on before the click to show that a real sign-in clears it.
        users.saveDemoModeState(true)
        presenter.onSignInClicked()
        // The RU phone +79001234567 is sent as 89001234567, with the leading +7 turned into 8, and
        // the typed domain goes into operatorShortName.
        assertEquals(SignInRequestParams("89001234567", "1234", operatorShortName = "linkvideo"), calls.last("signInWithOperator")!![0])
        assertFalse(users.isDemoModeEnabled())
        // A sign-in also stores the first auth date.
        assertNotNull(users.getFirstAuthDate())

        // a configured domain wins over the typed one
        val configured = signIn(defaultDomain = "vcflkuzbass")
        // A bare login with no @ is enough for the click to send a request.
        configured.onLoginChanged("ivan", true)
        configured.onPasswordChanged("1234", true)
        configured.onDomainChanged("linkvideo", true)
        configured.onSignInClicked()
        assertEquals("vcflkuzbass", (calls.last("signInWithOperator")!![0] as SignInRequestParams).operatorShortName)
    }

    @Test
    fun rememberPasswordNeedsAValidLoginAndOpensTheCodeScreen() {
        val presenter = signIn()
        // With no phone entered, the click only shows a toast and sends nothing to the repository.
        presenter.onRememberPasswordClicked()
        assertEquals(listOf(R.string.auth_sign_in_enter_phone_number), calls.last("toast"))
        assertTrue(auth.sent.isEmpty())

        // The KZ number 89001234567 is sent unchanged, together with the operator from the config
        // and an empty password.
        presenter.onPhoneChanged("89001234567", true, "KZ", false)
        presenter.onRememberPasswordClicked()
        val params = SignInRequestParams("89001234567", "", operatorShortName = KitStack.OPERATOR)
        assertEquals(listOf(params), auth.sent)
        // The code screen opens with the params that were sent and a lifetime of 120.
        assertEquals(listOf(params, 120L), calls.last("launchRememberPassword"))

        // A repository error that carries a server message shows that message and re-enables the
        // UI.
        auth.error = RepositoryException(BaseResponse(14, "Пользователь не найден"))
        presenter.onRememberPasswordClicked()
        assertEquals(listOf("Пользователь не найден"), calls.last("toast"))
        assertEquals(listOf(true), calls.last("enableUi"))
    }

    @Test
    fun authHostShowsWrongCredentialsByDomainSetupAndStartsDemo() {
        // Auth host built on the same fake and user repository, and its results are checked only
        // after idleMain.
        val presenter = AuthFlowPresenter(auth, users).apply { attachView(calls.view<IAuthView>()) }
        val params = SignInRequestParams("89001234567", "bad", operatorShortName = KitStack.OPERATOR)
        // A 400 response with code 1001, where the toast it produces depends on the boolean passed
        // to signInWithOperator.
        auth.error = RepositoryException(BaseResponse(1001, "Неверный пароль"), 400)

        // Passing false shows the generic invalid-data string in place of the server text.
        presenter.signInWithOperator(params, false)
        idleMain()
        assertEquals(listOf(R.string.auth_sign_in_invalid_data), calls.last("toast"))
        // Passing true shows the server's own message.
        presenter.signInWithOperator(params, true)
        idleMain()
        assertEquals(listOf("Неверный пароль"), calls.last("toast"))
        // A failure that is not a repository exception maps to unknown_error and still re-enables
        // the UI.
        auth.error = IOException()
        presenter.signInWithOperator(params, false)
        idleMain()
        assertEquals(listOf(R.string.unknown_error), calls.last("toast"))
        assertEquals(listOf(true), calls.last("enableUi"))

        auth.error = null
        // Demo sign-in sends the given login as both login and password with the demo operator,
        // turns demo mode on and opens the main screen exactly once.
        presenter.onDemoModeClicked(false, "demo-login")
        idleMain()
        assertEquals(SignInRequestParams("demo-login", "demo-login", operatorShortName = "demo"), auth.sent.last())
        assertTrue(users.isDemoModeEnabled())
        assertEquals(1, calls.count("launchMainScreen"))
    }

    @Test
    fun restorePasswordNeedsTheFullCodeAndTwoEqualPasswords() {
        // The params are set before the view attaches, and they carry the phone and operator into
        // the final confirm request.
        val presenter = RestorePasswordPresenter(auth).apply {
            signInRequestParams = SignInRequestParams("89001234567", "", operatorShortName = KitStack.OPERATOR)
            attachView(calls.view<IRestorePasswordView>())
        }
        // Password inputs stay hidden until the code reaches four characters.
        presenter.onCodeChanged("123")
        assertEquals(listOf(false), calls.last("showPasswordInputs"))
        presenter.onCodeChanged("1234")
        assertEquals(listOf(true), calls.last("showPasswordInputs"))

        // Spaces are stripped from the new password and the stripped text is pushed back to the
        // field, after which qwe fails the minimum-symbol rule.
        presenter.onPasswordChange("qw e")
        assertEquals(listOf("qwe"), calls.last("setNewPassword"))
        assertEquals(listOf(true, R.string.change_password_new_min_symbols), calls.last("showPasswordInformation"))
        presenter.onPasswordChange("qwerty")
        // A repeat that differs shows the mismatch message, and a matching one hides the
        // information and enables confirm.
        presenter.onPasswordRepeatChange("qwert")
        assertEquals(listOf(true, R.string.change_password_mismatch), calls.last("showPasswordInformation"))
        presenter.onPasswordRepeatChange("qwerty")
        assertEquals(listOf(false, null), calls.last("showPasswordInformation"))
        assertEquals(listOf(true), calls.last("enableBtnConfirm"))

        presenter.onCodeConfirmClicked()
        // The confirm request carries phone, new password, code and operator in constructor order,
        // and it is the only request sent.
        assertEquals(SignInRequestParams("89001234567", "qwerty", "1234", KitStack.OPERATOR), auth.sent.single())
        assertEquals(listOf(R.string.restore_password_successfully), calls.last("toast"))
        // Success shows the toast and opens the main screen exactly once.
        assertEquals(1, calls.count("launchMainScreen"))
    }
}
