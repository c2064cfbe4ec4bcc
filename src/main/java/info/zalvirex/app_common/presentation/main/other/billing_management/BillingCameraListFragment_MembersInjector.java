/*
 * Injects BillingCameraListFragment instances. injectMembers takes one value from each held
 * provider: the dispatching Android injector, which ABaseFragment_MembersInjector stores in the
 * inherited field, and a BillingCameraListPresenter, stored by injectPresenter. Calling
 * injectMembers twice asks both providers again and overwrites both fields.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class BillingCameraListFragment_MembersInjector implements MembersInjector<BillingCameraListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BillingCameraListPresenter> presenterProvider;

  public BillingCameraListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BillingCameraListPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillingCameraListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BillingCameraListPresenter> presenterProvider) {
    return new BillingCameraListFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BillingCameraListFragment instance) {
    // The base class's field is set first, so the subclass field is written after the inherited
    // state is in place.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      BillingCameraListFragment instance, BillingCameraListPresenter presenter) {
    // Direct assignment that performs no check, so presenter must not be private and a null from
    // the provider is kept.
    instance.presenter = presenter;
  }
}
