/*
 * Connects GroupsFragment's presenter field to Moxy: its one PresenterField gets the presenter
 * from providePresenter() and assigns it back to the fragment.
 */
package info.zalvirex.app_common.presentation.groups

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `GroupsFragment$$PresentersBinder` : moxy.PresenterBinder<GroupsFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in GroupsFragment>> =
      mutableListOf(PresenterBinder())

  public inner class PresenterBinder : PresenterField<GroupsFragment>(
      "presenter",
      null,
      GroupsPresenter::class.java) {
    override fun bind(target: GroupsFragment, presenter: MvpPresenter<*>) {
      // The cast succeeds only if the presenter given is the GroupsPresenter made for this field.
      target.presenter = presenter as GroupsPresenter
    }

    override fun providePresenter(delegateTarget: GroupsFragment): MvpPresenter<*> =
        delegateTarget.providePresenter()
  }
}
