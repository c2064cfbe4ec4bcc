/*
 * Tells Moxy that LivePlayerFragment has one presenter field. Moxy gets the presenter from the
 * fragment's providePresenter and writes it back into the fragment's presenter field.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.live

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LivePlayerFragment$$PresentersBinder` : moxy.PresenterBinder<LivePlayerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in LivePlayerFragment>> {
        val presenters = ArrayList<PresenterField<in LivePlayerFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder :
        PresenterField<LivePlayerFragment>("presenter", null, LiveCameraPresenter::class.java) {
        override fun bind(target: LivePlayerFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back the instance from providePresenter, which is a
            // LiveCameraPresenter.
            target.presenter = presenter as LiveCameraPresenter
        }

        override fun providePresenter(target: LivePlayerFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

}
