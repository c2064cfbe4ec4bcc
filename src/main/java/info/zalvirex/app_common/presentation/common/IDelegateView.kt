/*
 * Moxy view that receives its parent's MvpDelegate through init; with Skip, calls are not
 * replayed.
 */
package info.zalvirex.app_common.presentation.common

import moxy.MvpDelegate
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IDelegateView : MvpView {
    fun init(parentDelegate: MvpDelegate<*>)
}
