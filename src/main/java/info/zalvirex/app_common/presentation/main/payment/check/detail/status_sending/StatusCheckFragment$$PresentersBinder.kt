/*
 * Connects the fragment's presenter property to Moxy: getPresenterFields reports a single field,
 * providePresenter asks the fragment for its injected StatusCheckPresenter, and bind writes the
 * instance Moxy settles on back into the fragment.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `StatusCheckFragment$$PresentersBinder` : moxy.PresenterBinder<StatusCheckFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in StatusCheckFragment>> {
        val presenterBinders = ArrayList<PresenterField<in StatusCheckFragment>>(
            1)

        presenterBinders.add(PresenterBinder())

        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<StatusCheckFragment>(
            "presenter",
            null,
            StatusCheckPresenter::class.java) {

        override fun bind(target: StatusCheckFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a StatusCheckPresenter; any other
            // presenter type here would throw ClassCastException.
            target.presenter = presenter as StatusCheckPresenter
        }

        override fun providePresenter(delegateTarget: StatusCheckFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
