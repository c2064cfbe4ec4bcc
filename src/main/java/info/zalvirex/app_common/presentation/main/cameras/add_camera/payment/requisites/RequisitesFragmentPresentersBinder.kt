/*
 * Tells Moxy that RequisitesFragment has one presenter field, named "presenter", typed
 * RequisitesPresenter.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RequisitesFragment$$PresentersBinder` : moxy.PresenterBinder<RequisitesFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<in RequisitesFragment>>(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<RequisitesFragment>(
        "presenter",
        null,
        RequisitesPresenter::class.java
    ) {
        override fun bind(target: RequisitesFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the RequisitesPresenter declared above.
            target.presenter = presenter as RequisitesPresenter
        }

        // Moxy gets the presenter from the fragment's providePresenter, which returns the injected
        // field.
        override fun providePresenter(delegateTarget: RequisitesFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
