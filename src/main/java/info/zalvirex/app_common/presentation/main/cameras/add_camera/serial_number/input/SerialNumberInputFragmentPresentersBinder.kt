/*
 * Tells Moxy which fragment field holds a presenter, how to obtain that presenter, and how to
 * assign it. The list has exactly one entry, for the field named presenter.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Binder для связи Fragment и Presenter
class `SerialNumberInputFragment$$PresentersBinder` : moxy.PresenterBinder<SerialNumberInputFragment>() {

    override fun getPresenterFields(): List<PresenterField<in SerialNumberInputFragment>> {
        return ArrayList<PresenterField<in SerialNumberInputFragment>>(1)
            .apply {
                add(PresenterBinder())
            }
    }

    inner class PresenterBinder : PresenterField<SerialNumberInputFragment>(
        "presenter",
        null,
        SerialNumberInputPresenter::class.java
    ) {

        /**
         * The cast is unchecked, so a presenter of any other type throws ClassCastException.
         */
        override fun bind(target: SerialNumberInputFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SerialNumberInputPresenter
        }

        /**
         * Delegates to the fragment, which returns its injected field.
         */
        override fun providePresenter(delegateTarget: SerialNumberInputFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
