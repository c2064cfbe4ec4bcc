/*
 * Sign-in view contract for login and password validation errors; under Skip, these commands are
 * not stored for replay to a reattached view.
 */
package info.zalvirex.app_common.presentation.auth

import info.zalvirex.app_common.presentation.common.IView
import moxy.viewstate.strategy.alias.Skip

@Skip
interface ISignView : IView {

    fun showErrorValidLogin(errorMessageId: Int? = null, enable: Boolean = false)
    fun showErrorValidPassword(
        errorMessageId: Int? = null,
        enable: Boolean = false
    )
}
