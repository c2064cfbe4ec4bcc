/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields returns a single
 * PresenterField named "presenter". Its providePresenter delegates to the fragment's own
 * providePresenter, which hands back the injected instance. bind then writes the presenter Moxy
 * supplies into that field.
 */
package info.zalvirex.app_common.presentation.settings

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Связывает поле presenter фрагмента CamSettingsFlowFragment с Moxy.
 **/
class `CamSettingsFlowFragment$$PresentersBinder` : moxy.PresenterBinder<CamSettingsFlowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CamSettingsFlowFragment>> {
        // A new one-element list is built on every call.
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<CamSettingsFlowFragment>(
        "presenter", null, CamSettingsPresenter::class.java
    ) {
        override fun bind(
            target: CamSettingsFlowFragment, presenter: MvpPresenter<*>
        ) {
            // The cast requires that the presenter supplied for this field is a
            // CamSettingsPresenter.
            target.presenter = presenter as CamSettingsPresenter
        }

        override fun providePresenter(delegated: CamSettingsFlowFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
