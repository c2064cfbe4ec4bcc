/*
 * Holds the saved check's path and URI, set by the fragment from its arguments, and asks the view
 * to open them when the action is tapped.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending

import android.net.Uri

import info.zalvirex.app_common.presentation.common.ABasePresenter

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class StatusCheckPresenter @Inject constructor() : ABasePresenter<IPaymentCheckStatusView>() {

    var filePath: String? = null
    var fileUri: Uri? = null

    fun onActionClicked() {
        // A null filePath makes the tap a no-op; fileUri is passed on even when null.
        filePath?.let { viewState.openPaymentCheck(it, fileUri) }
    }
}
