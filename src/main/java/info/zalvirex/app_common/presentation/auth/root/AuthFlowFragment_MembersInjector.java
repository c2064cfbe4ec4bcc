/*
 * Injects an AuthFlowFragment's fields: the Android injector is set through the base-fragment
 * injector, then the presenter is assigned directly. Each injection reads both providers again, so
 * whether the fragment gets a shared or a new presenter depends on the provider.
 */
package info.zalvirex.app_common.presentation.auth.root;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class AuthFlowFragment_MembersInjector implements MembersInjector<AuthFlowFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthFlowPresenter> presenterProvider;

  public AuthFlowFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthFlowPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthFlowFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthFlowPresenter> presenterProvider) {
    return new AuthFlowFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthFlowFragment instance) {
    // Delegates to the base fragment's injector for the field that class declares.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AuthFlowFragment instance, AuthFlowPresenter presenter) {
    // A direct field write; the presenter field must be accessible from this package.
    instance.presenter = presenter;
  }
}
