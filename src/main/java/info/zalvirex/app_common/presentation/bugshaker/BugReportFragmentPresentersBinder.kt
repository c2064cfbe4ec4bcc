/*
 * Tells Moxy how to attach BugReportPresenter to BugReportFragment: one field entry names the
 * presenter property, and binding casts the supplied presenter into it.
 */
package info.zalvirex.app_common.presentation.bugshaker

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BugReportFragment$$PresentersBinder` : moxy.PresenterBinder<BugReportFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BugReportFragment>> {
        val list: MutableList<PresenterField<in BugReportFragment>> = mutableListOf()
        list.add(PresenterBinder())

        return list
    }

    inner class PresenterBinder : PresenterField<BugReportFragment>(
        "presenter",
        null,
        BugReportPresenter::class.java
    ) {

        override fun bind(
            target: BugReportFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as BugReportPresenter
        }

        override fun providePresenter(delegateTarget: BugReportFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
