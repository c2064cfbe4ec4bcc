/*
 * Moxy presenter binder for RequestBillFragment. It registers a single presenter field whose
 * presenter comes from the fragment's providePresenter and is written back into the fragment's
 * presenter property.
 */
package info.zalvirex.app_common.presentation.main.payment.bill

import moxy.MvpPresenter
import moxy.presenter.PresenterField

internal class `RequestBillFragment$$PresentersBinder` : moxy.PresenterBinder<RequestBillFragment>() {

    inner class PresenterBinder :
        PresenterField<RequestBillFragment>("presenter", null, RequestBillPresenter::class.java) {
        override fun bind(target: RequestBillFragment, presenter: MvpPresenter<*>) {
            // Narrows the presenter to RequestBillPresenter to fit the fragment's lateinit field.
            target.presenter = presenter as RequestBillPresenter
        }

        override fun providePresenter(delegateTarget: RequestBillFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in RequestBillFragment>> {
        val presenters = ArrayList<PresenterField<in RequestBillFragment>>(1)
        presenters += PresenterBinder()
        return presenters
    }
}
