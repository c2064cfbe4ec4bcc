/*
 * Fills the injected fields of a RestorePasswordFragment: injectMembers sets the Android injector
 * through the base-fragment injector, then assigns the presenter. Both values come from providers
 * that are read again at each injection, and create wraps the two providers into an injector.
 */
package info.zalvirex.app_common.presentation.auth.restore_password;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class RestorePasswordFragment_MembersInjector implements MembersInjector<RestorePasswordFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RestorePasswordPresenter> presenterProvider;

  public RestorePasswordFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RestorePasswordPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RestorePasswordFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RestorePasswordPresenter> presenterProvider) {
    return new RestorePasswordFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RestorePasswordFragment instance) {
    // The Android injector field belongs to the base fragment, so its own injector sets it.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RestorePasswordFragment instance,
      RestorePasswordPresenter presenter) {
    // A direct field write, so presenter must be visible from this package.
    instance.presenter = presenter;
  }
}
