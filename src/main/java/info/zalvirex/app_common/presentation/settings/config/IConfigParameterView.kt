/*
 * Adds confirm-button and confirm-dialog calls to the list view; @Skip stops replaying its own
 * calls to later views.
 */
package info.zalvirex.app_common.presentation.settings.config

import info.zalvirex.app_common.presentation.common.list.IListView
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IConfigParameterView : IListView<ConfigParameterItem> {
    fun enableConfirmButton(enable: Boolean)
    fun showConfirmDialog()
}
