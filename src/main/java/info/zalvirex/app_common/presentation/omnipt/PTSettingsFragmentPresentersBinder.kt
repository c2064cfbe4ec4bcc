/*
 * Registers the fragment's one presenter field with Moxy: getPresenterFields returns a single
 * PresenterBinder. Its providePresenter asks the fragment to build the presenter, and its bind
 * stores the result in target.presenter.
 */
package info.zalvirex.app_common.presentation.omnipt

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Links the fragment's presenter field to Moxy: Moxy asks the fragment for the presenter, then
 * assigns it back to the field.
 */
class `PTSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<PTSettingsFragment>() {

    /**
     * Each call builds a new list holding one field, so a second presenter field would need a
     * second binder added here.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in PTSettingsFragment>> {
        val list: MutableList<PresenterField<in PTSettingsFragment>> = mutableListOf()
        list.add(PresenterBinder())

        return list
    }

    inner class PresenterBinder : PresenterField<PTSettingsFragment>(
        "presenter",
        null,
        PTSettingsPresenter::class.java
    ) {

        override fun bind(
            target: PTSettingsFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast assumes Moxy only hands over the presenter built by providePresenter for
            // this field.
            target.presenter = presenter as PTSettingsPresenter
        }

        override fun providePresenter(delegateTarget: PTSettingsFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
