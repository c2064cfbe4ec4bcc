/*
 * Sits between a presenter and its views. Each method wraps its arguments in a command and calls
 * beforeApply on the shared viewCommands queue. It returns at once if no view is attached;
 * otherwise it calls the same method on every attached view, then calls afterApply. Every command
 * is built with SkipStrategy, which neither stores nor replays commands, so a call made while no
 * view is attached is dropped and a view that attaches later sees none of the earlier calls. The
 * nested command classes keep each call's arguments and can replay them through apply.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.billing.Address
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state by the "$$State" suffix of the view interface name
class `IGLAddressesView$$State` : MvpViewState<IGLAddressesView>(), IGLAddressesView {
    /**
     * The command object is built even when no view is attached, so beforeApply always sees it;
     * only the forwarding and afterApply depend on a view being present.
     */
    override fun showAddresses(addresses: List<Address>) {
        ShowAddressesCommand(addresses).apply {
            viewCommands.beforeApply(this)
            // Returning from inside apply leaves the whole method, so afterApply runs only when at
            // least one view got the call.
            if (hasNotView()) return
            // Views are called directly with the original arguments, not through the command's
            // apply.
            views.forEach { it.showAddresses(addresses) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * nextAction is handed on unchanged; whether and when it runs is decided by the view's dialog.
     */
    override fun showNoAddressDialog(nextAction: () -> Unit) {
        ShowNoAddressDialogCommand(nextAction).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showNoAddressDialog(nextAction) }
            viewCommands.afterApply(this)
        }
    }

    override fun showCheckAddressDialog(nextAction: () -> Unit) {
        ShowCheckAddressDialogCommand(nextAction).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showCheckAddressDialog(nextAction) }
            viewCommands.afterApply(this)
        }
    }

    override fun showCompleteDialog(nextAction: () -> Unit) {
        ShowCompleteDialogCommand(nextAction).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showCompleteDialog(nextAction) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Takes no arguments, so every LaunchMainScreenCommand is alike; with no view attached the
     * launch is simply not delivered.
     */
    override fun launchMainScreen() {
        LaunchMainScreenCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.launchMainScreen() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * This method and the ones below it come from IView and take the same steps as the
     * address-screen methods above.
     */
    override fun showLoadingProgress(show: Boolean) {
        ShowLoadingProgressCommand(show).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showLoadingProgress(show) }
            viewCommands.afterApply(this)
        }
    }

    override fun toast(message: String) {
        ToastCommand(message).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.toast(message) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The Int overload has its own command class, Toast1Command, but shares the "toast" tag with
     * the String overload.
     */
    override fun toast(messageId: Int) {
        Toast1Command(messageId).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.toast(messageId) }
            viewCommands.afterApply(this)
        }
    }

    override fun showSnack(message: String, action: Action) {
        ShowSnackCommand(message, action).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showSnack(message, action) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The Int overload of showSnack, backed by ShowSnack1Command.
     */
    override fun showSnack(messageId: Int, action: Action) {
        ShowSnack1Command(messageId, action).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showSnack(messageId, action) }
            viewCommands.afterApply(this)
        }
    }

    override fun openUrl(url: String) {
        OpenUrlCommand(url).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.openUrl(url) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The first super argument is the tag that names the command in the queue; the strategy class
     * decides how the queue changes before and after apply.
     */
    class ShowAddressesCommand constructor(
        val addresses: List<Address>
    ) : ViewCommand<IGLAddressesView>(
        "showAddresses",
        SkipStrategy::class.java
    ) {
        /**
         * apply replays the stored call on one view; the queue uses this path, while the methods
         * above call views directly.
         */
        override fun apply(view: IGLAddressesView) {
            view.showAddresses(addresses)
        }
    }

    class ShowNoAddressDialogCommand constructor(
        val nextAction: () -> Unit
    ) : ViewCommand<IGLAddressesView>(
        "showNoAddressDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IGLAddressesView) {
            view.showNoAddressDialog(nextAction)
        }
    }

    class ShowCheckAddressDialogCommand constructor(
        val nextAction: () -> Unit
    ) : ViewCommand<IGLAddressesView>(
        "showCheckAddressDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IGLAddressesView) {
            view.showCheckAddressDialog(nextAction)
        }
    }

    class ShowCompleteDialogCommand constructor(
        val nextAction: () -> Unit
    ) : ViewCommand<IGLAddressesView>(
        "showCompleteDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IGLAddressesView) {
            view.showCompleteDialog(nextAction)
        }
    }

    class LaunchMainScreenCommand : ViewCommand<IGLAddressesView>(
        "launchMainScreen",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IGLAddressesView) {
            view.launchMainScreen()
        }
    }

    /**
     * Because it is skipped, a view that attaches after showLoadingProgress(true) does not learn
     * that loading is under way.
     */
    class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<IGLAddressesView>(
        "showLoadingProgress",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IGLAddressesView) {
            view.showLoadingProgress(show)
        }
    }

    class ToastCommand(val message: String) : ViewCommand<IGLAddressesView>(
        "toast",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IGLAddressesView) {
            view.toast(message)
        }
    }

    /**
     * Same "toast" tag as ToastCommand; only the class and the stored argument type differ.
     */
    class Toast1Command(val messageId: Int) : ViewCommand<IGLAddressesView>(
        "toast",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IGLAddressesView) {
            view.toast(messageId)
        }
    }

    class ShowSnackCommand(val message: String, val action: Action) : ViewCommand<IGLAddressesView>(
        "showSnack",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IGLAddressesView) {
            view.showSnack(message, action)
        }
    }

    /**
     * Shares the "showSnack" tag with ShowSnackCommand and differs only in storing a message id
     * instead of text.
     */
    class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<IGLAddressesView>(
            "showSnack",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IGLAddressesView) {
            view.showSnack(messageId, action)
        }
    }

    /**
     * Holds the url for a single delivery; like the others it is not kept for views that attach
     * later.
     */
    class OpenUrlCommand(val url: String) : ViewCommand<IGLAddressesView>(
        "openUrl",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IGLAddressesView) {
            view.openUrl(url)
        }
    }
}
