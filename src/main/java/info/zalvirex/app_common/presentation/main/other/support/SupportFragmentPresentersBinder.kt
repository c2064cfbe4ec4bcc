/*
 * Tells Moxy how to fill SupportFragment's presenter field. One PresenterField names the field,
 * leaves its tag null and gives SupportPresenter as its type. It gets the instance from the
 * fragment's providePresenter and writes the result back with a cast.
 */
package info.zalvirex.app_common.presentation.main.other.support

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SupportFragment$$PresentersBinder` :
    moxy.PresenterBinder<info.zalvirex.app_common.presentation.main.other.support.SupportFragment>() {
    inner class PresenterBinder : PresenterField<info.zalvirex.app_common.presentation.main.other.support.SupportFragment>(
        "presenter",
        null,
        info.zalvirex.app_common.presentation.main.other.support.SupportPresenter::class.java
    ) {
        override fun bind(
            target: info.zalvirex.app_common.presentation.main.other.support.SupportFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws if Moxy hands over a presenter of another type.
            target.presenter = presenter as info.zalvirex.app_common.presentation.main.other.support.SupportPresenter
        }

        override fun providePresenter(delegated: info.zalvirex.app_common.presentation.main.other.support.SupportFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in info.zalvirex.app_common.presentation.main.other.support.SupportFragment>> {
        // Capacity 1 matches the single presenter field in SupportFragment.
        val presenterFields = ArrayList<PresenterField<in info.zalvirex.app_common.presentation.main.other.support.SupportFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }
}
