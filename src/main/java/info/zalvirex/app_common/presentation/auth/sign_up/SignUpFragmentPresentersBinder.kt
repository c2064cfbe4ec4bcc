/*
 * Tells Moxy that SignUpFragment has one presenter field, named presenter, of type
 * SignUpPresenter. Moxy obtains the instance through the fragment's providePresenter, and bind
 * writes the instance Moxy keeps back into that field.
 */
package info.zalvirex.app_common.presentation.auth.sign_up

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SignUpFragment$$PresentersBinder` : moxy.PresenterBinder<SignUpFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SignUpFragment>> {
        val presenterBinders = ArrayList<PresenterField<in SignUpFragment>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<SignUpFragment>(
        "presenter",
        null,
        SignUpPresenter::class.java
    ) {
        override fun bind(fragment: SignUpFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as SignUpPresenter
        }

        /**
         * Delegates to the fragment, so Moxy starts from the injected instance.
         */
        override fun providePresenter(fragment: SignUpFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
