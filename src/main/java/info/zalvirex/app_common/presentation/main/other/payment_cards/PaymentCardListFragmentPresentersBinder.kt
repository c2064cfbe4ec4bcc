/*
 * Lets Moxy get and assign the fragment's presenter. Its single field binder takes the instance
 * from the fragment's providePresenter, and bind writes the presenter Moxy returns back into the
 * presenter property.
 */
package info.zalvirex.app_common.presentation.main.other.payment_cards

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Hands the injected presenter of PaymentCardListFragment over to Moxy
class `PaymentCardListFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentCardListFragment>() {
    override fun getPresenterFields() = listOf(PresenterBinder())

    inner class PresenterBinder :
        PresenterField<PaymentCardListFragment>(
            "presenter",
            null,
            PaymentCardListPresenter::class.java
        ) {
        override fun bind(target: PaymentCardListFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of any other type.
            target.presenter = presenter as PaymentCardListPresenter
        }

        override fun providePresenter(delegateProvider: PaymentCardListFragment) =
            delegateProvider.providePresenter()
    }
}
