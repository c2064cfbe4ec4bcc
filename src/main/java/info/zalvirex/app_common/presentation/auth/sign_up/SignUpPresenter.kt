/*
 * Drives the sign-up form. The view reports the phone, passwords, consent and city through
 * callbacks, the presenter stores them in its fields, and each change reruns validation to enable
 * or disable the sign-up button. The city list loads once on the first attach. signUp validates
 * everything, builds the request and calls the repository; on success it hands the request and
 * lifetime to the view to open confirmation. All Rx subscriptions are registered through
 * addDisposable, and view calls go through Moxy's viewState.
 */
package info.zalvirex.app_common.presentation.auth.sign_up

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.AppUrls
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_domain.auth.AuthState
import info.zalvirex.app_domain.auth.City
import info.zalvirex.app_domain.auth.IAuthRepository
import info.zalvirex.app_domain.auth.SignUpRequestParams
import info.zalvirex.app_domain.user.IUserRepository
import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase
import kotlinx.coroutines.Job
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX
import javax.inject.Inject

@InjectViewState
class SignUpPresenter @Inject constructor(private val authRepository: IAuthRepository,
        private val appConfiguration: AppConfiguration,
        private val userRepository: IUserRepository,
        private val appUrls : AppUrls,
        private val getFormattedOfferUrlUseCase : TryFormatPdfUrlUseCase) :
        ABasePresenter<ISignUpView>() {

    var phoneNumber: String = ""
    var password: String = ""
    var passwordRepeat: String = ""
    var typeAccount: SignUpRequestParams.TypeAccount = SignUpRequestParams.TypeAccount.Home
    /**
     * Set only from the validity flag the view passes to onLoginChanged; validateLogin reads this
     * flag back instead of checking the number itself.
     */
    private var isLoginValid: Boolean = false
    private var isPasswordValid: Boolean = false
    private var isPasswordValidConfirm: Boolean = false
    var agreeToTerms: Boolean = false
    /**
     * Starts empty, so the picker shows no choices until loadCities succeeds.
     */
    var cities: List<City> = mutableListOf()
    var chosenCity: City? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCities()
    }

    override fun attachView(view: ISignUpView) {
        super.attachView(view)

        // On every attach the button follows consent alone, not the full validation; signUp still
        // runs complete validation before sending anything.
        viewState.enableBtnSignUp(agreeToTerms)
    }

    fun onAgreeToTermsChanged(isChecked: Boolean) {
        StatHelper.send("Регистрация. Согласие с условиями и политикой",
                StatAttr.create().put("Согласен", isChecked))

        agreeToTerms = isChecked
        // SERVICE_TERMS matches none of the field checks, so no field error message is touched
        // while overall validity is still recomputed.
        viewState.enableBtnSignUp(validateData(InputDataType.SERVICE_TERMS))
    }

    fun signUp() {
        // With no type, all three field error messages are refreshed so the user sees every
        // problem at once.
        if (!validateData()) return

        // The city fields are null when no city was picked.
        val request = SignUpRequestParams(
                phone = phoneNumber,
                password = password,
                typeAccount = typeAccount.type,
                domain = appConfiguration.defaultDomain,
                guidTown = chosenCity?.aoguid,
                townName = chosenCity?.offname,
                townType = chosenCity?.shortname)

        StatHelper.send("Регистрация. Запрос на бэк")

        // The button is disabled and progress shown before the request, and both callback branches
        // restore them.
        viewState.enableBtnSignUp(false)
        viewState.showLoadingProgress(true)
        val disposable = authRepository
                .signUpByPhone(SubRX<AuthState> { authState: AuthState?, throwable: Throwable? ->
                    authState?.let {
                        StatHelper.send("Регистрация. Ответ")
                        viewState.enableBtnSignUp(true)
                        viewState.showLoadingProgress(false)

                        viewState.launchConfirmationSignUp(request, authState.lifetime ?: 0L)
                    }
                    throwable?.let {
                        viewState.enableBtnSignUp(true)
                        viewState.showLoadingProgress(false)
                        // A toast appears only when a message can be extracted from the error;
                        // otherwise the failure is silent apart from statistics.
                        throwable.getErrorMessageOrNull()
                                ?.let { it1 -> viewState.toast(it1); }
                        StatHelper.send("Регистрация. Ответ")
                    }
                }, request)
        addDisposable(disposable)
    }

    fun termServiceClicked(): Job =
        doWithLoader {
            // The default offer URL from the user repository goes through the use case before the
            // view opens it, inside the loader wrapper that returns the Job.
            viewState.openUrl( getFormattedOfferUrlUseCase(userRepository.getDefaultOfferUrl()))
            StatHelper.send("Регистрация. Просмотр условий обслуживания")
        }

    fun onLoginChanged(phone: String, isValid: Boolean) {
        phoneNumber = phone
        // Validity comes from the view, not from the presenter's own check of the phone text.
        isLoginValid = isValid
        viewState.enableBtnSignUp(validateData(InputDataType.LOGIN))
    }

    fun onPasswordChanged(it: String) {
        val newPass = trimString(it)
        // When trimString changes the text, the field is rewritten so that view and presenter hold
        // the same value.
        if(newPass != it) viewState.setPassword(newPass)
        password = newPass
        viewState.enableBtnSignUp(validateData(InputDataType.PASSWORD))
    }

    fun onPasswordRepeatChanged(it: String) {
        val newPassConfirm = trimString(it)
        if(newPassConfirm != it) viewState.setPasswordConfirm(newPassConfirm)
        passwordRepeat = newPassConfirm
        viewState.enableBtnSignUp(validateData(InputDataType.PASSWORD_CONFIRM))
    }

    private fun loadCities() {
        val disposable = authRepository
                .getKuzbassCities()
                .subscribe({ response ->
                    cities = response
                    // The city field is enabled only for a non-empty list; on error the failure is
                    // only logged and the field is left as it was.
                    viewState.enableCityField(enable = cities.isNotEmpty())
                }, { th ->
                    logE("Error when load kuzbass cities", th)
                })
        addDisposable(disposable)
    }

    fun onCityChoiceClicked() {
        // The lambda runs when the user picks a city, storing it for the request and for
        // validateCity.
        viewState.showCityDialogPicker(cities) {
            chosenCity = it
            viewState.showChosenCity(it)
            StatHelper.send("Регистрация. Выбран город",
                    StatAttr.create().put("Город", it.offname))
        }
    }

    /**
     * type only chooses which field's error message is refreshed, while all flags are recomputed.
     * For example, PASSWORD gives checkLogin false, checkPassword true and checkPasswordConfirm
     * false, so only the password message changes.
     */
    private fun validateData(type: InputDataType? = null): Boolean {
        val checkLogin = type == null || type == InputDataType.LOGIN
        val checkPassword = type == null || type == InputDataType.PASSWORD
        val checkPasswordConfirm = type == null || type == InputDataType.PASSWORD_CONFIRM
        isLoginValid = validateLogin(checkLogin)
        isPasswordValid = validatePassword(checkPassword)
        isPasswordValidConfirm = validatePasswordConfirm(checkPasswordConfirm)
        // Because && short-circuits, validateCity and its toast run only when every earlier
        // condition already holds.
        return isLoginValid && isPasswordValid && isPasswordValidConfirm && agreeToTerms && validateCity()
    }

    private fun validateLogin(needChangeErrorMessage: Boolean): Boolean {
        return if (!isLoginValid) {
            if (needChangeErrorMessage) viewState.showErrorValidLogin(R.string.auth_sign_in_invalid_number, true)
            false
        } else {
            if (needChangeErrorMessage) viewState.showErrorValidLogin()
            true
        }
    }

    private fun validatePassword(needChangeErrorMessage: Boolean): Boolean {
        return when {
            // An empty password fails without changing its error message.
            password.isEmpty() -> false
            // A length of 1 to 3 shows the minimum-length error: "abc" fails, and "abcd" passes.
            password.count() in 1..3 -> {

                if (needChangeErrorMessage) viewState.showErrorValidPassword(R.string.password_min_length, true)
                false
            }
            else -> {
                if (needChangeErrorMessage) viewState.showErrorValidPassword()
                true
            }
        }
    }

    private fun validatePasswordConfirm(needChangeErrorMessage: Boolean): Boolean {
        // Compares the exact stored strings, which were both passed through trimString.
        return if (password != passwordRepeat) {
            if (needChangeErrorMessage) viewState.showErrorValidPasswordConfirm(R.string.change_password_mismatch, true)
            false
        } else {
            if (needChangeErrorMessage) viewState.showErrorValidPasswordConfirm()
            true
        }
    }

    private fun validateCity(): Boolean {
        // A city is required only when the default domain equals this literal; other domains pass
        // without one.
        return if(appConfiguration.defaultDomain == "vcflkuzbass" && chosenCity == null) {
            viewState.toast(R.string.title_select_town)
            false
        }
        else true
    }

    private enum class InputDataType { LOGIN, PASSWORD, PASSWORD_CONFIRM, SERVICE_TERMS }
}
