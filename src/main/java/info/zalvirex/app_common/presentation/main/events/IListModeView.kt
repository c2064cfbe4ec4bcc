package info.zalvirex.app_common.presentation.main.events

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.user.ListMode

import moxy.viewstate.strategy.alias.Skip

/**
 * Skip means a list mode change is not kept for a view attached later; that view has to ask for
 * the current mode itself.
 */
@Skip
interface IListModeView : IView {
  fun changeListMode(mode: ListMode)
}
