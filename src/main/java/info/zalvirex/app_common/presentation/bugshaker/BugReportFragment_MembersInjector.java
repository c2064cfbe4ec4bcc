/*
 * Fills the two injectable fields of a BugReportFragment: the Android injector it inherits from
 * ABaseFragment and its BugReportPresenter. Both values are taken from Providers at the moment
 * injectMembers runs. The inherited field goes through ABaseFragment_MembersInjector's static
 * helper, which the GLAddressesFragment injector also uses.
 */
package info.zalvirex.app_common.presentation.bugshaker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class BugReportFragment_MembersInjector implements MembersInjector<BugReportFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BugReportPresenter> presenterProvider;

  public BugReportFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BugReportPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BugReportFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BugReportPresenter> presenterProvider) {
    return new BugReportFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BugReportFragment instance) {
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the base-class injection, so the Android injector is already in place when the
    // presenter field is set.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      BugReportFragment instance, BugReportPresenter presenter) {
    // Assigns the field directly, which requires presenter to be non-private and reachable from
    // this package.
    instance.presenter = presenter;
  }
}
