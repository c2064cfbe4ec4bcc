/*
 * Lets Moxy manage the fragment's single presenter field. Moxy gets the presenter from the
 * fragment's providePresenter and writes it back into the presenter property.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BillingCameraListFragment$$PresentersBinder` : moxy.PresenterBinder<BillingCameraListFragment>() {
    
    inner class PresenterBinder : PresenterField<BillingCameraListFragment>(
            "presenter",
            null,
            BillingCameraListPresenter::class.java
    ) {
        override fun bind(
                delegate: BillingCameraListFragment,
                presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            delegate.presenter = presenter as BillingCameraListPresenter
        }
        
        override fun providePresenter(delegate: BillingCameraListFragment): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }
    
    override fun getPresenterFields(): MutableList<PresenterField<in BillingCameraListFragment>> {
        return mutableListOf(PresenterBinder())
    }
}
