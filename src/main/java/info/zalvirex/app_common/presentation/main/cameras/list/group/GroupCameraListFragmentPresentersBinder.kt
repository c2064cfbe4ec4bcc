/*
 * Tells Moxy about the fragment's single presenter field, named "presenter". Moxy gets the
 * instance from the fragment's providePresenter and then assigns it back through bind.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.group

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `GroupCameraListFragment$$PresentersBinder` :
    moxy.PresenterBinder<GroupCameraListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in GroupCameraListFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<GroupCameraListFragment>(
            "presenter",
            null,
            GroupCameraListPresenter::class.java
        ) {
        override fun bind(target: GroupCameraListFragment, presenter: MvpPresenter<*>) {
            // Unchecked cast: any other presenter type throws ClassCastException.
            target.presenter = presenter as GroupCameraListPresenter
        }

        override fun providePresenter(delegateTag: GroupCameraListFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
