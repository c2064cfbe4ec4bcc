/*
 * Fills the injectable fields of a TimezoneFragment. The constructor stores an Android injector
 * provider and a TimezonePresenter provider. injectMembers takes one value from each and writes
 * them into the fragment: the injector through the base-fragment injector, then the presenter
 * through injectPresenter.
 */
package info.zalvirex.app_common.presentation.settings.timezone;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class TimezoneFragment_MembersInjector implements MembersInjector<TimezoneFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TimezonePresenter> presenterProvider;

  public TimezoneFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TimezonePresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimezoneFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TimezonePresenter> presenterProvider) {
    return new TimezoneFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TimezoneFragment instance) {
    // Order matters only in that the base-fragment field is set first. Both providers are asked
    // again on each call, so the presenter may differ between injections.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and public for setting the field without an injector instance. It assigns whatever it
   * is given, including null.
   */
  public static void injectPresenter(TimezoneFragment instance, TimezonePresenter presenter) {
    instance.presenter = presenter;
  }
}
