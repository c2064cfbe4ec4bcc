/*
 * Fills the injectable fields of a tariff-list fragment. injectMembers takes a
 * DispatchingAndroidInjector from its provider and hands it to the base-fragment injector, then
 * takes a presenter and stores it in the fragment. The providers are kept and queried on every
 * call, so each injection receives whatever the providers return at that moment.
 */
package info.zalvirex.app_common.presentation.tariff.list;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class TariffListFragment_MembersInjector implements MembersInjector<TariffListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TariffListPresenter> presenterProvider;

  public TariffListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TariffListPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TariffListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TariffListPresenter> presenterProvider) {
    return new TariffListFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TariffListFragment instance) {
    // Base-class members are set first, so the fragment's own presenter field is filled only after
    // its ABaseFragment part has its injector.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a component can set the presenter directly without building this injector. It
   * assigns the field as given, with no null check, and relies on the field being visible from
   * this package.
   */
  public static void injectPresenter(TariffListFragment instance, TariffListPresenter presenter) {
    instance.presenter = presenter;
  }
}
