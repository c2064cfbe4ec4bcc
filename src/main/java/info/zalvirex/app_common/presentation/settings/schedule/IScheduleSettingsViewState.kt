/*
 * Acts as IScheduleSettingsView for a presenter and forwards each call to the attached views,
 * using the same beforeApply, hasNotView check, loop and afterApply sequence in every override.
 * Two strategies are in play. setSchedules and showContextFragment use AddToEndSingleStrategy:
 * beforeApply removes any queued command with the same tag and appends the new one, so a view that
 * attaches later is replayed only the latest schedule list and the latest sheet request. The
 * notify, update, toast, snack, loading and URL calls use SkipStrategy and are never queued.
 */
package info.zalvirex.app_common.presentation.settings.schedule

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.Interval
import info.zalvirex.app_domain.cameras.NotifySchedule

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Besides the two schedule calls, it repeats every INotifySettingsView method and command class,
 * since it extends MvpViewState of the schedule view rather than the notify state class.
 */
class `IScheduleSettingsView$$State` : MvpViewState<IScheduleSettingsView>(), IScheduleSettingsView {

    /**
     * Example: while no view is attached, setSchedules(a) then setSchedules(b) leave only the
     * command for b queued; when a view attaches it receives setSchedules(b) once and never a.
     */
    override fun setSchedules(list: List<ScheduleSettingsItem>) {
        val command: SetSchedulesCommand = SetSchedulesCommand(list)
        viewCommands.beforeApply(command)
        // Returning here does not lose the list, because beforeApply already queued the command;
        // it is delivered when a view attaches.
        if (hasNotView()) {
            return
        }
        val it = views.iterator()
        while (it.hasNext()) {
            val view = it.next()
            // Each attached view gets the list as given, including an empty list, which still
            // replaces any earlier queued list.
            view.setSchedules(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * An override cannot redeclare the interface's default of null for pair, so callers that omit
     * it still pass null, which flows unchanged into the command and to every view.
     */
    override fun showContextFragment(
        type: ScheduleSettingsBottomSheet.Type,
        pair: Pair<Interval, Set<NotifySchedule.Day>>?
    ) {
        // Queued under "showContextFragment", so the most recent request, with its type and
        // interval, is replayed to a view that attaches after the call.
        val command: ShowContextFragmentCommand = ShowContextFragmentCommand(type, pair)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val it = views.iterator()
        while (it.hasNext()) {
            val view = it.next()
            view.showContextFragment(type, pair)
        }
        viewCommands.afterApply(command)
    }

    /**
     * From here on the overrides match INotifySettingsView$$State: SkipStrategy, nothing queued,
     * and a call made while detached is dropped.
     */
    override fun updateBaseNotify(camNotify: CamNotify) {
        val command: UpdateBaseNotifyCommand = UpdateBaseNotifyCommand(camNotify)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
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
     * Toast1Command and ToastCommand are separate classes under one "toast" tag; the id overload
     * needs its own class to hold an Int.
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
     * Stores the URL for apply; under SkipStrategy, a URL request made with no view attached is
     * never opened later.
     */
    inner class OpenUrlCommand(url: String) : ViewCommand<IScheduleSettingsView>(
        "openUrl",
        SkipStrategy::class.java
    ) {
        val url: String =
            url

        override fun apply(iScheduleSettingsView: IScheduleSettingsView) {
            iScheduleSettingsView.openUrl(url)
        }
    }

    /**
     * messageId here is the value the override receives as id; both snack commands share the
     * "showSnack" tag.
     */
    inner class ShowSnack1Command(messageId: Int, action: Action) :
        ViewCommand<IScheduleSettingsView>("showSnack", SkipStrategy::class.java) {
        val messageId: Int = messageId
        val action: Action = action

        override fun apply(iScheduleSettingsView: IScheduleSettingsView) {
            iScheduleSettingsView.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand(message: String, action: Action) :
        ViewCommand<IScheduleSettingsView>("showSnack", SkipStrategy::class.java) {
        val message: String =
            message
        val action: Action = action

        override fun apply(iScheduleSettingsView: IScheduleSettingsView) {
            iScheduleSettingsView.showSnack(message, action)
        }
    }

    inner class Toast1Command(messageId: Int) :
        ViewCommand<IScheduleSettingsView>("toast", SkipStrategy::class.java) {
        val messageId: Int = messageId
        override fun apply(iScheduleSettingsView: IScheduleSettingsView) {
            iScheduleSettingsView.toast(messageId)
        }
    }

    inner class ToastCommand(message: String) :
        ViewCommand<IScheduleSettingsView>("toast", SkipStrategy::class.java) {
        val message: String =
            message
        override fun apply(iScheduleSettingsView: IScheduleSettingsView) {
            iScheduleSettingsView.toast(message)
        }
    }

    /**
     * Keeps the Boolean from showLoadingProgress; because it is skipped, a view attaching later
     * does not learn the last loading state from this queue.
     */
    inner class ShowLoadingProgressCommand(show: Boolean) :
        ViewCommand<IScheduleSettingsView>("showLoadingProgress", SkipStrategy::class.java) {
        val show: Boolean =
            show

        override fun apply(iScheduleSettingsView: IScheduleSettingsView) {
            iScheduleSettingsView.showLoadingProgress(show)
        }
    }

    inner class UpdateCommand(item: ISharedItem) :
        ViewCommand<IScheduleSettingsView>("update", SkipStrategy::class.java) {
        val item: ISharedItem = item
        override fun apply(iScheduleSettingsView: IScheduleSettingsView) {
            iScheduleSettingsView.update(item)
        }
    }

    /**
     * Same fields and apply as UpdateBaseNotifyCommand below, except for its tag and target
     * method.
     */
    inner class UpdateNotifyCommand(camNotify: CamNotify) :
        ViewCommand<IScheduleSettingsView>("updateNotify", SkipStrategy::class.java) {
        val camNotify: CamNotify = camNotify
        override fun apply(iScheduleSettingsView: IScheduleSettingsView) {
            iScheduleSettingsView.updateNotify(camNotify)
        }
    }

    inner class UpdateBaseNotifyCommand(camNotify: CamNotify) :
        ViewCommand<IScheduleSettingsView>("updateBaseNotify", SkipStrategy::class.java) {
        val camNotify: CamNotify = camNotify
        override fun apply(iScheduleSettingsView: IScheduleSettingsView) {
            iScheduleSettingsView.updateBaseNotify(camNotify)
        }
    }

    /**
     * The only command with a nullable field: interval may be null and is passed to
     * showContextFragment as is. Its AddToEndSingleStrategy keeps it queued after delivery.
     */
    inner class ShowContextFragmentCommand(
        type: ScheduleSettingsBottomSheet.Type,
        interval: Pair<Interval, Set<NotifySchedule.Day>>?
    ) : ViewCommand<IScheduleSettingsView>("showContextFragment", AddToEndSingleStrategy::class.java) {
        val type: ScheduleSettingsBottomSheet.Type = type
        val interval: Pair<Interval, Set<NotifySchedule.Day>>? = interval
        override fun apply(iScheduleSettingsView: IScheduleSettingsView) {
            iScheduleSettingsView.showContextFragment(type, interval)
        }
    }

    /**
     * The constructor takes list but stores it as schedules; the "setSchedules" tag is what
     * AddToEndSingleStrategy matches to drop an older list.
     */
    inner class SetSchedulesCommand(list: List<ScheduleSettingsItem>) :
        ViewCommand<IScheduleSettingsView>("setSchedules", AddToEndSingleStrategy::class.java) {
        val schedules: List<ScheduleSettingsItem> =
            list

        override fun apply(iScheduleSettingsView: IScheduleSettingsView) {
            iScheduleSettingsView.setSchedules(schedules)
        }
    }
}
