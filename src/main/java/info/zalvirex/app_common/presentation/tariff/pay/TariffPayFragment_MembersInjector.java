/*
 * Fills the injectable fields of a tariff-pay fragment. injectMembers first passes a
 * DispatchingAndroidInjector to the base-fragment injector, then stores a TariffPayPresenter in
 * the fragment. Both values are fetched from their providers on each call rather than once at
 * construction.
 */
package info.zalvirex.app_common.presentation.tariff.pay;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class TariffPayFragment_MembersInjector implements MembersInjector<TariffPayFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TariffPayPresenter> presenterProvider;

  public TariffPayFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TariffPayPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TariffPayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TariffPayPresenter> presenterProvider) {
    return new TariffPayFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TariffPayFragment instance) {
    // The ABaseFragment field is filled before the subclass field, keeping superclass-first
    // injection order.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static setter usable without an injector instance; it writes the package-visible presenter
   * field directly and does not reject null.
   */
  public static void injectPresenter(TariffPayFragment instance, TariffPayPresenter presenter) {
    instance.presenter = presenter;
  }
}
