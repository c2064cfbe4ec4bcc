/*
 * Tells Moxy which presenter field of TimezoneFragment to fill: one field named presenter, of type
 * TimezonePresenter, with no explicit tag. Moxy obtains the instance through the fragment's
 * providePresenter and writes it back with bind.
 */
package info.zalvirex.app_common.presentation.settings.timezone

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TimezoneFragment$$PresentersBinder` : moxy.PresenterBinder<TimezoneFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TimezoneFragment>> {
        // Capacity 1 matches the single presenter field.
        return ArrayList<PresenterField<in TimezoneFragment>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<TimezoneFragment>(
        "presenter",
        null,
        TimezonePresenter::class.java
    ) {
        override fun bind(fragment: TimezoneFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as TimezonePresenter
        }

        override fun providePresenter(fragment: TimezoneFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
