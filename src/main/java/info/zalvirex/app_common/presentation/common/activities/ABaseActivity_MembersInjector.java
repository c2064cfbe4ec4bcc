/*
 * Sets the DispatchingAndroidInjector on an ABaseActivity after construction. The value is read
 * from the Provider when injectMembers runs. The static helper lets other code set the same field
 * without creating this injector.
 */
package info.zalvirex.app_common.presentation.common.activities;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ABaseActivity_MembersInjector implements MembersInjector<ABaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ABaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<ABaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new ABaseActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(ABaseActivity instance) {
    // Resolves the provider once per activity injected and hands the value to the static helper.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(
      ABaseActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    // Assigns the field directly, so androidInjector must stay non-private and visible to this
    // package.
    instance.androidInjector = androidInjector;
  }
}
