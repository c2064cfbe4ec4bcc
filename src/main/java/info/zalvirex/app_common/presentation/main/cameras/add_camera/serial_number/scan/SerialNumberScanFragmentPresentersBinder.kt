/*
 * Tells Moxy that SerialNumberScanFragment keeps its presenter in the field "presenter", with a
 * null tag. The one PresenterField asks fragment.providePresenter() for the instance and writes
 * the bound one back into the field.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SerialNumberScanFragment$$PresentersBinder` : moxy.PresenterBinder<SerialNumberScanFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SerialNumberScanFragment>> {
        return mutableListOf<PresenterField<in SerialNumberScanFragment>>().apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder :
        PresenterField<SerialNumberScanFragment>("presenter", null,
            SerialNumberScanPresenter::class.java) {
        override fun bind(fragment: SerialNumberScanFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy hands back a SerialNumberScanPresenter; any other type throws
            // ClassCastException.
            fragment.presenter = presenter as SerialNumberScanPresenter
        }

        override fun providePresenter(fragment: SerialNumberScanFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }
}
