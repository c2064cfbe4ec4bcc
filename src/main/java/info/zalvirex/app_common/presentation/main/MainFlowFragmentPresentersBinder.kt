/*
 * Lets Moxy get MainFlowFragment's presenter from providePresenter and assign it back to the
 * presenter field. getPresenterFields returns this single binding.
 */
package info.zalvirex.app_common.presentation.main

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import java.util.ArrayList

// Generated code
class `MainFlowFragment$$PresentersBinder` : moxy.PresenterBinder<MainFlowFragment>() {
    override fun getPresenterFields(): List<PresenterField<in MainFlowFragment>> {
        val presenterFields: MutableList<PresenterField<in MainFlowFragment>> = ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<MainFlowFragment>(
        "presenter", null,
        MainFlowPresenter::class.java
    ) {
        override fun bind(target: MainFlowFragment, presenter: MvpPresenter<*>) {
            // The cast holds only when Moxy passes the MainFlowPresenter built by
            // providePresenter.
            target.presenter = presenter as MainFlowPresenter
        }

        override fun providePresenter(delegateTarget: MainFlowFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
