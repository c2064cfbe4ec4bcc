package info.zalvirex.app_common.presentation.auth.sign_up

import androidx.annotation.StringRes
import info.zalvirex.app_common.presentation.auth.ISignView
import info.zalvirex.app_domain.auth.City
import info.zalvirex.app_domain.auth.SignUpRequestParams
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every command defaults to SkipStrategy: if no view is attached when the presenter calls it, the
 * call is dropped and not replayed on reattach.
 */
@StateStrategyType(SkipStrategy::class)
interface ISignUpView : ISignView {

    /**
     * Включить поле для ввода города
     */
    fun enableCityField(enable: Boolean)

    /**
     * Установить поле для ввода пароля
     */
    fun setPassword(value: String)

    /**
     * Установить поле для ввода пароля (подтверждение)
     */
    fun setPasswordConfirm(value: String)

    /**
     * Отобразить сообщение об ошибке поля ввода пароля (подтверждение)
     */
    fun showErrorValidPasswordConfirm(
        @StringRes errorMessageId: Int? = null,
        enable: Boolean = true
    )

    /**
     * Отобразить диалоговое окно с выбором города
     */
    fun showCityDialogPicker(cities: List<City>, onDataClickListener: (City) -> Unit)

    /**
     * Отобразить выбранный город
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showChosenCity(city: City)

    /**
     * Перейти на фрагмент подтверждения регистрации
     *
     * @param signUpRequestParams параметры для регистрации
     * @param liveTimeCode время жизни смс-кода
     */
    fun launchConfirmationSignUp(signUpRequestParams: SignUpRequestParams, liveTimeCode: Long)

    /**
     * Включение кнопки для регистрации
     */
    fun enableBtnSignUp(enable: Boolean)
}
