/*
 * Fills a PaymentCardListFragment's dependencies after the fragment has been constructed. Two
 * providers are held, and injectMembers pulls one value from each per call: first the Android
 * injector for the base fragment, then the list presenter. Whether a call gets a fresh presenter
 * or a shared one depends on the provider passed to create.
 */
package info.zalvirex.app_common.presentation.main.other.payment_cards;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class PaymentCardListFragment_MembersInjector implements MembersInjector<PaymentCardListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PaymentCardListPresenter> presenterProvider;

  public PaymentCardListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentCardListPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentCardListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentCardListPresenter> presenterProvider) {
    return new PaymentCardListFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentCardListFragment instance) {
    // The base-fragment helper sets the injector first; the presenter assignment below does not
    // depend on it, but the two calls always run in this order.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentCardListFragment instance,
      PaymentCardListPresenter presenter) {
    // The field is written directly, so it cannot be private, and a second injectMembers call
    // replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
