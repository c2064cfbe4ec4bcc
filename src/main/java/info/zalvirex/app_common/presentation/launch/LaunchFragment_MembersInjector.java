/*
 * Injects a LaunchFragment for Dagger after construction. The fragment gets an Android injector,
 * declared on its base fragment and filled through ABaseFragment_MembersInjector, and its own
 * LaunchPresenter. The two providers are fixed when the injector is created. Each injectMembers
 * call takes one value from each provider.
 */
package info.zalvirex.app_common.presentation.launch;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class LaunchFragment_MembersInjector implements MembersInjector<LaunchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LaunchPresenter> presenterProvider;

  public LaunchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LaunchPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LaunchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LaunchPresenter> presenterProvider) {
    return new LaunchFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LaunchFragment instance) {
    // The inherited base field is filled before the subclass field, so the presenter assignment
    // happens last.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter can be set without a provider. The direct write means the field is at
   * least package-visible.
   */
  public static void injectPresenter(LaunchFragment instance, LaunchPresenter presenter) {
    instance.presenter = presenter;
  }
}
