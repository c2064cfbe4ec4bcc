/*
 * Fills the injectable fields of a ConfigParameterFragment from two providers. The constructor and
 * create only store the providers; nothing is fetched until injectMembers runs. It first sets the
 * base-class Android injector through ABaseFragment_MembersInjector and then assigns the presenter
 * field. The static injectPresenter writes straight into the fragment's presenter field, so other
 * code can set the presenter on its own.
 */
package info.zalvirex.app_common.presentation.settings.config;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class ConfigParameterFragment_MembersInjector implements MembersInjector<ConfigParameterFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigParameterPresenter> presenterProvider;

  public ConfigParameterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigParameterPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfigParameterFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigParameterPresenter> presenterProvider) {
    return new ConfigParameterFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConfigParameterFragment instance) {
    // The inherited injector field is filled before the fragment's own presenter field, so the
    // base-class part of the fragment is set up first; both providers are queried at this moment,
    // not when the injector was built.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConfigParameterFragment instance,
      ConfigParameterPresenter presenter) {
    instance.presenter = presenter;
  }
}
