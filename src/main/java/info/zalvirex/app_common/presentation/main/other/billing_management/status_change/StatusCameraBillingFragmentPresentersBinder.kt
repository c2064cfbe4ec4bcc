/*
 * Lets Moxy fill the fragment's presenter field through a list with one PresenterField for
 * presenter. That field's providePresenter defers to the fragment's own providePresenter. Its bind
 * writes the presenter it receives back into the fragment field.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management.status_change

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `StatusCameraBillingFragment$$PresentersBinder` :
    moxy.PresenterBinder<StatusCameraBillingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in StatusCameraBillingFragment>> =
        mutableListOf<PresenterField<in StatusCameraBillingFragment>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<StatusCameraBillingFragment>("presenter", null,
        StatusCameraBillingPresenter::class.java) {
        override fun bind(fragment: StatusCameraBillingFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as StatusCameraBillingPresenter
        }

        override fun providePresenter(fragment: StatusCameraBillingFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
