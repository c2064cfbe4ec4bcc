/*
 * Fills the fields of an EditGroupCamerasListFragment for Dagger once the fragment exists. The
 * Android injector is declared on the common base fragment and is written by
 * ABaseFragment_MembersInjector. The presenter belongs to this fragment and is written by the
 * static setter below. Each injectMembers call reads each stored provider once and passes the
 * results on in that order.
 */
package info.zalvirex.app_common.presentation.groups.edit.cams;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class EditGroupCamerasListFragment_MembersInjector implements MembersInjector<EditGroupCamerasListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EditGroupCamerasListPresenter> presenterProvider;

  public EditGroupCamerasListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EditGroupCamerasListPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditGroupCamerasListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EditGroupCamerasListPresenter> presenterProvider) {
    return new EditGroupCamerasListFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditGroupCamerasListFragment instance) {
    // The base-class field goes first, so the inherited injector is already in place when the
    // subclass's presenter is assigned.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, with no null check; the presenter field therefore has at least
   * package access.
   */
  public static void injectPresenter(EditGroupCamerasListFragment instance,
      EditGroupCamerasListPresenter presenter) {
    instance.presenter = presenter;
  }
}
