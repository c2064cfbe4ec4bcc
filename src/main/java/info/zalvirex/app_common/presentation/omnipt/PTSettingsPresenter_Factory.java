/*
 * Supplies PTSettingsPresenter objects for injection. get() obtains an ICameraRepository from the
 * stored provider and forwards it to newInstance, which constructs the presenter with it.
 */
package info.zalvirex.app_common.presentation.omnipt;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;

import javax.inject.Provider;

public final class PTSettingsPresenter_Factory implements Factory<PTSettingsPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  public PTSettingsPresenter_Factory(Provider<ICameraRepository> cameraRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public PTSettingsPresenter get() {
    // A new presenter is built on every call, and the repository provider is asked again each
    // time; nothing is cached here.
    return newInstance(cameraRepositoryProvider.get());
  }

  public static PTSettingsPresenter_Factory create(Provider<ICameraRepository> cameraRepositoryProvider) {
    return new PTSettingsPresenter_Factory(cameraRepositoryProvider);
  }

  public static PTSettingsPresenter newInstance(ICameraRepository cameraRepository) {
    return new PTSettingsPresenter(cameraRepository);
  }
}
