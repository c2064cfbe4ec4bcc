/*
 * Tells Moxy how to fill InfoAddCameraFragment's "presenter" field, which has no tag. It creates
 * the instance through the fragment's providePresenter and writes it back in bind.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.info

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `InfoAddCameraFragment$$PresentersBinder` : moxy.PresenterBinder<InfoAddCameraFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<InfoAddCameraFragment>>(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<InfoAddCameraFragment>(
        "presenter",
        null,
        InfoAddCameraPresenter::class.java
    ) {

        override fun bind(fragment: InfoAddCameraFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns the InfoAddCameraPresenter field.
            fragment.presenter = presenter as InfoAddCameraPresenter
        }

        override fun providePresenter(fragment: InfoAddCameraFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
