/*
 * Declares the single callback through which a settings view receives an updated shared item.
 */
package info.zalvirex.app_common.presentation.settings

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.ISharedItem

import moxy.viewstate.strategy.alias.Skip

@Skip
interface ISettingsView : IView {
    fun update(item: ISharedItem)
}
