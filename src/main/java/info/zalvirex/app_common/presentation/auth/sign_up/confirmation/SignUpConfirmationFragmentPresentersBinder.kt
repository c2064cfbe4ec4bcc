/*
 * Connects the fragment's presenter property to Moxy. getPresenterFields returns one field entry,
 * named "presenter". providePresenter takes the instance from the fragment's providePresenter, and
 * bind casts the resulting presenter and stores it back into the fragment.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.confirmation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SignUpConfirmationFragment$$PresentersBinder` : moxy.PresenterBinder<SignUpConfirmationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SignUpConfirmationFragment>> =
        arrayListOf<PresenterField<in SignUpConfirmationFragment>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<SignUpConfirmationFragment>(
        "presenter",
        null,
        SignUpConfirmationPresenter::class.java
    ) {

        override fun bind(target: SignUpConfirmationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SignUpConfirmationPresenter
        }

        override fun providePresenter(delegateTarget: SignUpConfirmationFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
