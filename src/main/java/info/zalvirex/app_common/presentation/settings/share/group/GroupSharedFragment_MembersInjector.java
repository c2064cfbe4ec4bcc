/*
 * Fills the injectable fields of a GroupSharedFragment. It holds an Android injector provider and
 * a GroupSharedPresenter provider. On each injectMembers call it takes a value from both, hands
 * the injector to the base-fragment injector, then writes the presenter through injectPresenter.
 */
package info.zalvirex.app_common.presentation.settings.share.group;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class GroupSharedFragment_MembersInjector implements MembersInjector<GroupSharedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GroupSharedPresenter> presenterProvider;

  public GroupSharedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GroupSharedPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupSharedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GroupSharedPresenter> presenterProvider) {
    return new GroupSharedFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GroupSharedFragment instance) {
    // The base-fragment field is set first, then the presenter. Both providers are queried again
    // on each call, so repeated injection can yield a new presenter if the provider is unscoped.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and public so the presenter field can be set without an injector instance. The value is
   * assigned directly, null included.
   */
  public static void injectPresenter(GroupSharedFragment instance, GroupSharedPresenter presenter) {
    instance.presenter = presenter;
  }
}
