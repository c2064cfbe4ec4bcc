/*
 * Drives the sign-in form: each input callback stores its field, re-runs validation and tells the
 * view whether the sign-in button is enabled. Signing in makes no repository call here; it builds
 * SignInRequestParams with the resolved domain and hands them to the view. Password recovery calls
 * authRepository.rememberPassword asynchronously, locking the UI until a result or error arrives,
 * then navigates with the returned lifetime. Login validity lives in isLoginValid, which is read
 * by its own check, so callers must set it before validation runs.
 */
package info.zalvirex.app_common.presentation.auth.sign_in

import android.util.Patterns
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ASupportPresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_data.extensions.getErrorMessage
import info.zalvirex.app_domain.auth.AuthState
import info.zalvirex.app_domain.auth.IAuthRepository
import info.zalvirex.app_domain.auth.SignInRequestParams
import info.zalvirex.app_domain.feedback.IFeedBackRepository
import info.zalvirex.app_domain.user.IUserRepository
import info.zalvirex.app_domain.user.interactor.GetFormattedPhoneNumberUseCase
import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase
import java.util.Date
import javax.inject.Inject
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class SignInPresenter @Inject constructor(
  appConfiguration: AppConfiguration,
  feedBackRepository: IFeedBackRepository,
  private val authRepository: IAuthRepository,
  private val userRepository: IUserRepository,
  private val getFormattedPhoneNumberUseCase: GetFormattedPhoneNumberUseCase,
  private val getFormattedOfferUrlUseCase: TryFormatPdfUrlUseCase
) : ASupportPresenter<ISignInView>(feedBackRepository, appConfiguration) {

  /**
   * This is both an input and an output of isValidLogin. Once validateData sets it false, it stays
   * false until onPhoneChanged or onLoginChanged sets it again.
   */
  private var isLoginValid: Boolean = false
  private var isPasswordValid: Boolean = false

  /**
   * Stays null until onAgreeToTermsChanged first runs.
   */
  private var termsChecked: Boolean? = null
  private var login: String = ""
  private var password: String = ""
  private var operatorDomain: String = ""

  override fun onFirstViewAttach() {
  }

  override fun attachView(view: ISignInView) {
    super.attachView(view)
    // Re-checks only when something was already typed. With updateViewState false, no error is
    // shown, but errors on valid fields are still hidden.
    if (login.isNotEmpty() || password.isNotEmpty()) {
      viewState.enableBtnSignIn(validateData(updateViewState = false))
    }
    if (!appConfiguration.enableRestorePasswordFunction) {
      viewState.hideRestorePasswordFunc(true)
    }
  }

  fun onSignInClicked() {
    viewState.doHideKeyboard()
    userRepository.saveDemoModeState(false)
    // getDomain prefers appConfiguration.defaultDomain and falls back to the typed operatorDomain
    // only when the default is empty.
    val domain = getDomain()
    StatHelper.send(
      "Авторизация. Запрос на бэк",
      StatAttr.create().put("Логин", login).put("Домен", domain)
    )

    userRepository.setFirstAuthDate(Date())

    viewState.signInWithOperator(
      SignInRequestParams(
        login = login,
        password = password
      ).apply { operatorShortName = domain }
    )
  }

  fun onSignUpClicked() {
    userRepository.saveDemoModeState(false)
    userRepository.setFirstAuthDate(Date())
    viewState.launchSignUp()
  }

  fun onCallingSupportClicked() {
    StatHelper.send("Авторизация. Вызов службы поддержки")
  }

  fun onPhoneChanged(
    phone: String,
    isValid: Boolean,
    countryName: String,
    showMessage: Boolean
  ) {
    // The stored login is the number formatted with countryName, while validity comes from the
    // caller's isValid flag rather than from that string.
    login = getFormattedPhoneNumberUseCase(phone, countryName)
    isLoginValid = isValid
    viewState.enableBtnSignIn(validateData(InputDataType.LOGIN, showMessage))
  }

  fun onLoginChanged(it: String, showMessage: Boolean) {
    login = it
    //implement validation logic
    isLoginValid = true
    viewState.enableBtnSignIn(validateData(InputDataType.LOGIN, showMessage))
  }

  fun onPasswordChanged(it: String, showMessage: Boolean) {
    password = it
    viewState.enableBtnSignIn(validateData(InputDataType.PASSWORD, showMessage))
  }

  fun onDomainChanged(it: String, showMessage: Boolean) {
    operatorDomain = it
    viewState.enableBtnSignIn(validateData(InputDataType.DOMAIN, showMessage))
  }

  fun onAgreeToTermsChanged(checked: Boolean, showMessage: Boolean) {
    termsChecked = checked
    viewState.enableBtnSignIn(validateData(InputDataType.SERVICE_TERMS, showMessage))
  }

  /**
   * inputDataType limits which field may show an error, and null means every field. An error is
   * shown only when updateViewState is true, but a valid field's error is hidden either way.
   * Example: onPasswordChanged("abc", true) fails the length check, so the password error is
   * shown, while an invalid login shows nothing. The result is true only if login, password,
   * domain and terms all pass.
   */
  private fun validateData(
    inputDataType: InputDataType? = null,
    updateViewState: Boolean
  ): Boolean {
    isLoginValid = isValidLogin()
    if ((inputDataType == null || inputDataType == InputDataType.LOGIN) && updateViewState && !isLoginValid) {
      showLoginErrorMessage()
    } else if (isLoginValid) {
      hideLoginErrorMessage()
    }

    // The password needs more than 3 characters: "abcd" passes and "abc" fails.
    isPasswordValid = isValidPassword()
    if ((inputDataType == null || inputDataType == InputDataType.PASSWORD) && updateViewState && !isPasswordValid) {
      showPasswordErrorMessage()
    } else if (isPasswordValid) {
      hidePasswordErrorMessage()
    }

    // The domain passes when either the configured default or the typed domain is non-empty.
    val isDomainValid = getDomain().isNotEmpty()
    // Terms not shown yet (null) count as accepted
    val isTermsChecked = termsChecked ?: true
    return isLoginValid && isPasswordValid && isDomainValid && isTermsChecked
  }

  //=================== Validate Login ===================//

  private fun isValidPassword() = password.length > 3

  private fun isValidLogin() =
    login.isNotEmpty() && isLoginValid && (Patterns.EMAIL_ADDRESS.matcher(login)
      .matches() || !login.contains(
      '@'
    ))

  /**
   * The first matching case wins: empty login, then malformed email, then invalid number. If none
   * match, no message is shown.
   */
  private fun showLoginErrorMessage() {
    when {
      login.isEmpty() -> viewState.showErrorValidLogin(R.string.enter_login, true)
      !Patterns.EMAIL_ADDRESS.matcher(login).matches() && login.contains(
        '@'
      ) -> viewState.showErrorValidLogin(R.string.auth_sign_in_invalid_email, true)
      !isLoginValid -> viewState.showErrorValidLogin(R.string.auth_sign_in_invalid_number, true)
    }
  }

  private fun hideLoginErrorMessage() {
    viewState.showErrorValidLogin()
  }

  private fun showPasswordErrorMessage() {
    viewState.showErrorValidPassword(R.string.password_min_length, true)
  }

  private fun hidePasswordErrorMessage() {
    viewState.showErrorValidPassword()
  }

  private fun getDomain(): String {
    val shortName = appConfiguration.defaultDomain
    // Example: default "" with typed "abc" gives "abc", and default "xyz" gives "xyz" whatever was
    // typed.
    return if (shortName.isEmpty()) operatorDomain else shortName
  }

  /**
   * DOMAIN and SERVICE_TERMS match neither show branch in validateData, so those callbacks can
   * only hide login or password errors.
   */
  private enum class InputDataType {
    DOMAIN, LOGIN, PASSWORD, SERVICE_TERMS;
  }

  fun onRememberPasswordClicked() {
    viewState.doHideKeyboard()

    // This uses the same check as the form, so a false stored flag blocks recovery with a toast.
    if (!isValidLogin()) {
      viewState.toast(R.string.auth_sign_in_enter_phone_number)
      return
    }

    // The password is left empty, and only login and domain go into the recovery request.
    val requestParams =
      SignInRequestParams(
        login = this.login,
        password = "",
        operatorShortName = getDomain()
      )

    // The UI is locked before subscribing, and both callback branches unlock it.
    viewState.enableUi(false)
    viewState.showLoadingProgress(true)

    addDisposable(
      authRepository.rememberPassword(
        SubRX { authState: AuthState?, throwable: Throwable? ->
          if (authState != null) {
            viewState.enableUi(true)
            viewState.showLoadingProgress(false)
            // A missing lifetime is passed on as 0.
            viewState.launchRememberPassword(requestParams, authState.lifetime ?: 0)
          }
          if (throwable != null) {
            viewState.enableUi(true)
            viewState.showLoadingProgress(false)
            viewState.toast(throwable.getErrorMessage())
          }
        }, requestParams
      )
    )
  }

  /**
   * Показать условия оферты
   */
  fun onTermServiceClicked() = doWithLoader {
    // The offer URL comes from the repository default and goes through the formatting use case
    // before the view opens it.
    viewState.openUrl(
        getFormattedOfferUrlUseCase(userRepository.getDefaultOfferUrl())
    )
  }

  /**
   * Switching auth mode clears the login and its flag, so the button stays disabled until a login
   * or phone callback sets the flag again.
   */
  fun isChangeAuth(enable: Boolean) {
    isLoginValid = false
    login = ""

    viewState.showAuthLogin(enable)
    viewState.enableBtnSignIn(false)
  }
}
