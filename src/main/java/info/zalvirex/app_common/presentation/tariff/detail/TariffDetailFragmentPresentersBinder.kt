/*
 * Binds the fragment's presenter for Moxy through one PresenterField named "presenter" that has a
 * null tag.
 */
package info.zalvirex.app_common.presentation.tariff.detail

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Класс дублирует MvpBinder который генерируется аннотационным процессором.
 */
class `TariffDetailFragment$$PresentersBinder` : moxy.PresenterBinder<TariffDetailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TariffDetailFragment>> =
        arrayListOf(PresenterBinder())

    inner class PresenterBinder :
        PresenterField<TariffDetailFragment>("presenter", null, TariffDetailPresenter::class.java) {

        override fun bind(fragment: TariffDetailFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes any presenter other than a TariffDetailPresenter.
            fragment.presenter = presenter as TariffDetailPresenter
        }

        override fun providePresenter(fragment: TariffDetailFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }
}
