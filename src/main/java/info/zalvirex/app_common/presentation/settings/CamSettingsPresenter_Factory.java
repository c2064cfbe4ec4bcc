/*
 * Supplies instances of this package's CamSettingsPresenter for injection. get() fetches an
 * ICameraRepository from the stored provider and passes it to newInstance, which calls the
 * presenter's constructor.
 */
package info.zalvirex.app_common.presentation.settings;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;

import javax.inject.Provider;

public final class CamSettingsPresenter_Factory implements Factory<CamSettingsPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  public CamSettingsPresenter_Factory(Provider<ICameraRepository> cameraRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public CamSettingsPresenter get() {
    // Every call queries the provider again and constructs a separate presenter; the factory keeps
    // no instance.
    return newInstance(cameraRepositoryProvider.get());
  }

  public static CamSettingsPresenter_Factory create(Provider<ICameraRepository> cameraRepositoryProvider) {
    return new CamSettingsPresenter_Factory(cameraRepositoryProvider);
  }

  public static CamSettingsPresenter newInstance(ICameraRepository cameraRepository) {
    return new CamSettingsPresenter(cameraRepository);
  }
}
