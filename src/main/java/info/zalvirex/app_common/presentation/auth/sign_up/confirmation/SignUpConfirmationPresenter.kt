/*
 * Drives the sign-up confirmation screen. On first attach it picks a phone or email title from the
 * stored request params and may start a countdown. It enables confirming only when a code is typed
 * and the terms are accepted. Retries resend the original sign-up, and confirmation posts the
 * code, both through the auth repository while the loading indicator is toggled. Success on
 * confirmation leads to the main screen, optionally through an account-binding dialog.
 * signUpRequestParams and aliveTimeSms are read once in onFirstViewAttach, so they must be set
 * before the view first attaches.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.confirmation

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.AppUrls
import info.zalvirex.app_common.presentation.common.ASupportPresenter
import info.zalvirex.app_common.presentation.common.sendEventErrorResponse
import info.zalvirex.app_common.presentation.common.sendEventSuccessResponse
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_data.extensions.repositoryException
import info.zalvirex.app_domain.auth.IAuthRepository
import info.zalvirex.app_domain.auth.SignUpRequestParams
import info.zalvirex.app_domain.feedback.IFeedBackRepository
import info.zalvirex.app_domain.user.IUserRepository
import info.zalvirex.app_domain.user.User
import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase

import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.Job

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class SignUpConfirmationPresenter @Inject constructor(
    val authRepository: IAuthRepository,
    val userRepository: IUserRepository,
    appConfiguration: AppConfiguration,
    feedBackRepository: IFeedBackRepository,
    val appUrls: AppUrls,
    private val getFormattedOfferUrlUseCase: TryFormatPdfUrlUseCase
) : ASupportPresenter<ISignUpConfirmationView>(feedBackRepository, appConfiguration) {

    /**
     * Supplies the title, the retry payload and the phone for confirmation. When it is null, a
     * retry returns silently and confirmation sends a null phone.
     */
    var signUpRequestParams: SignUpRequestParams? = null

    var isTermsAccepted = false
    var code = ""

    /**
     * Countdown value passed to startTimer on first attach; when it is null, no timer starts
     * there.
     */
    var aliveTimeSms: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The email title is the default. A non-null phone switches both the title and the
        // analytics screen name; for example, phone "79990000000" becomes the title parameter
        // "+79990000000".
        var titleStringRes = R.string.auth_signup_confirm_code_by_email_title
        var titleParam: String? = signUpRequestParams?.email
        val phone = signUpRequestParams?.phone
        val screen: String
        if (phone != null) {
            titleStringRes = R.string.auth_signup_confirm_code_by_phone_title
            titleParam = "+$phone"
            screen = "Регистрация. Подтверждение телефона. Форма"
        } else {
            screen = "Регистрация. Подтверждение почты. Форма"
        }
        viewState.showLoadingProgress(false)
        viewState.showTitleInfo(titleStringRes, titleParam)
        StatHelper.send(screen)
        aliveTimeSms?.let {
            viewState.startTimer(it)
        }
    }

    /**
     * Each keystroke re-evaluates the button state, so clearing the code disables it again.
     */
    fun onCodeChanged(it: String) {
        this.code = it
        enableBtnConfirm()
    }

    fun onAgreeToTermsChanged(isChecked: Boolean) {
        StatHelper.send("Регистрация. Согласие с условиями и политикой", StatAttr.create().put("Согласен", isChecked))
        this.isTermsAccepted = isChecked
        enableBtnConfirm()
    }

    /**
     * Both conditions are required: a code of "1234" with the terms unchecked gives false.
     */
    private fun enableBtnConfirm() {
        viewState.enableBtnConfirm(code.isNotEmpty() && isTermsAccepted)
    }

    fun sendRetry() {
        sendRetryRegistration()
    }

    private fun sendRetryRegistration() {
        // The check comes before any analytics or progress change, so missing params leave the
        // view untouched.
        val signUpRequestParams = signUpRequestParams ?: return
        StatHelper.send("Регистрация. Запрос на бэк")
        viewState.showLoadingProgress(true)
        // Both branches drop retry mode and hide progress. Only the success branch restarts the
        // timer, and only when the response carries a lifetime. The disposable is handed to
        // addDisposable.
        addDisposable(authRepository.signUpByPhone(SubRX({ state, error ->
            state?.let {
                StatHelper.send("Регистрация. Ответ")
                viewState.setModeRetry(false)
                viewState.showLoadingProgress(false)
                state.lifetime?.let(viewState::startTimer)
            }
            error?.let {
                getErrorMessageOrNull(it)?.let(viewState::toast)
                StatHelper.send("Регистрация. Ответ")
                viewState.setModeRetry(false)
                viewState.showLoadingProgress(false)
            }
        }), signUpRequestParams))
    }

    /**
     * The default offer URL is passed through the formatting use case before opening. The work
     * runs inside doWithLoader, whose Job is returned.
     */
    fun termServiceClicked(): Job = doWithLoader {
        viewState.openUrl(getFormattedOfferUrlUseCase(userRepository.getDefaultOfferUrl()))
        StatHelper.send("Регистрация. Просмотр условий обслуживания")
    }

    fun onCodeConfirmClicked(enableGLAccountBinding: Boolean) {
        // This builds new params from only the phone, the current code and the configured default
        // domain; the stored email is not carried over.
        val params = SignUpRequestParams(phone = signUpRequestParams?.phone, confirmationCode = code, domain = appConfiguration.defaultDomain)
        StatHelper.send("Регистрация. Подтверждение телефона. Запрос на бэк")
        viewState.showLoadingProgress(true)
        authRepository.confirmSignUpByPhone(object : MaybeObserver<User> {
            override fun onSuccess(user: User) {
                sendEventSuccessResponse("Регистрация. Подтверждение телефона. Ответ")
                viewState.showLoadingProgress(false)
                // The caller's flag decides the route. The dialog receives the binding-screen
                // launcher and the main-screen launcher as its two actions.
                if (enableGLAccountBinding) {
                    viewState.showGLAccountDialog(viewState::launchGLAddressListScreen, viewState::launchMainScreen)
                } else {
                    viewState.launchMainScreen()
                }
            }

            override fun onError(e: Throwable) {
                viewState.showLoadingProgress(false)
                // The message is toasted only when repositoryException yields one. The error event
                // is sent either way.
                val error = repositoryException(e)
                error.errorMessageOrNull?.let(viewState::toast)
                sendEventErrorResponse("Регистрация. Подтверждение телефона. Ответ", error)
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        }, params)
    }
}
