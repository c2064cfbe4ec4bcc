/*
 * Populates a PaymentMethodFragment with the Android injector dispatcher and a
 * PaymentMethodPresenter, both resolved from providers held as final fields. The dispatcher is
 * delegated to the shared base-fragment injector helper, while the presenter is assigned directly,
 * so the fragment's presenter field must be reachable from this package.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodFragment_MembersInjector implements MembersInjector<PaymentMethodFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PaymentMethodPresenter> presenterProvider;

  public PaymentMethodFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentMethodPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentMethodFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentMethodPresenter> presenterProvider) {
    return new PaymentMethodFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentMethodFragment instance) {
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Values come from the providers on every call rather than being cached here, so repeated
    // injection can replace the presenter with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentMethodFragment instance,
      PaymentMethodPresenter presenter) {
    // No null check is made: a null presenter is stored as given, and a null instance fails with a
    // NullPointerException.
    instance.presenter = presenter;
  }
}
