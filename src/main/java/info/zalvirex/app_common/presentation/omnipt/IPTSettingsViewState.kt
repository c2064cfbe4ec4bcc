/*
 * Forwards each view call to every attached view and wraps the call in a command object. Each
 * method follows the same order: build the command, pass it to viewCommands.beforeApply, stop if
 * no view is attached, call each view, then pass it to afterApply. Every command uses
 * SkipStrategy, so Moxy keeps none of them in the queue. A view attached later is therefore not
 * told about earlier toasts, snacks, URLs, progress changes or camera selections.
 */
package info.zalvirex.app_common.presentation.omnipt

import info.zalvirex.app_common.presentation.common.actions.Action

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `IPTSettingsView$$State` : MvpViewState<IPTSettingsView>(), IPTSettingsView {

  override fun onSelectCamera(ssid: String?) {
    val command = OnSelectCameraCommand(ssid)
    viewCommands.beforeApply(command)

    // With no attached view, the call ends here after beforeApply, so afterApply runs only for
    // calls that reached at least one view.
    if (hasNotView()) return

    // The views!! assertion relies on hasNotView having returned false just above.
    for (view in views!!) view.onSelectCamera(ssid)
    viewCommands.afterApply(command)
  }

  override fun showLoadingProgress(show: Boolean) {
    val command = ShowLoadingProgressCommand(show)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views!!) view.showLoadingProgress(show)
    viewCommands.afterApply(command)
  }

  override fun toast(message: String) {
    val command = ToastCommand(message)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views!!) view.toast(message)
    viewCommands.afterApply(command)
  }

  override fun toast(messageId: Int) {
    // The id-based toast overload gets its own command class, but it shares the "toast" tag with
    // the text-based one.
    val command = Toast1Command(messageId)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views!!) view.toast(messageId)
    viewCommands.afterApply(command)
  }

  override fun showSnack(message: String, action: Action) {
    val command = ShowSnackCommand(message, action)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views!!) view.showSnack(message, action)
    viewCommands.afterApply(command)
  }

  override fun showSnack(messageId: Int, action: Action) {
    val command = ShowSnack1Command(messageId, action)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views!!) view.showSnack(messageId, action)
    viewCommands.afterApply(command)
  }

  override fun openUrl(url: String) {
    val command = OpenUrlCommand(url)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views!!) view.openUrl(url)
    viewCommands.afterApply(command)
  }

  /**
   * Each command stores the arguments of one call so that apply can repeat that call on a given
   * view.
   */
  inner class OpenUrlCommand constructor(val url: String) :
    ViewCommand<IPTSettingsView>("openUrl", SkipStrategy::class.java) {
    override fun apply(view: IPTSettingsView) {
      view.openUrl(url)
    }
  }


  /**
   * Both showSnack overloads use the tag "showSnack" and differ only by class and by the kind of
   * message argument.
   */
  inner class ShowSnack1Command constructor(val messageId: Int, val action: Action) :
    ViewCommand<IPTSettingsView>("showSnack", SkipStrategy::class.java) {
    override fun apply(view: IPTSettingsView) {
      view.showSnack(messageId, action)
    }
  }


  inner class ShowSnackCommand constructor(val message: String, val action: Action) :
    ViewCommand<IPTSettingsView>("showSnack", SkipStrategy::class.java) {
    override fun apply(view: IPTSettingsView) {
      view.showSnack(message, action)
    }
  }


  inner class Toast1Command constructor(val messageId: Int) :
    ViewCommand<IPTSettingsView>("toast", SkipStrategy::class.java) {
    override fun apply(view: IPTSettingsView) {
      view.toast(messageId)
    }
  }


  inner class ToastCommand constructor(val message: String) :
    ViewCommand<IPTSettingsView>("toast", SkipStrategy::class.java) {
    override fun apply(view: IPTSettingsView) {
      view.toast(message)
    }
  }


  inner class ShowLoadingProgressCommand constructor(val show: Boolean) :
    ViewCommand<IPTSettingsView>("showLoadingProgress", SkipStrategy::class.java) {
    override fun apply(view: IPTSettingsView) {
      view.showLoadingProgress(show)
    }
  }


  /**
   * The ssid is kept as given, including null, and is handed unchanged to onSelectCamera.
   */
  inner class OnSelectCameraCommand constructor(val ssid: String?) :
    ViewCommand<IPTSettingsView>("onSelectCamera", SkipStrategy::class.java) {
    override fun apply(view: IPTSettingsView) {
      view.onSelectCamera(ssid)
    }
  }

}
