/*
 * Connects ConfigParameterFragment to Moxy's presenter handling by describing its single presenter
 * field, named presenter, of type ConfigParameterPresenter.
 */
package info.zalvirex.app_common.presentation.settings.config

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ConfigParameterFragment$$PresentersBinder` : moxy.PresenterBinder<ConfigParameterFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ConfigParameterFragment>> {
        // Only one field is listed, so Moxy manages one presenter for this fragment.
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<ConfigParameterFragment>(
        "presenter",
        null,
        ConfigParameterPresenter::class.java
    ) {
        override fun bind(target: ConfigParameterFragment, presenter: MvpPresenter<*>) {
            // Stores the presenter Moxy hands over in the fragment's field; the cast throws if
            // another type arrives.
            target.presenter = presenter as ConfigParameterPresenter
        }

        override fun providePresenter(delegateTarget: ConfigParameterFragment): MvpPresenter<*> {
            // Creation is delegated to the fragment, which returns its injected instance.
            return delegateTarget.providePresenter()
        }
    }
}
