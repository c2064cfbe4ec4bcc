/*
 * Lists what the sign-up address screen can be asked to do; each dialog takes a follow-up
 * callback, and @Skip means no call is kept for later views.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.billing.Address
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IGLAddressesView : IView {
    fun showAddresses(addresses: List<Address>)

    fun showNoAddressDialog(nextAction: () -> Unit)

    fun showCheckAddressDialog(nextAction: () -> Unit)

    fun showCompleteDialog(nextAction: () -> Unit)

    fun launchMainScreen()
}
