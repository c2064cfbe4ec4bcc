/*
 * Lets Moxy find and fill the fragment's presenter field: it reports that single field, asks the
 * fragment for the presenter instance, and writes the bound presenter back into the field.
 */
package info.zalvirex.app_common.presentation.tariff.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TariffListFragment$$PresentersBinder` : moxy.PresenterBinder<TariffListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TariffListFragment>> {
        val presenterFields = ArrayList<PresenterField<in TariffListFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<TariffListFragment>(
        "presenter",
        null,
        TariffListPresenter::class.java
    ) {
        override fun bind(fragment: TariffListFragment?, presenter: MvpPresenter<*>) {
            fragment!!.presenter = presenter as TariffListPresenter
        }

        /**
         * Returns the fragment's injected presenter, so injection must finish before this is
         * called; reading the lateinit field earlier throws.
         */
        override fun providePresenter(fragment: TariffListFragment) =
            fragment.providePresenter()
    }
}
