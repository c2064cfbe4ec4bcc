/*
 * Tells Moxy how to fill PaymentFragment's "presenter" field. The single PresenterField gets its
 * instance from the fragment's providePresenter and writes it back into the fragment, cast to
 * PaymentPresenter.
 */
package info.zalvirex.app_common.presentation.main.payment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PaymentFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PaymentFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<PaymentFragment>("presenter", null, PaymentPresenter::class.java) {
        override fun bind(target: PaymentFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of any other type.
            target.presenter = presenter as PaymentPresenter
        }

        override fun providePresenter(delegateTarget: PaymentFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
