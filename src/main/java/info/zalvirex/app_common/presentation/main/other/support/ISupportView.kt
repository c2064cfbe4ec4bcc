/*
 * Declares the support screen's view calls; @Skip gives every call SkipStrategy, so none are
 * replayed.
 */
package info.zalvirex.app_common.presentation.main.other.support

import info.zalvirex.app_common.presentation.common.IView

import moxy.viewstate.strategy.alias.Skip

@Skip
interface ISupportView : IView {
    fun setData(phone: String?, email: String?, address: String?)
    fun loadImage(url: String)
}
