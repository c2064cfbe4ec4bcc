/*
 * Connects NameCameraFragment's presenter field to Moxy. getPresenterFields returns a single field
 * named "presenter". Its providePresenter delegates to the fragment's injected instance, and bind
 * writes the chosen presenter back into that field.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.name

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import java.util.ArrayList

class `NameCameraFragment$$PresentersBinder` : moxy.PresenterBinder<NameCameraFragment>() {
    inner class PresenterBinder : PresenterField<NameCameraFragment>(
        "presenter",
        null,
        NameCameraPresenter::class.java
    ) {
        override fun bind(
            target: NameCameraFragment,
            presenter: MvpPresenter<*>?
        ) {
            target.presenter = presenter as NameCameraPresenter
        }

        override fun providePresenter(delegateTarget: NameCameraFragment): MvpPresenter<*> {
            return  delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in NameCameraFragment>> {
        // The capacity is 1 because the fragment has exactly one presenter field.
        val presenters: MutableList<PresenterField<in NameCameraFragment>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
