/*
 * Moxy binder for ProfileFragment that declares its single presenter field of type
 * ProfilePresenter. Moxy obtains the instance through providePresenter, which returns the
 * fragment's Dagger-injected presenter, and bind writes it back into that field. The field must
 * therefore be injected before Moxy binds presenters.
 */
package info.zalvirex.app_common.presentation.main.profile

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// GENERATED
class `ProfileFragment$$PresentersBinder` : moxy.PresenterBinder<ProfileFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ProfileFragment>> {
        val presenterBinder: MutableList<PresenterField<in ProfileFragment>> = ArrayList(1)
        presenterBinder.add(PresenterBinder())
        return presenterBinder
    }

    // PRESENTER FIELD
    inner class PresenterBinder : PresenterField<ProfileFragment>("presenter", null, ProfilePresenter::class.java) {
        override fun bind(fragment: ProfileFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(fragment: ProfileFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
