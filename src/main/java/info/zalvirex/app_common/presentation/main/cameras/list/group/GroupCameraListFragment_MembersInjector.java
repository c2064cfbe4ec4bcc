/*
 * Fills the fields of a GroupCameraListFragment that was created elsewhere. injectMembers first
 * sets the Android injector through the base fragment's injector, then sets the presenter. Each
 * call asks both providers for a new value, so whether fragments share a presenter depends on how
 * those providers are bound.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.group;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class GroupCameraListFragment_MembersInjector implements MembersInjector<GroupCameraListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GroupCameraListPresenter> presenterProvider;

  public GroupCameraListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GroupCameraListPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupCameraListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GroupCameraListPresenter> presenterProvider) {
    return new GroupCameraListFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GroupCameraListFragment instance) {
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      GroupCameraListFragment instance, GroupCameraListPresenter presenter) {
    // This is a plain field write, so presenter must not be private, and it stays null until
    // injection runs.
    instance.presenter = presenter;
  }
}
