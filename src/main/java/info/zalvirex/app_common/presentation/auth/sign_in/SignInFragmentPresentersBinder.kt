/*
 * Hands SignInFragment's one presenter field to Moxy. The field named presenter gets its instance
 * from the fragment's providePresenter, which returns the injected presenter, and bind writes the
 * instance Moxy keeps back into the fragment.
 */
package info.zalvirex.app_common.presentation.auth.sign_in

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SignInFragment$$PresentersBinder` : moxy.PresenterBinder<SignInFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SignInFragment>> {
        val presenters = ArrayList<PresenterField<in SignInFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<SignInFragment>(
        "presenter",
        null,
        SignInPresenter::class.java
    ) {

        override fun bind(target: SignInFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SignInPresenter
        }

        override fun providePresenter(delegateTarget: SignInFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
