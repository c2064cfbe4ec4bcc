/*
 * Moxy view contract for the profile screen that adds user info, password-change navigation and a
 * token dialog to a token list; with @Skip, these calls are not replayed.
 */
package info.zalvirex.app_common.presentation.main.profile

import info.zalvirex.app_common.presentation.common.list.IListView
import info.zalvirex.app_domain.user.ExternalAccessToken
import info.zalvirex.app_domain.user.User

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IProfileView : IListView<ExternalAccessToken> {

    fun setUserInfo(user: User)
    fun launchChangePasswordScreen()
    fun openRegenerateTokenDialog(token: ExternalAccessToken)
}
