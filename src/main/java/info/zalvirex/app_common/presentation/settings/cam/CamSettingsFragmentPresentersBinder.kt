/*
 * Lets Moxy attach the presenter to CamSettingsFragment. It declares one field named "presenter",
 * gets the instance from the fragment's providePresenter, and on bind casts it to
 * CamSettingsPresenter and stores it.
 */
package info.zalvirex.app_common.presentation.settings.cam

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CamSettingsFragment$$PresentersBinder`: moxy.PresenterBinder<CamSettingsFragment>() {
    override fun getPresenterFields() = arrayListOf<PresenterField<in CamSettingsFragment>>(PresenterBinder())
    inner class PresenterBinder: PresenterField<CamSettingsFragment>("presenter",
        null, CamSettingsPresenter::class.java) {
        override fun bind(target: CamSettingsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CamSettingsPresenter
        }

        override fun providePresenter(target: CamSettingsFragment) = target.providePresenter()
    }
}
