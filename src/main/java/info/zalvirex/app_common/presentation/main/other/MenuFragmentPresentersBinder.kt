/*
 * Connects MenuFragment's presenter property to Moxy through a single PresenterField. Its
 * providePresenter asks the fragment for the injected instance, and bind writes the presenter Moxy
 * holds back into the fragment's field, cast to MenuPresenter.
 */
package info.zalvirex.app_common.presentation.main.other

import moxy.MvpPresenter
import moxy.presenter.PresenterField

@Suppress("Unused")
class `MenuFragment$$PresentersBinder` : moxy.PresenterBinder<MenuFragment>() {
    override fun getPresenterFields(): List<PresenterField<in MenuFragment>> =
        arrayListOf<PresenterField<in MenuFragment>>().apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder :
        PresenterField<MenuFragment>("presenter", null, MenuPresenter::class.java) {
        override fun bind(fragment: MenuFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as MenuPresenter
        }

        override fun providePresenter(fragment: MenuFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
