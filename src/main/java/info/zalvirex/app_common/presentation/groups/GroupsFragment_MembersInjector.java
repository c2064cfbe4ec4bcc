/*
 * Completes a GroupsFragment for Dagger after the object exists by filling two fields. The Android
 * injector is declared on the shared base fragment and is set through
 * ABaseFragment_MembersInjector; the presenter is the fragment's own field. Both providers are
 * fixed at construction, and every injectMembers call asks each one once for a value.
 */
package info.zalvirex.app_common.presentation.groups;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class GroupsFragment_MembersInjector implements MembersInjector<GroupsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GroupsPresenter> presenterProvider;

  public GroupsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GroupsPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GroupsPresenter> presenterProvider) {
    return new GroupsFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GroupsFragment instance) {
    // The inherited base-fragment field is filled first, then the subclass's presenter. One
    // provider lookup happens per field on every call.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter can be set without building an injector; the field must be visible to
   * this package for the direct write to compile.
   */
  public static void injectPresenter(GroupsFragment instance, GroupsPresenter presenter) {
    instance.presenter = presenter;
  }
}
