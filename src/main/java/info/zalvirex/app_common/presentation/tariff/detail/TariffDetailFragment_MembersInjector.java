/*
 * Fills the injectable fields of a TariffDetailFragment. It holds an Android injector provider and
 * a TariffDetailPresenter provider. injectMembers takes a value from each, hands the injector to
 * the base-fragment injector, then stores the presenter through injectPresenter.
 */
package info.zalvirex.app_common.presentation.tariff.detail;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class TariffDetailFragment_MembersInjector implements MembersInjector<TariffDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TariffDetailPresenter> presenterProvider;

  public TariffDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TariffDetailPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TariffDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TariffDetailPresenter> presenterProvider) {
    return new TariffDetailFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TariffDetailFragment instance) {
    // The base-fragment field is set before the presenter. Each call runs both providers again, so
    // re-injecting the same fragment can replace its presenter.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and public so the presenter can be set directly. The value is assigned with no check,
   * so null is stored if given.
   */
  public static void injectPresenter(TariffDetailFragment instance, TariffDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
