/*
 * Contract for the tariff list screen: the list operations of IListView plus opening detail for a
 * TariffsList.
 */
package info.zalvirex.app_common.presentation.tariff.list

import info.zalvirex.app_common.presentation.common.list.IListView
import info.zalvirex.app_domain.billing.TariffsList

import moxy.viewstate.strategy.alias.Skip

@Skip
interface ITariffListView : IListView<TariffListItem> {
    fun launchTariffDetail(tariffs: TariffsList)
}
