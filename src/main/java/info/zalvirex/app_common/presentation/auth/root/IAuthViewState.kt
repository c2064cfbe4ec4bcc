/*
 * Implements IAuthView as a forwarding layer. Each call wraps its arguments in a command object
 * and passes it to the command queue. It then calls the same method on each attached view, if
 * there are any. How the queue handles a command depends on its strategy. SkipStrategy commands
 * are never stored, so they reach only views attached at call time. EnableUiCommand uses
 * AddToEndSingleStrategy, so only its latest value is kept and replayed to a view that attaches
 * later. The inner command classes carry the arguments, and their apply method calls the view
 * again.
 */
package info.zalvirex.app_common.presentation.auth.root

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.auth.SignInRequestParams

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IAuthView$$State` : MvpViewState<IAuthView>(), IAuthView {

    /**
     * Every method here follows the same steps. beforeApply runs first so the strategy can record
     * the command even with no view attached. The view calls follow only if a view exists.
     */
    override fun signInWithOperator(requestParams: SignInRequestParams) {
        val command = SignInWithOperatorCommand(requestParams)
        viewCommands.beforeApply(command)

        // With no attached view the method returns here. A SkipStrategy command like this one is
        // then lost, because nothing queued it.
        if (hasNotView()) { return }

        views.forEach { it.signInWithOperator(requestParams) }

        // afterApply hands the command back to the strategy after delivery. It runs only when at
        // least one view received the call.
        viewCommands.afterApply(command)
    }

    override fun launchDemo() {
        val command = LaunchDemoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.launchDemo() }

        viewCommands.afterApply(command)
    }

    override fun launchMainScreen() {
        val command = LaunchMainScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach { it.launchMainScreen() }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other methods here, this command is kept. Calling enableUi(false) then
     * enableUi(true) while detached leaves only EnableUiCommand(true) queued, so a view attaching
     * afterwards receives enableUi(true) once.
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
     * The Int overload of toast needs its own command class, Toast1Command, because ToastCommand
     * holds a String.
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
     * The strategy class passed here decides how the queue treats this command. It is the only
     * command in this class that is not SkipStrategy.
     */
    inner class EnableUiCommand(val enable: Boolean) :
        ViewCommand<IAuthView>("enableUi", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IAuthView) { view.enableUi(enable) }
    }

    /**
     * apply calls the view method again with the stored arguments. Replay only reaches commands
     * held in the queue, and SkipStrategy commands like this one are never held.
     */
    inner class SignInWithOperatorCommand(val requestParams: SignInRequestParams) :
        ViewCommand<IAuthView>("signInWithOperator", SkipStrategy::class.java) {
        override fun apply(view: IAuthView) { view.signInWithOperator(requestParams) }
    }

    inner class LaunchDemoCommand :
        ViewCommand<IAuthView>("launchDemo", SkipStrategy::class.java) {
        override fun apply(view: IAuthView) { view.launchDemo() }
    }

    inner class LaunchMainScreenCommand :
        ViewCommand<IAuthView>("launchMainScreen", SkipStrategy::class.java) {
        override fun apply(view: IAuthView) { view.launchMainScreen() }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IAuthView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IAuthView) { view.showLoadingProgress(show) }
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<IAuthView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IAuthView) { view.toast(message) }
    }

    /**
     * Shares the tag "toast" with ToastCommand. The two differ only in the argument type they
     * carry.
     */
    inner class Toast1Command(val messageId: Int) :
        ViewCommand<IAuthView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IAuthView) { view.toast(messageId) }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<IAuthView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IAuthView) { view.showSnack(message, action) }
    }

    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<IAuthView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IAuthView) { view.showSnack(messageId, action) }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IAuthView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IAuthView) { view.openUrl(url) }
    }
}
