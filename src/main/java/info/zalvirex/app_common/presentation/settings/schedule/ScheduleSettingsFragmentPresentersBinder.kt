/*
 * Lets Moxy manage the fragment's presenter field. providePresenter obtains the instance from the
 * fragment's injected providePresenter, and bind writes the instance Moxy holds back into
 * fragment.presenter.
 */
package info.zalvirex.app_common.presentation.settings.schedule

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ScheduleSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<ScheduleSettingsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ScheduleSettingsFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ScheduleSettingsFragment>(
        "presenter",
        null,
        ScheduleSettingsPresenter::class.java
    ) {
        override fun bind(fragment: ScheduleSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy hands back the ScheduleSettingsPresenter class declared above.
            fragment.presenter = presenter as ScheduleSettingsPresenter
        }

        override fun providePresenter(fragment: ScheduleSettingsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
