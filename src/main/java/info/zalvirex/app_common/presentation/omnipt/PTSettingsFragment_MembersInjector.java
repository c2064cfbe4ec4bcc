/*
 * Fills in a PTSettingsFragment's dependencies from two stored providers. create and the
 * constructor only keep the providers, and no value is fetched until injectMembers runs. That call
 * then sets the Android injector through the base-fragment helper and the presenter through
 * injectPresenter, in that order.
 */
package info.zalvirex.app_common.presentation.omnipt;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class PTSettingsFragment_MembersInjector implements MembersInjector<PTSettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PTSettingsPresenter> presenterProvider;

  public PTSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PTSettingsPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PTSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PTSettingsPresenter> presenterProvider) {
    return new PTSettingsFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PTSettingsFragment instance) {
    // Each injectMembers call asks both providers again, so injecting the same fragment twice
    // replaces both fields with whatever the providers return then.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so callers can set the presenter directly; the plain field write needs
   * PTSettingsFragment's presenter field to be visible within this package.
   */
  public static void injectPresenter(
      PTSettingsFragment instance, PTSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
