/*
 * Sets the DispatchingAndroidInjector on an ABaseFragment. The static injectAndroidInjector is
 * also called by the GLAddressesFragment and BugReportFragment injectors, so changes to it affect
 * those fragments as well.
 */
package info.zalvirex.app_common.presentation.common.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ABaseFragment_MembersInjector implements MembersInjector<ABaseFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ABaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<ABaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new ABaseFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(ABaseFragment instance) {
    // Reads the provider once for each fragment injected and delegates the assignment to the
    // static helper.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(
      ABaseFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    // Writes the field directly, so androidInjector must be non-private and reachable from this
    // package.
    instance.androidInjector = androidInjector;
  }
}
