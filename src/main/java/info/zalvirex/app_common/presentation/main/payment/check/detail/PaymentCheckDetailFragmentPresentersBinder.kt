/*
 * Lists the presenter fields Moxy must manage for PaymentCheckDetailFragment. Its single
 * PresenterField names the "presenter" property with no tag and gets the instance from the
 * fragment's providePresenter.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Binds the injected presenter field of PaymentCheckDetailFragment for Moxy
class `PaymentCheckDetailFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentCheckDetailFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<PaymentCheckDetailFragment>> {
    // The initial capacity of 1 matches the single presenter field added below.
    val presenterFields = ArrayList<PresenterField<PaymentCheckDetailFragment>>(1)
    presenterFields.add(PresenterBinder())
    return presenterFields
  }

  inner class PresenterBinder : PresenterField<PaymentCheckDetailFragment>("presenter", null,
      PaymentCheckDetailPresenter::class.java) {
    override fun bind(fragment: PaymentCheckDetailFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if Moxy passes a presenter of any other type.
      fragment.presenter = presenter as PaymentCheckDetailPresenter
    }

    override fun providePresenter(fragment: PaymentCheckDetailFragment): MvpPresenter<*> {
      return fragment.providePresenter()
    }
  }
}
