/*
 * Lets Moxy fill the fragment's presenter field: getPresenterFields returns one field binder,
 * which asks the fragment for the presenter through providePresenter and then assigns that
 * presenter back to the field.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.archive

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ArchivePlayerFragment$$PresentersBinder` : moxy.PresenterBinder<ArchivePlayerFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<in ArchivePlayerFragment>> {
    return mutableListOf(PresenterBinder())
  }

  inner class PresenterBinder :
      PresenterField<ArchivePlayerFragment>("presenter", null,
      ArchiveCameraPresenter::class.java) {

    override fun bind(target: ArchivePlayerFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if Moxy hands over any presenter other than
      // ArchiveCameraPresenter.
      target.presenter = presenter as ArchiveCameraPresenter
    }
    override fun providePresenter(target: ArchivePlayerFragment): MvpPresenter<*> =
        target.providePresenter()
  }
}
