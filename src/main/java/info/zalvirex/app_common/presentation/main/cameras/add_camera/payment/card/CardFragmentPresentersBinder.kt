/*
 * Tells Moxy that CardFragment has one presenter field, named "presenter". Moxy gets the instance
 * from the fragment's providePresenter, which returns the injected presenter. It then writes that
 * instance back into the presenter property with a cast.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CardFragment$$PresentersBinder` : moxy.PresenterBinder<CardFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in CardFragment>>  = mutableListOf<PresenterField<in CardFragment>>().also {
    it += PresenterBinder()
  }

  inner class PresenterBinder : PresenterField<CardFragment>("presenter", null,
      CardPresenter::class.java
  ) {
    override fun bind(target: CardFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as CardPresenter
    }

    override fun providePresenter(target: CardFragment): MvpPresenter<*> = target.providePresenter()
  }
}
