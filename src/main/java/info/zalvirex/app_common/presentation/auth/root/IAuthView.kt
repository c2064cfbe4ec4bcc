/*
 * Declares the auth view's commands; except enableUi, whose latest value is kept for replay, each
 * method declared here is dropped while no view is attached.
 */
package info.zalvirex.app_common.presentation.auth.root

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.auth.SignInRequestParams

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IAuthView : IView {

    fun signInWithOperator(requestParams: SignInRequestParams)

    fun launchDemo()

    fun launchMainScreen()

    @AddToEndSingle
    fun enableUi(enable: Boolean)
}
