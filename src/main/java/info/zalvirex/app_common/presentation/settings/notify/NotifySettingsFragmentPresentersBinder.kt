/*
 * Connects NotifySettingsFragment's presenter field to Moxy. getPresenterFields returns one
 * PresenterField for that field. Its providePresenter asks the fragment for an instance, and its
 * bind writes the instance Moxy keeps back into the field.
 */
package info.zalvirex.app_common.presentation.settings.notify

import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `NotifySettingsFragment$$PresentersBinder` :
    moxy.PresenterBinder<NotifySettingsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in NotifySettingsFragment>> {
        val presenters = ArrayList<PresenterField<in NotifySettingsFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    open inner class PresenterBinder : PresenterField<NotifySettingsFragment>(
        "presenter",
        null,
        NotifySettingsPresenter::class.java
    ) {
        /**
         * The cast fails if Moxy hands over a presenter of any other type.
         */
        override fun bind(target: NotifySettingsFragment, presenter: MvpPresenter<*>) {
            target.presenter =
                presenter as NotifySettingsPresenter
        }

        override fun providePresenter(target: NotifySettingsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
