/*
 * Connects GLAddressesFragment's presenter field to Moxy. Moxy gets the instance from the
 * fragment's providePresenter, which returns the Dagger-injected presenter, and bind writes the
 * instance it keeps back into that field.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `GLAddressesFragment$$PresentersBinder` : moxy.PresenterBinder<GLAddressesFragment>() {

    override fun getPresenterFields() = listOf<PresenterField<in GLAddressesFragment>>(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<GLAddressesFragment>(
        "presenter",
        null,
        GlAddressesPresenter::class.java
    ) {
        override fun bind(target: GLAddressesFragment?, presenter: MvpPresenter<*>?) {
            target?.presenter = presenter as GlAddressesPresenter
        }

        override fun providePresenter(delegated: GLAddressesFragment?): MvpPresenter<*> {
            // A null fragment throws NullPointerException here.
            return delegated!!.providePresenter()
        }
    }
}
