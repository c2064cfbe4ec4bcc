/*
 * Implements ISignInView as the same kind of forwarding layer as the auth root view state. Each
 * method builds a command holding its arguments and passes it through the queue's beforeApply. It
 * then calls the method on every attached view and runs afterApply. Only
 * HideRestorePasswordFuncCommand and SetSupportDataCommand use AddToEndSingleStrategy, so only
 * these keep their latest value for a view that attaches later. Every other command uses
 * SkipStrategy and is dropped when no view is present. The inner command classes hold the
 * arguments and call the view again in apply.
 */
package info.zalvirex.app_common.presentation.auth.sign_in

import info.zalvirex.app_common.presentation.common.CallSupportView
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.auth.SignInRequestParams

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `ISignInView$$State` : MvpViewState<ISignInView>(), ISignInView {

    /**
     * This command is kept in the queue. A later call replaces an earlier SetSupportDataCommand,
     * so a newly attached view receives only the most recent type and data pair.
     */
    override fun setSupportData(type: CallSupportView.Type, data: String) {
        val command = SetSupportDataCommand(type, data)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.setSupportData(type, data) }

        viewCommands.afterApply(command)
    }

    /**
     * A null errorMessageId is stored in the command and passed to the views unchanged. This
     * method does not interpret it.
     */
    override fun showErrorValidLogin(errorMessageId: Int?, enable: Boolean) {
        val command = ShowErrorValidLoginCommand(errorMessageId,enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.showErrorValidLogin(errorMessageId,enable) }

        viewCommands.afterApply(command)
    }

    override fun showErrorValidPassword(errorMessageId: Int?, enable: Boolean) {
        val command = ShowErrorValidPasswordCommand(errorMessageId,enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.showErrorValidPassword(errorMessageId,enable) }

        viewCommands.afterApply(command)
    }

    /**
     * The request params and liveTimeCode travel together in one command, so a view receives them
     * in a single call.
     */
    override fun launchRememberPassword(signInRequestParams: SignInRequestParams, liveTimeCode: Long) {
        val command = LaunchRememberPasswordCommand(signInRequestParams,liveTimeCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.launchRememberPassword(signInRequestParams,liveTimeCode) }

        viewCommands.afterApply(command)
    }

    override fun enableBtnSignIn(enable: Boolean) {
        val command = EnableBtnSignInCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.enableBtnSignIn(enable) }

        viewCommands.afterApply(command)
    }

    /**
     * Example: hideRestorePasswordFunc(true) is called while detached, then a view attaches. The
     * queue still holds HideRestorePasswordFuncCommand(true), so the view gets
     * hideRestorePasswordFunc(true). A second call with false before attaching would replace it.
     */
    override fun hideRestorePasswordFunc(value: Boolean) {
        val command = HideRestorePasswordFuncCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.hideRestorePasswordFunc(value) }

        viewCommands.afterApply(command)
    }

    override fun signInWithOperator(requestParams: SignInRequestParams) {
        val command = SignInWithOperatorCommand(requestParams)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.signInWithOperator(requestParams) }

        viewCommands.afterApply(command)
    }

    override fun launchSignUp() {
        val command = LaunchSignUpCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.launchSignUp() }

        viewCommands.afterApply(command)
    }

    /**
     * Here enableUi uses SkipStrategy. Unlike in the auth root view state, a call made while no
     * view is attached is not replayed later.
     */
    override fun enableUi(enable: Boolean) {
        val command = EnableUiCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.enableUi(enable) }

        viewCommands.afterApply(command)
    }
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.showLoadingProgress(show) }

        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.toast(message) }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload of toast is kept apart from the String one by its own command class.
     */
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.toast(messageId) }

        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.showSnack(message, action) }

        viewCommands.afterApply(command)
    }

    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.showSnack(messageId, action) }

        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.openUrl(url) }

        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy, a showAuthLogin call made while detached is not remembered.
     */
    override fun showAuthLogin(enable: Boolean) {
        val command = ShowAuthLoginCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.showAuthLogin(enable) }

        viewCommands.afterApply(command)
    }
    /**
     * DoHideKeyboardCommand carries no arguments, so any two instances do the same thing. Under
     * SkipStrategy, none is stored.
     */
    override fun doHideKeyboard() {
        val command = DoHideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.doHideKeyboard() }

        viewCommands.afterApply(command)
    }


    /**
     * Each command class passes its method name as the tag and its strategy class to ViewCommand.
     * Its apply method calls the matching view method with the stored fields.
     */
    inner class EnableUiCommand(val enable: Boolean) :
        ViewCommand<ISignInView>("enableUi", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.enableUi(enable) }
    }

    inner class ShowAuthLoginCommand(val enable: Boolean) :
        ViewCommand<ISignInView>("showAuthLogin", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.showAuthLogin(enable) }
    }

    inner class DoHideKeyboardCommand :
        ViewCommand<ISignInView>("doHideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.doHideKeyboard() }
    }


    inner class EnableBtnSignInCommand(val enable: Boolean) :
        ViewCommand<ISignInView>("enableBtnSignIn", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.enableBtnSignIn(enable) }
    }

    /**
     * One of the two commands here using AddToEndSingleStrategy, matching the annotation on
     * ISignInView.hideRestorePasswordFunc.
     */
    inner class HideRestorePasswordFuncCommand(val value: Boolean) :
        ViewCommand<ISignInView>("hideRestorePasswordFunc", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISignInView) { view.hideRestorePasswordFunc(value) }
    }

    inner class SignInWithOperatorCommand(val requestParams: SignInRequestParams) :
        ViewCommand<ISignInView>("signInWithOperator", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.signInWithOperator(requestParams) }
    }

    /**
     * Stores both arguments as fields so apply can repeat the original call exactly.
     */
    inner class LaunchRememberPasswordCommand(val signInRequestParams: SignInRequestParams, val liveTimeCode: Long) :
        ViewCommand<ISignInView>("launchRememberPassword", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.launchRememberPassword(signInRequestParams,liveTimeCode) }
    }


    inner class LaunchSignUpCommand :
        ViewCommand<ISignInView>("launchSignUp", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.launchSignUp() }
    }

    /**
     * The login and password error commands have the same shape. They differ only in their tag and
     * in the view method apply calls.
     */
    inner class ShowErrorValidLoginCommand(val errorMessageId: Int?, val enable: Boolean) :
        ViewCommand<ISignInView>("showErrorValidLogin", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.showErrorValidLogin(errorMessageId,enable) }
    }

    inner class ShowErrorValidPasswordCommand(val errorMessageId: Int?, val enable: Boolean) :
        ViewCommand<ISignInView>("showErrorValidPassword", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.showErrorValidPassword(errorMessageId,enable) }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<ISignInView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.showLoadingProgress(show) }
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<ISignInView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.toast(message) }
    }

    /**
     * Shares the tag "toast" with ToastCommand. The class, not the tag, tells the two overloads
     * apart.
     */
    inner class Toast1Command(val messageId: Int) :
        ViewCommand<ISignInView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.toast(messageId) }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<ISignInView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.showSnack(message, action) }
    }

    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<ISignInView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.showSnack(messageId, action) }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<ISignInView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: ISignInView) { view.openUrl(url) }
    }

    /**
     * type is a CallSupportView.Type. Both fields are passed back to setSupportData unchanged when
     * the command is applied.
     */
    inner class SetSupportDataCommand(val type: CallSupportView.Type, val data: String) :
        ViewCommand<ISignInView>("setSupportData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISignInView) { view.setSupportData(type, data) }
    }
}
