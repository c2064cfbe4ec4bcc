/*
 * Injects a NotifySettingsFragment's fields from two stored providers. create and the constructor
 * keep the providers untouched. injectMembers resolves both providers and writes the results in a
 * fixed order: the Android injector inherited from the base fragment, then the fragment's own
 * presenter. injectPresenter is static and assigns the field directly, so it can be used without
 * an injector instance.
 */
package info.zalvirex.app_common.presentation.settings.notify;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class NotifySettingsFragment_MembersInjector implements MembersInjector<NotifySettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NotifySettingsPresenter> presenterProvider;

  public NotifySettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NotifySettingsPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotifySettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NotifySettingsPresenter> presenterProvider) {
    return new NotifySettingsFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotifySettingsFragment instance) {
    // The base-fragment field goes first, so the inherited setup is in place before the subclass
    // field is assigned; each call of injectMembers queries both providers again.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotifySettingsFragment instance,
      NotifySettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
