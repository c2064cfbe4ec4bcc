/*
 * Connects InstallationLocationFragment's presenter field to Moxy. getPresenterFields returns a
 * single PresenterField that obtains the presenter through the fragment's providePresenter. Once
 * Moxy holds the presenter, that field assigns it back to fragment.presenter.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `InstallationLocationFragment$$PresentersBinder` : moxy.PresenterBinder<InstallationLocationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in InstallationLocationFragment>> {
        val presenterFields: MutableList<PresenterField<in InstallationLocationFragment>> =
            ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder
        : PresenterField<InstallationLocationFragment>("presenter", null,
                                                       InstallationLocationPresenter::class.java) {
        public override fun bind(
        target: InstallationLocationFragment,
        presenter: MvpPresenter<*>
        ) {
            // The cast assumes Moxy passes the instance created for this field, which is an
            // InstallationLocationPresenter.
            target.presenter = presenter as InstallationLocationPresenter
        }

        // Delegating here makes the injected presenter, not a new instance, the one Moxy stores.
        public override fun providePresenter(fragment: InstallationLocationFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
