/*
 * Tells Moxy how to create and assign the fragment's presenter. Its single field entry, named
 * "presenter", gets its instance from the fragment's providePresenter, which returns the injected
 * presenter. bind then writes Moxy's instance back into that field.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.complete

import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `CompleteAddingCameraFragment$$PresentersBinder` : moxy.PresenterBinder<CompleteAddingCameraFragment>(){

    open inner class PresenterBinder : PresenterField<CompleteAddingCameraFragment>(
            "presenter",
            null,
            CompleteAddingCameraPresenter::class.java) {

        override fun bind(target: CompleteAddingCameraFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field entry declares CompleteAddingCameraPresenter as
            // its presenter class.
            target.presenter = presenter as CompleteAddingCameraPresenter
        }

        override fun providePresenter(fragment: CompleteAddingCameraFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CompleteAddingCameraFragment>> {
        return mutableListOf<PresenterField<in CompleteAddingCameraFragment>>(PresenterBinder())
    }
}
