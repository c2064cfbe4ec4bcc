/*
 * Sets the injectable fields of a PaymentCheckDetailFragment through Dagger's MembersInjector
 * contract. injectMembers resolves the Android injector and the presenter from their providers on
 * each call. It hands the first to the base-fragment injector and then writes the presenter field.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class PaymentCheckDetailFragment_MembersInjector implements MembersInjector<PaymentCheckDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PaymentCheckDetailPresenter> presenterProvider;

  public PaymentCheckDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentCheckDetailPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentCheckDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentCheckDetailPresenter> presenterProvider) {
    return new PaymentCheckDetailFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentCheckDetailFragment instance) {
    // The base-fragment field is filled before the subclass field. The fresh get() per call means
    // the fragment gets whatever the presenter provider returns at that moment.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentCheckDetailFragment instance,
      PaymentCheckDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
