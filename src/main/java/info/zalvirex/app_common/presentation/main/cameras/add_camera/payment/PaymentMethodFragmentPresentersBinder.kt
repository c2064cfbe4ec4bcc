/*
 * Tells Moxy that PaymentMethodFragment has one presenter field, named "presenter" with no tag,
 * and how to create and assign it.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates the presenters binder class by this exact name
class `PaymentMethodFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentMethodFragment>() {

    override fun getPresenterFields(): List<PresenterField<in PaymentMethodFragment>> {
        val presenters = ArrayList<PresenterField<in PaymentMethodFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<PaymentMethodFragment>(
        "presenter", null,
        PaymentMethodPresenter::class.java
    ) {

        override fun bind(target: PaymentMethodFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PaymentMethodPresenter
        }

        override fun providePresenter(delegateTarget: PaymentMethodFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
