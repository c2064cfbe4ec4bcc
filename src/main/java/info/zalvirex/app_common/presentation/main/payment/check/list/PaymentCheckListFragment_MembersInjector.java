/*
 * Fills the injectable fields of a PaymentCheckListFragment under Dagger's MembersInjector
 * contract, holding one provider for the Android injector and one for the presenter. Each
 * injectMembers call resolves both, passes the injector to the base-fragment injector and writes
 * the presenter field.
 */
package info.zalvirex.app_common.presentation.main.payment.check.list;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class PaymentCheckListFragment_MembersInjector implements MembersInjector<PaymentCheckListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PaymentCheckListPresenter> presenterProvider;

  public PaymentCheckListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentCheckListPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentCheckListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentCheckListPresenter> presenterProvider) {
    return new PaymentCheckListFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentCheckListFragment instance) {
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a static, direct field write, so the presenter field must be accessible from this
   * package and cannot be private. It can also be called on its own to set just the presenter.
   */
  public static void injectPresenter(PaymentCheckListFragment instance,
      PaymentCheckListPresenter presenter) {
    instance.presenter = presenter;
  }
}
