/*
 * Fills the fields of a StatusCameraBillingFragment that has already been built. For each
 * injectMembers call, the dispatching Android injector from the first provider is set through
 * ABaseFragment_MembersInjector. A StatusCameraBillingPresenter from the second provider is then
 * written into the fragment's presenter field.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management.status_change;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class StatusCameraBillingFragment_MembersInjector implements MembersInjector<StatusCameraBillingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StatusCameraBillingPresenter> presenterProvider;

  public StatusCameraBillingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StatusCameraBillingPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StatusCameraBillingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StatusCameraBillingPresenter> presenterProvider) {
    return new StatusCameraBillingFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StatusCameraBillingFragment instance) {
    // The order is inherited field first, then the field declared by this fragment class.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      StatusCameraBillingFragment instance, StatusCameraBillingPresenter presenter) {
    // Writes the field directly, so presenter must be visible to this package. Because the method
    // is static, a presenter can be set without an injector instance or any provider.
    instance.presenter = presenter;
  }
}
