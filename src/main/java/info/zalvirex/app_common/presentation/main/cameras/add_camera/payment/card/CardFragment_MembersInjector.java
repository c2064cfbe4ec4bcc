/*
 * Injects a CardFragment by passing the Android injector dispatcher to the base-fragment helper
 * and then placing a CardPresenter in the fragment's presenter field. Both values are pulled from
 * providers each time injectMembers runs, and create is the static entry point that wraps the
 * constructor.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CardPresenter> presenterProvider;

  public CardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CardPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CardPresenter> presenterProvider) {
    return new CardFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardFragment instance) {
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the base-class step, so subclass members are set last, matching supertype-first
    // injection order.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CardFragment instance, CardPresenter presenter) {
    // Plain field write with no checks; the field cannot be private because it is assigned from
    // outside the fragment class.
    instance.presenter = presenter;
  }
}
