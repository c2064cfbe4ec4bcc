/*
 * Fills the injected fields of an ArchivePlayerFragment, whose presenter is an
 * ArchiveCameraPresenter. injectMembers sets the base fragment's Android injector first and the
 * presenter second, each taken from its own Provider.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.archive;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class ArchivePlayerFragment_MembersInjector implements MembersInjector<ArchivePlayerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ArchiveCameraPresenter> presenterProvider;

  public ArchivePlayerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ArchiveCameraPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the constructor; the providers are not touched until injectMembers.
   */
  public static MembersInjector<ArchivePlayerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ArchiveCameraPresenter> presenterProvider) {
    return new ArchivePlayerFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ArchivePlayerFragment instance) {
    // Base class fields are handled by the base fragment's injector helper, which keeps this class
    // to the field declared on ArchivePlayerFragment.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write, so the presenter field must be reachable from this package.
   */
  public static void injectPresenter(ArchivePlayerFragment instance, ArchiveCameraPresenter presenter) {
    instance.presenter = presenter;
  }
}
