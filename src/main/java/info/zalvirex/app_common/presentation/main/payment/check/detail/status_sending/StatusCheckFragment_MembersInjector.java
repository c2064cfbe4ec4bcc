/*
 * Injects a StatusCheckFragment through Dagger's MembersInjector contract. Each injectMembers call
 * fetches the Android injector and the presenter from the stored providers. It passes the injector
 * to the base-fragment injector and assigns the presenter field.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class StatusCheckFragment_MembersInjector implements MembersInjector<StatusCheckFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StatusCheckPresenter> presenterProvider;

  public StatusCheckFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StatusCheckPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StatusCheckFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StatusCheckPresenter> presenterProvider) {
    return new StatusCheckFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StatusCheckFragment instance) {
    // The superclass field is set first, then the subclass presenter. If the provider is
    // StatusCheckPresenter_Factory, each injection receives a new presenter, since that factory's
    // get() constructs one per call.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StatusCheckFragment instance, StatusCheckPresenter presenter) {
    instance.presenter = presenter;
  }
}
