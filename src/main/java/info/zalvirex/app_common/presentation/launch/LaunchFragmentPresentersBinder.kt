/*
 * Tells Moxy how to attach the launch presenter to LaunchFragment. It lists one presenter field
 * and explains how to obtain and assign that presenter.
 */
package info.zalvirex.app_common.presentation.launch

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LaunchFragment$$PresentersBinder` : moxy.PresenterBinder<LaunchFragment>() {
    override fun getPresenterFields(): List<PresenterField<in LaunchFragment>> {
        return mutableListOf<PresenterField<in LaunchFragment>>().apply {
            // LaunchFragment has only one Moxy presenter field, so the list has only one entry.
            add(PresenterBinder())
        }
    }

    /**
     * Names the field "presenter", passes a null tag and the presenter class, and Moxy uses these
     * to find or create the instance.
     */
    inner class PresenterBinder : PresenterField<LaunchFragment>(
            "presenter", null,
            LaunchPresenter::class.java
    ) {
        override fun bind(target: LaunchFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the LaunchPresenter it got from providePresenter.
            target.presenter = presenter as LaunchPresenter
        }

        override fun providePresenter(delegated: LaunchFragment): MvpPresenter<*> {
            // Delegates to the fragment, which returns its injected instance.
            return delegated.providePresenter()
        }
    }
}
