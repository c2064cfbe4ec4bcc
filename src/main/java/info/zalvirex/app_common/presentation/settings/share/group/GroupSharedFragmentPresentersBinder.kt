/*
 * Tells Moxy how to reach GroupSharedFragment's presenter. The list holds one field named
 * "presenter": bind stores the instance into the fragment, and providePresenter uses the
 * fragment's own providePresenter, so the injected presenter is the one used.
 */
package info.zalvirex.app_common.presentation.settings.share.group

import moxy.MvpPresenter

// generated
class `GroupSharedFragment$$PresentersBinder` : moxy.PresenterBinder<GroupSharedFragment>() {

    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in GroupSharedFragment>> {
        val presenterBinders = mutableListOf<moxy.presenter.PresenterField<in GroupSharedFragment>>()

        val presenterBinder = PresenterBinder()
        presenterBinders.add(presenterBinder)

        return presenterBinders
    }


    inner class PresenterBinder : moxy.presenter.PresenterField<GroupSharedFragment>("presenter",null,GroupSharedPresenter::class.java) {
        override fun bind(target: GroupSharedFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy supplies a presenter of another type.
            target.presenter = presenter as GroupSharedPresenter
        }

        override fun providePresenter(delegateTarget: GroupSharedFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
