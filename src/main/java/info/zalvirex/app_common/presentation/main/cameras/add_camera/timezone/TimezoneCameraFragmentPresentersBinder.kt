/*
 * Connects TimezoneCameraFragment's presenter field to Moxy through a single PresenterField. That
 * field asks the fragment's providePresenter for the instance to use. Once Moxy has resolved the
 * presenter, bind writes it back into fragment.presenter, casting it to TimezoneCameraPresenter,
 * the class the field declares.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TimezoneCameraFragment$$PresentersBinder` : moxy.PresenterBinder<TimezoneCameraFragment>() {
    inner class PresenterBinder :
        PresenterField<TimezoneCameraFragment>(
            "presenter",
            null,
            TimezoneCameraPresenter::class.java
        ) {
        override fun bind(fragment: TimezoneCameraFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as TimezoneCameraPresenter
        }

        override fun providePresenter(fragment: TimezoneCameraFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in TimezoneCameraFragment>> =
        mutableListOf<PresenterField<in TimezoneCameraFragment>>().apply {
            add(PresenterBinder())
        }
}
