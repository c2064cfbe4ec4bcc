/*
 * Connects CameraListFragment to Moxy. getPresenterFields reports one field named presenter of
 * type CameraListPresenter. Its providePresenter asks the fragment for its own injected instance,
 * and bind writes the presenter that Moxy hands back into the fragment's lateinit field.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CameraListFragment$$PresentersBinder` : moxy.PresenterBinder<CameraListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CameraListFragment>> {
        val presenterFields = ArrayList<PresenterField<in CameraListFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    /**
     * Store for presenter.
     */
    inner class PresenterBinder : PresenterField<CameraListFragment>("presenter", null,
            CameraListPresenter::class.java) {
        override fun bind(target: CameraListFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as CameraListPresenter
        }

        override fun providePresenter(delegateTarget: CameraListFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
