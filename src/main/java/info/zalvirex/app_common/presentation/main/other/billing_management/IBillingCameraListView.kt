/*
 * View contract for a camera billing list: IListView's list calls, plus two per-item launch calls
 * that @Skip keeps out of the replay queue.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management

import info.zalvirex.app_common.presentation.common.list.IListView
import info.zalvirex.app_domain.billing.CameraBilling
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IBillingCameraListView : IListView<CameraBilling> {

    fun launchStatusCameraBillingScreen(item: CameraBilling)
    fun launchTariff(item: CameraBilling)
}
