/*
 * Gives Moxy the fragment's single presenter field: providePresenter hands over the injected
 * instance, and bind writes the instance Moxy keeps back into that field.
 */
package info.zalvirex.app_common.presentation.settings.share

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CamSharedFragment$$PresentersBinder` : moxy.PresenterBinder<CamSharedFragment>() {
    override fun getPresenterFields(): List<PresenterField<in CamSharedFragment>> =
        arrayListOf(PresenterBinder())

    inner class PresenterBinder :
        PresenterField<CamSharedFragment>("presenter", null, CamSharedPresenter::class.java) {

        override fun bind(target: CamSharedFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes any other presenter type.
            target.presenter = presenter as CamSharedPresenter
        }

        override fun providePresenter(target: CamSharedFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
