/*
 * Stands in for INotifySettingsView so a presenter can call view methods whether or not a view is
 * attached. Each override wraps its arguments in an inner command, passes it to
 * viewCommands.beforeApply, returns early when hasNotView() is true, and otherwise calls the same
 * method on every attached view before calling afterApply. All commands here use SkipStrategy, so
 * beforeApply keeps none of them in the queue. A call made while no view is attached is therefore
 * lost. The inner command classes only hold the arguments and repeat the call in apply.
 */
package info.zalvirex.app_common.presentation.settings.schedule

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.cameras.CamNotify

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface itself, so the presenter uses this object as its view, and each
 * call fans out to the views in the inherited views collection.
 */
class `INotifySettingsView$$State` : MvpViewState<INotifySettingsView>(), INotifySettingsView {

    override fun updateBaseNotify(camNotify: CamNotify) {
        val command: UpdateBaseNotifyCommand = UpdateBaseNotifyCommand(camNotify)
        // beforeApply must run before delivery so the strategy can update the queue; with
        // SkipStrategy it leaves the queue unchanged.
        viewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply. Because SkipStrategy stored
        // nothing, the CamNotify never reaches a view attached later.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the same CamNotify object, in the iteration order of views.
        val it = views.iterator()
        while (it.hasNext()) {
            val view = it.next()
            view.updateBaseNotify(camNotify)
        }
        viewCommands.afterApply(command)
    }

    override fun updateNotify(camNotify: CamNotify) {
        val command: UpdateNotifyCommand = UpdateNotifyCommand(camNotify)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val it = views.iterator()
        while (it.hasNext()) {
            val view = it.next()
            view.updateNotify(camNotify)
        }
        viewCommands.afterApply(command)
    }

    /**
     * update(ISharedItem) is inherited from ISettingsView and follows the same Skip path as the
     * notify calls.
     */
    override fun update(sharedItem: ISharedItem) {
        val command: UpdateCommand = UpdateCommand(sharedItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val it = views.iterator()
        while (it.hasNext()) {
            val view = it.next()
            view.update(sharedItem)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(isShow: Boolean) {
        val command: ShowLoadingProgressCommand = ShowLoadingProgressCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val it = views.iterator()
        while (it.hasNext()) {
            val view = it.next()
            view.showLoadingProgress(isShow)
        }
        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command: ToastCommand = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val it = views.iterator()
        while (it.hasNext()) {
            val view = it.next()
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Overload taking a resource id; it gets its own Toast1Command class but the same "toast" tag
     * as the String overload.
     */
    override fun toast(id: Int) {
        val command: Toast1Command = Toast1Command(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val it = views.iterator()
        while (it.hasNext()) {
            val view = it.next()
            view.toast(id)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command: ShowSnackCommand = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val it = views.iterator()
        while (it.hasNext()) {
            val view = it.next()
            view.showSnack(message, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Id-based snack overload, carried by ShowSnack1Command; both snack commands share the
     * "showSnack" tag, which has no effect under SkipStrategy since nothing is queued.
     */
    override fun showSnack(id: Int, action: Action) {
        val command: ShowSnack1Command = ShowSnack1Command(id, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val it = views.iterator()
        while (it.hasNext()) {
            val view = it.next()
            view.showSnack(id, action)
        }
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command: OpenUrlCommand = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val it = views.iterator()
        while (it.hasNext()) {
            val view = it.next()
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the URL so apply can repeat openUrl on a given view; the tag and strategy passed to
     * ViewCommand decide how viewCommands treats it.
     */
    inner class OpenUrlCommand(url: String) : ViewCommand<INotifySettingsView>("openUrl", SkipStrategy::class.java) {
        val url: String =
            url
        override fun apply(iNotifySettingsView: INotifySettingsView) {
            iNotifySettingsView.openUrl(url)
        }
    }

    /**
     * The constructor parameter is named messageId while the calling override names it id; apply
     * passes it back unchanged with the same Action.
     */
    inner class ShowSnack1Command(messageId: Int, action: Action) :
        ViewCommand<INotifySettingsView>("showSnack", SkipStrategy::class.java) {
        val messageId: Int = messageId
        val action: Action = action
        override fun apply(iNotifySettingsView: INotifySettingsView) {
            iNotifySettingsView.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand(message: String, action: Action) :
        ViewCommand<INotifySettingsView>("showSnack", SkipStrategy::class.java) {
        val message: String =
            message
        val action: Action = action
        override fun apply(iNotifySettingsView: INotifySettingsView) {
            iNotifySettingsView.showSnack(message, action)
        }
    }

    inner class Toast1Command(messageId: Int) : ViewCommand<INotifySettingsView>("toast", SkipStrategy::class.java) {
        val messageId: Int = messageId
        override fun apply(iNotifySettingsView: INotifySettingsView) {
            iNotifySettingsView.toast(messageId)
        }
    }

    inner class ToastCommand(message: String) : ViewCommand<INotifySettingsView>("toast", SkipStrategy::class.java) {
        val message: String =
            message
        override fun apply(iNotifySettingsView: INotifySettingsView) {
            iNotifySettingsView.toast(message)
        }
    }

    /**
     * Carries the Boolean from showLoadingProgress; under SkipStrategy a hide request sent while
     * detached is dropped just as a show request is.
     */
    inner class ShowLoadingProgressCommand(show: Boolean) : ViewCommand<INotifySettingsView>(
        "showLoadingProgress",
        SkipStrategy::class.java
    ) {
        val show: Boolean =
            show

        override fun apply(iNotifySettingsView: INotifySettingsView) {
            iNotifySettingsView.showLoadingProgress(show)
        }
    }

    /**
     * Stores the ISharedItem passed to update under the field name item.
     */
    inner class UpdateCommand(item: ISharedItem) :
        ViewCommand<INotifySettingsView>("update", SkipStrategy::class.java) {
        val item: ISharedItem = item
        override fun apply(iNotifySettingsView: INotifySettingsView) {
            iNotifySettingsView.update(item)
        }
    }

    /**
     * Keeps the CamNotify for updateNotify; apart from its tag and target method it matches
     * UpdateBaseNotifyCommand below.
     */
    inner class UpdateNotifyCommand(camNotify: CamNotify) : ViewCommand<INotifySettingsView>(
        "updateNotify",
        SkipStrategy::class.java
    ) {
        val camNotify: CamNotify =
            camNotify

        override fun apply(iNotifySettingsView: INotifySettingsView) {
            iNotifySettingsView.updateNotify(camNotify)
        }
    }

    inner class UpdateBaseNotifyCommand(camNotify: CamNotify) : ViewCommand<INotifySettingsView>(
        "updateBaseNotify",
        SkipStrategy::class.java
    ) {
        val camNotify: CamNotify =
            camNotify

        override fun apply(iNotifySettingsView: INotifySettingsView) {
            iNotifySettingsView.updateBaseNotify(camNotify)
        }
    }
}
