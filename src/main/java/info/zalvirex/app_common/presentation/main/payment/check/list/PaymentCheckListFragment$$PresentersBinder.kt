/*
 * Connects PaymentCheckListFragment to Moxy for its single presenter field, named "presenter".
 * Moxy gets the instance through the fragment's providePresenter and passes it to bind, which
 * casts it to PaymentCheckListPresenter and stores it back on the fragment.
 */
package info.zalvirex.app_common.presentation.main.payment.check.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PaymentCheckListFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentCheckListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PaymentCheckListFragment>> {
        val arrayListOfPresenterField: MutableList<PresenterField<in PaymentCheckListFragment>> =
            ArrayList(
                1
            )
        arrayListOfPresenterField.add(
            PresenterBinder()
        )
        return arrayListOfPresenterField
    }

    inner class PresenterBinder : PresenterField<PaymentCheckListFragment>(
        "presenter",
        null,
        PaymentCheckListPresenter::class.java
    ) {
        override fun bind(target: PaymentCheckListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PaymentCheckListPresenter
        }

        override fun providePresenter(target: PaymentCheckListFragment): MvpPresenter<*>? {
            return target.providePresenter()
        }
    }
}
