/*
 * Injects a MenuFragment after it has been created. On each injectMembers call the Android
 * injector is read from its provider and set through ABaseFragment_MembersInjector. Then a
 * presenter is read from the other provider and assigned to the fragment's presenter field.
 */
package info.zalvirex.app_common.presentation.main.other;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MenuPresenter> presenterProvider;

  public MenuFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MenuPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MenuPresenter> presenterProvider) {
    return new MenuFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // The base fragment's injector is set first, then the field declared on MenuFragment itself.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MenuFragment instance, MenuPresenter presenter) {
    // Static, so a caller can set the presenter without building an injector. The assignment needs
    // presenter to be reachable from this package.
    instance.presenter = presenter;
  }
}
