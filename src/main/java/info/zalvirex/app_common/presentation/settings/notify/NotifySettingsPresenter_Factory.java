/*
 * Creates NotifySettingsPresenter objects from an ICameraRepository provider. get resolves the
 * repository and hands it to newInstance, which calls the presenter constructor. create is a plain
 * wrapper around the constructor.
 */
package info.zalvirex.app_common.presentation.settings.notify;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;

import javax.inject.Provider;

public final class NotifySettingsPresenter_Factory implements Factory<NotifySettingsPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  public NotifySettingsPresenter_Factory(Provider<ICameraRepository> cameraRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public NotifySettingsPresenter get() {
    // The repository is looked up on each call, and newInstance always constructs a fresh
    // presenter.
    return newInstance(cameraRepositoryProvider.get());
  }

  public static NotifySettingsPresenter_Factory create(
      Provider<ICameraRepository> cameraRepositoryProvider) {
    return new NotifySettingsPresenter_Factory(cameraRepositoryProvider);
  }

  public static NotifySettingsPresenter newInstance(ICameraRepository cameraRepository) {
    return new NotifySettingsPresenter(cameraRepository);
  }
}
