/*
 * Adds a password-information call, queued with Moxy's AddToEndSingle strategy so that only the
 * latest call is replayed.
 */
package info.zalvirex.app_common.presentation.main.other.change_password

import info.zalvirex.app_common.presentation.common.IView

import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface IPasswordView : IView {
    fun showPasswordInformation(value: Boolean, messageId: Int?)
}
