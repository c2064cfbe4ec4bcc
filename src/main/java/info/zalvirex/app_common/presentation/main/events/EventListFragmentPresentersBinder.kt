/*
 * Binds the fragment's presenter field for Moxy. getPresenterFields lists one field, named
 * presenter, with a null tag, typed as EventListPresenter.
 */
package info.zalvirex.app_common.presentation.main.events

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `EventListFragment$$PresentersBinder` : moxy.PresenterBinder<EventListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EventListFragment>> {
        return mutableListOf<PresenterField<in EventListFragment>>().apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<EventListFragment>(
            "presenter",
            null,
            EventListPresenter::class.java) {

        override fun bind(target: EventListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EventListPresenter
        }

        /**
         * The instance comes from the fragment's providePresenter, which returns the injected
         * presenter.
         */
        override fun providePresenter(target: EventListFragment): MvpPresenter<*> = target.providePresenter()
    }
}
