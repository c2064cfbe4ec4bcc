/*
 * Tells Moxy how to attach a presenter to ChoicePaymentTariffFragment. There is one PresenterField
 * for the property named "presenter". Its instance comes from the fragment's providePresenter,
 * which returns the injected field, and is then assigned back to that field by bind.
 */
package info.zalvirex.app_common.presentation.main.payment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ChoicePaymentTariffFragment$$PresentersBinder` :
    moxy.PresenterBinder<ChoicePaymentTariffFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ChoicePaymentTariffFragment>> {
        // The capacity of one matches the single presenter field the fragment declares.
        val presenterField = ArrayList<PresenterField<in ChoicePaymentTariffFragment>>(1)

        val field = PresenterBinder()
        presenterField.add(field)

        return presenterField
    }

    inner class PresenterBinder : PresenterField<ChoicePaymentTariffFragment>(
        "presenter",
        null,
        ChoicePaymentTariffPresenter::class.java
    ) {
        override fun bind(
            fragment: ChoicePaymentTariffFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // ChoicePaymentTariffPresenter.
            fragment.presenter = presenter as ChoicePaymentTariffPresenter
        }

        override fun providePresenter(fragment: ChoicePaymentTariffFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
