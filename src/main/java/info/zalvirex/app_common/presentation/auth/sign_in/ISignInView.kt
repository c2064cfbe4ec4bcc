/*
 * Declares the sign-in view's commands. SkipStrategy is the default for each method declared here
 * without its own annotation, so among them only hideRestorePasswordFunc is kept for replay.
 */
package info.zalvirex.app_common.presentation.auth.sign_in

import info.zalvirex.app_common.presentation.auth.ISignView
import info.zalvirex.app_common.presentation.common.ISupportContactView
import info.zalvirex.app_domain.auth.SignInRequestParams

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface ISignInView : ISignView, ISupportContactView {

    fun signInWithOperator(requestParams: SignInRequestParams)

    fun launchRememberPassword(signInRequestParams: SignInRequestParams, liveTimeCode: Long)

    fun launchSignUp()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideRestorePasswordFunc(value: Boolean)

    fun enableBtnSignIn(enable: Boolean)

    fun doHideKeyboard()

    fun showAuthLogin(enable: Boolean)

    /**
     * With no annotation, enableUi takes the interface's SkipStrategy, unlike enableUi in
     * IAuthView.
     */
    fun enableUi(enable: Boolean)
}
