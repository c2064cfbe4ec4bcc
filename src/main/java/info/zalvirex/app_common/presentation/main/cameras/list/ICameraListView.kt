/*
 * Defines what the camera list screen can be asked to do. The interface-wide Skip strategy
 * delivers these calls only to an attached view and keeps none of them.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import info.zalvirex.app_common.presentation.common.ISupportContactView
import info.zalvirex.app_domain.feedback.Order
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@Skip
interface ICameraListView : IBaseCameraListView, ISupportContactView {
    enum class CameraChoice {WANT, HAS}

    fun moveCamera(camPos: Int, targetPos: Int)

    /**
     * This call is kept and replayed to a newly attached view, and it replaces any earlier pending
     * retry.
     */
    @AddToEndSingle
    fun retrySendOrder(order: Order, choice: CameraChoice)

    fun showSuccessfulOrderAlert(choice: CameraChoice)

    fun showLogoutDialog(onAgreeClicked: () -> Unit)
    fun launchWebLink(url: String)
    fun launchAddCameraScreen()
    fun launchAuthScreen()
    fun requestReviewFlow()
}
