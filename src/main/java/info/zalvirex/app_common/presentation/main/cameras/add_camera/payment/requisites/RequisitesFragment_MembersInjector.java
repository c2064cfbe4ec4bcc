/*
 * Populates a RequisitesFragment: the Android injector dispatcher is passed to the base-fragment
 * helper, and a RequisitesPresenter is assigned to the fragment's presenter field. An injector is
 * created once with both providers and can then inject any number of fragments, asking the
 * providers for fresh values each time.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class RequisitesFragment_MembersInjector implements MembersInjector<RequisitesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RequisitesPresenter> presenterProvider;

  public RequisitesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequisitesPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RequisitesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequisitesPresenter> presenterProvider) {
    return new RequisitesFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RequisitesFragment instance) {
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Presenter injection follows the base-class step; the presenter obtained here is whatever the
    // provider yields now, new or shared according to its scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RequisitesFragment instance, RequisitesPresenter presenter) {
    // The field must be visible from this package for this assignment to compile.
    instance.presenter = presenter;
  }
}
