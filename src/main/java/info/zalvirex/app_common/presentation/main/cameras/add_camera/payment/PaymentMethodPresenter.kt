/*
 * Moxy presenter for the payment-method step: pressing next saves the selected pay type for the
 * camera in the repository and then sends the view to the card or bill screen. cameraId must be
 * set before onBtnNextClicked runs.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.payment.PayType

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class PaymentMethodPresenter @Inject constructor(private val cameraRepository: ICameraRepository) :
    ABasePresenter<IPaymentMethodView>() {
    var payType: PayType = PayType("card")
    var cameraId: String? = null

    /**
     * A null cameraId throws before anything is saved. A pay type other than "card" or "bill" is
     * still stored, but the view does not move.
     */
    fun onBtnNextClicked(): Job = presenterScope.launch {
        cameraRepository.setCameraPayType(cameraId ?: throw NullPointerException("CameraId can't be null"), payType)

        when (payType.payType) {
            "card" -> viewState.moveToPaymentMethodCard()
            "bill" -> viewState.moveToPaymentRequisites()
        }
    }
}
