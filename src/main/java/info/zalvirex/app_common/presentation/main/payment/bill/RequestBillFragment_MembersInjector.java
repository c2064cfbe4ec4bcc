/*
 * Fills the injectable fields of a RequestBillFragment under Dagger's MembersInjector contract.
 * Each injectMembers call pulls a value from each of its two providers. It first hands the Android
 * injector to the base-fragment injector, then assigns the presenter field directly.
 */
package info.zalvirex.app_common.presentation.main.payment.bill;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class RequestBillFragment_MembersInjector implements MembersInjector<RequestBillFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RequestBillPresenter> presenterProvider;

  public RequestBillFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequestBillPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RequestBillFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequestBillPresenter> presenterProvider) {
    return new RequestBillFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RequestBillFragment instance) {
    // The base-class field is filled before the subclass field. Calling get() on every injection
    // means the fragment receives whatever the presenter provider yields at that moment.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RequestBillFragment instance, RequestBillPresenter presenter) {
    instance.presenter = presenter;
  }
}
