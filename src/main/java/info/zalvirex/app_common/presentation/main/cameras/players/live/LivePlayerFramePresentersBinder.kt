/*
 * Binds LivePlayerFrame's presenter field for Moxy: it declares a single field named presenter of
 * type LivePlayerPresenter, gets the instance from the frame's providePresenter, and writes the
 * presenter Moxy hands back into that field.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * @see LivePlayerFrame
 * @see LivePlayerPresenter
 */
class `LivePlayerFrame$$PresentersBinder` : moxy.PresenterBinder<LivePlayerFrame>() {

    override fun getPresenterFields() =
        mutableListOf<PresenterField<in LivePlayerFrame>>(
            PresenterBinder()
        )

    inner class PresenterBinder :
        PresenterField<LivePlayerFrame>(
            "presenter",
            null,
            LivePlayerPresenter::class.java
        ) {

        override fun bind(
            target: LivePlayerFrame,
            presenter: MvpPresenter<*>?
        ) {
            // The cast assumes Moxy passes back the instance registered for this field.
            target.presenter = presenter as LivePlayerPresenter
        }

        override fun providePresenter(target: LivePlayerFrame): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
