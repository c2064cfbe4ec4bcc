/*
 * Supplies a MainFlowFragment with its dependencies for Dagger once the fragment exists. The
 * Android injector field belongs to the base fragment and is set by ABaseFragment_MembersInjector;
 * the presenter field belongs to this fragment. The two providers are stored at construction.
 * injectMembers asks each provider once per call and writes both fields.
 */
package info.zalvirex.app_common.presentation.main;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class MainFlowFragment_MembersInjector implements MembersInjector<MainFlowFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainFlowPresenter> presenterProvider;

  public MainFlowFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainFlowPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainFlowFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainFlowPresenter> presenterProvider) {
    return new MainFlowFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainFlowFragment instance) {
    // The inherited field is filled before the fragment's own presenter, so base-class injection
    // comes before subclass injection.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The presenter is assigned straight into the field with no null check. The field must therefore
   * be visible within this package.
   */
  public static void injectPresenter(MainFlowFragment instance, MainFlowPresenter presenter) {
    instance.presenter = presenter;
  }
}
