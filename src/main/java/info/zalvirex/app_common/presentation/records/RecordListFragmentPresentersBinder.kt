/*
 * Binds the fragment's one presenter field for Moxy: the field named "presenter" of type
 * RecordListPresenter gets its instance from the fragment's providePresenter, and bind writes it
 * back into the fragment.
 */
package info.zalvirex.app_common.presentation.records

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RecordListFragment$$PresentersBinder` : moxy.PresenterBinder<RecordListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RecordListFragment>> =
        ArrayList<PresenterField<in RecordListFragment>>(1).apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder : PresenterField<RecordListFragment>(
        "presenter",
        null,
        RecordListPresenter::class.java
    ) {
        /**
         * The cast relies on Moxy passing the RecordListPresenter it obtained for this field.
         */
        override fun bind(delegated: RecordListFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as RecordListPresenter
        }

        override fun providePresenter(delegated: RecordListFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
