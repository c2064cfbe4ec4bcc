/*
 * Buffers sign-up screen commands and passes them from a presenter to any attached ISignUpView
 * instances, following the Moxy view-state pattern. Each interface method wraps its arguments in a
 * ViewCommand subclass and hands it to viewCommands, so the command's strategy can decide whether
 * to keep it. It then forwards the call to every view attached at that moment. Kept commands are
 * replayed through their apply method when a view attaches later, for example after recreation.
 * Only ShowChosenCityCommand uses AddToEndSingleStrategy; every other command uses SkipStrategy
 * and is never kept, so it reaches only the views attached at call time.
 */
package info.zalvirex.app_common.presentation.auth.sign_up

import androidx.annotation.StringRes
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.auth.City
import info.zalvirex.app_domain.auth.SignUpRequestParams
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `ISignUpView$$State` : MvpViewState<ISignUpView>(), ISignUpView {
    
    /**
     * Every override follows the same three steps in this order: register the command with its
     * strategy, deliver it to the attached views, then let the strategy finish. beforeApply must
     * run before the early return so that a kept command is queued even when no view is listening.
     */
    override fun enableBtnSignUp(enable: Boolean) {
        val command = EnableBtnSignUpCommand(enable)
        viewCommands.beforeApply(command)
        // With no attached view the method stops here. A SkipStrategy command such as this one is
        // not stored, so a call made while the screen is detached, e.g. enableBtnSignUp(false)
        // during recreation, is lost rather than shown later.
        if (hasNotView()) {
            return
        }
        // views can hold more than one attached view, and each one receives the same call directly
        // rather than through the command's apply.
        for (view in views) {
            view.enableBtnSignUp(enable)
        }
        // afterApply is skipped on the no-view path above, so the strategy sees it only when the
        // command was actually delivered.
        viewCommands.afterApply(command)
    }
    
    override fun enableCityField(enable: Boolean) {
        val command = EnableCityFieldCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.enableCityField(enable)
        }
        viewCommands.afterApply(command)
    }
    
    override fun setPassword(value: String) {
        val command = SetPasswordCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPassword(value)
        }
        viewCommands.afterApply(command)
    }
    
    override fun setPasswordConfirm(value: String) {
        val command = SetPasswordConfirmCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPasswordConfirm(value)
        }
        viewCommands.afterApply(command)
    }
    
    /**
     * A null errorMessageId is passed through unchanged; the command stores the nullable id and
     * the enable flag exactly as given.
     */
    override fun showErrorValidPasswordConfirm(errorMessageId: Int?, enable: Boolean) {
        val command = ShowErrorValidPasswordConfirmCommand(errorMessageId, enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorValidPasswordConfirm(errorMessageId, enable)
        }
        viewCommands.afterApply(command)
    }
    
    /**
     * The click listener lambda is held inside the command object. Under SkipStrategy the command
     * is not kept after this call, so neither the picker nor its callback is restored on a newly
     * attached view.
     */
    override fun showCityDialogPicker(cities: List<City>, onDataClickListener: (City) -> Unit) {
        val command = ShowCityDialogPickerCommand(cities, onDataClickListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCityDialogPicker(cities, onDataClickListener)
        }
        viewCommands.afterApply(command)
    }
    
    /**
     * This is the only call whose command survives detachment. If the presenter calls
     * showChosenCity(A) and then showChosenCity(B) while no view is attached, the strategy keeps
     * just the B command, and a view attaching afterwards receives showChosenCity(B) once through
     * apply.
     */
    override fun showChosenCity(city: City) {
        val command = ShowChosenCityCommand(city)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showChosenCity(city)
        }
        viewCommands.afterApply(command)
    }
    
    /**
     * Navigation to the confirmation step carries the request parameters and the code lifetime; as
     * a SkipStrategy command it is dropped if issued while no view is attached.
     */
    override fun launchConfirmationSignUp(
        signUpRequestParams: SignUpRequestParams,
        liveTimeCode: Long
    ) {
        val command = LaunchConfirmationSignUpCommand(signUpRequestParams, liveTimeCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.launchConfirmationSignUp(signUpRequestParams, liveTimeCode)
        }
        viewCommands.afterApply(command)
    }
    
    override fun showErrorValidLogin(errorMessageId: Int?, enable: Boolean) {
        val command = ShowErrorValidLoginCommand(errorMessageId, enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorValidLogin(errorMessageId, enable)
        }
        viewCommands.afterApply(command)
    }
    
    override fun showErrorValidPassword(errorMessageId: Int?, enable: Boolean) {
        val command = ShowErrorValidPasswordCommand(errorMessageId, enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorValidPassword(errorMessageId, enable)
        }
        viewCommands.afterApply(command)
    }
    
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }
    
    /**
     * toast and showSnack are overloaded for a literal string and for a string resource id. Each
     * overload gets its own command class so that apply can rebuild the exact call.
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }
    
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toast(messageId)
        }
        viewCommands.afterApply(command)
    }
    
    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSnack(message, action)
        }
        viewCommands.afterApply(command)
    }
    
    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSnack(messageId, action)
        }
        viewCommands.afterApply(command)
    }
    
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }
    
    /**
     * Each command records the arguments of one view call, and its apply method repeats that call
     * on a given view. The tag string passed to ViewCommand is the method name, and the class
     * argument picks the strategy that handles the command in beforeApply and afterApply.
     */
    inner class OpenUrlCommand internal constructor(val url: String) : ViewCommand<ISignUpView>(
            "openUrl", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.openUrl(url)
        }
    }
    
    /**
     * The numeric suffix separates this class from ShowSnackCommand; both use the tag showSnack,
     * so the tag alone does not tell the two overloads apart.
     */
    inner class ShowSnack1Command internal constructor(
        @StringRes
        val messageId: Int,
        
        val action: Action
    ) : ViewCommand<ISignUpView>(
            "showSnack", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.showSnack(messageId, action)
        }
    }
    
    inner class ShowSnackCommand internal constructor(
        val message: String,
        val action: Action
    ) : ViewCommand<ISignUpView>(
            "showSnack", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.showSnack(message, action)
        }
    }
    
    inner class Toast1Command internal constructor(
        @StringRes
        val messageId: Int
    ) : ViewCommand<ISignUpView>(
            "toast", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.toast(messageId)
        }
    }
    
    inner class ToastCommand internal constructor(val message: String) :
        ViewCommand<ISignUpView>(
            "toast", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.toast(message)
        }
    }
    
    inner class ShowLoadingProgressCommand internal constructor(val show: Boolean) : ViewCommand<ISignUpView>(
            "showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.showLoadingProgress(show)
        }
    }
    
    inner class ShowErrorValidPasswordCommand internal constructor(
        @StringRes
        val errorMessageId: Int?,
        val enable: Boolean
    ) : ViewCommand<ISignUpView>("showErrorValidPassword", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.showErrorValidPassword(errorMessageId, enable)
        }
    }
    
    inner class ShowErrorValidLoginCommand internal constructor(
        @StringRes
        val errorMessageId: Int?,
        val enable: Boolean
    ) : ViewCommand<ISignUpView>("showErrorValidLogin", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.showErrorValidLogin(errorMessageId, enable)
        }
    }
    
    inner class LaunchConfirmationSignUpCommand internal constructor(
        val signUpRequestParams: SignUpRequestParams,
        val liveTimeCode: Long
    ) : ViewCommand<ISignUpView>(
            "launchConfirmationSignUp", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.launchConfirmationSignUp(signUpRequestParams, liveTimeCode)
        }
    }
    
    /**
     * AddToEndSingleStrategy here matches the annotation on ISignUpView.showChosenCity, which
     * overrides the interface-wide SkipStrategy, so this command is the one kept for replay.
     */
    inner class ShowChosenCityCommand internal constructor(val city: City) : ViewCommand<ISignUpView>(
            "showChosenCity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.showChosenCity(city)
        }
    }
    
    /**
     * The list and the listener are held by reference, and apply passes these same objects to the
     * view.
     */
    inner class ShowCityDialogPickerCommand internal constructor(
        val cities: List<City>,
        val onDataClickListener: (City) -> Unit
    ) : ViewCommand<ISignUpView>("showCityDialogPicker", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.showCityDialogPicker(cities, onDataClickListener)
        }
    }
    
    inner class ShowErrorValidPasswordConfirmCommand internal constructor(
        @StringRes
        val errorMessageId: Int?,
        val enable: Boolean
    ) : ViewCommand<ISignUpView>("showErrorValidPasswordConfirm", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.showErrorValidPasswordConfirm(errorMessageId, enable)
        }
    }
    
    inner class SetPasswordConfirmCommand internal constructor(val value: String) :
        ViewCommand<ISignUpView>(
            "setPasswordConfirm", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.setPasswordConfirm(value)
        }
    }
    
    inner class SetPasswordCommand internal constructor(val value: String) :
        ViewCommand<ISignUpView>(
            "setPassword", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.setPassword(value)
        }
    }
    
    inner class EnableCityFieldCommand internal constructor(val enable: Boolean) : ViewCommand<ISignUpView>(
            "enableCityField", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.enableCityField(enable)
        }
    }
    
    /**
     * Like every command here except ShowChosenCityCommand, the sign-up button's enabled flag is
     * not replayed, so a newly attached view does not receive the last enable value.
     */
    inner class EnableBtnSignUpCommand internal constructor(val enable: Boolean) : ViewCommand<ISignUpView>(
            "enableBtnSignUp", SkipStrategy::class.java) {
        override fun apply(view: ISignUpView) {
            view.enableBtnSignUp(enable)
        }
    }
}
