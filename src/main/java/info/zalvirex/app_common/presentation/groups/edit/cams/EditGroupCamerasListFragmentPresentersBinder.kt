/*
 * Lets Moxy attach the presenter to EditGroupCamerasListFragment. It declares one presenter field
 * named presenter, gets the instance from the fragment's providePresenter and assigns it back into
 * that field.
 */
package info.zalvirex.app_common.presentation.groups.edit.cams

class `EditGroupCamerasListFragment$$PresentersBinder` : moxy.PresenterBinder<EditGroupCamerasListFragment>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in EditGroupCamerasListFragment>> {
        return mutableListOf(this.PresenterBinder())
    }

inner class PresenterBinder : moxy.presenter.PresenterField<EditGroupCamerasListFragment>("presenter", null, EditGroupCamerasListPresenter::class.java){
override fun bind(target: EditGroupCamerasListFragment?, presenter: moxy.MvpPresenter<*>) {
// The target must be non-null, because !! throws on null.
target!!.presenter = presenter as EditGroupCamerasListPresenter
}

override fun providePresenter(target: EditGroupCamerasListFragment?): moxy.MvpPresenter<*> {
return target!!.providePresenter()
}

}
}
