/*
 * Tells Moxy that ConnectCameraFragment has one presenter field, named presenter, of type
 * ConnectCameraPresenter. Moxy calls providePresenter on the inner field binder to get the
 * fragment's injected instance, then calls bind to write the presenter it keeps back into the
 * fragment. After binding, the field therefore holds Moxy's instance.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.connect

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ConnectCameraFragment$$PresentersBinder` :
    moxy.PresenterBinder<ConnectCameraFragment>() {
    inner class PresenterBinder :
        moxy.presenter.PresenterField<ConnectCameraFragment>(
            "presenter",
            null,
            ConnectCameraPresenter::class.java
        ) {
        override fun bind(
            fragment: ConnectCameraFragment,
            presenter: MvpPresenter<*>
        ) {
            fragment.presenter = presenter as ConnectCameraPresenter
        }

        override fun providePresenter(fragment: ConnectCameraFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

    public override fun getPresenterFields(): List<moxy.presenter.PresenterField<in ConnectCameraFragment>?> {
        val presenters =
            ArrayList<PresenterField<in ConnectCameraFragment>?>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
