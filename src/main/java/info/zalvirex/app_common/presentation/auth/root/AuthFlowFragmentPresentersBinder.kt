/*
 * Tells Moxy that AuthFlowFragment has one presenter field named presenter. The presenter is
 * obtained through the fragment's providePresenter and then stored back into that field.
 */
package info.zalvirex.app_common.presentation.auth.root

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AuthFlowFragment$$PresentersBinder` : moxy.PresenterBinder<AuthFlowFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AuthFlowFragment>> {
        val presenters: MutableList<PresenterField<in AuthFlowFragment>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<AuthFlowFragment>("presenter", null,
            AuthFlowPresenter::class.java) {
        override fun bind(target: AuthFlowFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes any presenter type other than AuthFlowPresenter.
            target.presenter = presenter as AuthFlowPresenter
        }

        override fun providePresenter(target: AuthFlowFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
