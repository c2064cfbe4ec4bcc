/*
 * Connects TariffPayFragment to Moxy: it registers one presenter field named "presenter". The
 * instance comes from the fragment's providePresenter and is then assigned back to that field.
 */
package info.zalvirex.app_common.presentation.tariff.pay

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TariffPayFragment$$PresentersBinder` : moxy.PresenterBinder<TariffPayFragment>() {
    override fun getPresenterFields() = listOf(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<TariffPayFragment>("presenter", null, TariffPayPresenter::class.java) {
        override fun bind(target: TariffPayFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy supplies a presenter of any other type.
            target.presenter = presenter as TariffPayPresenter
        }

        override fun providePresenter(delegateTarget: TariffPayFragment) = delegateTarget.providePresenter()
    }
}
