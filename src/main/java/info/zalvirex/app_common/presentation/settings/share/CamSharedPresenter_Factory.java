/*
 * Builds a CamSharedPresenter on demand. get() takes a camera repository from the stored provider
 * and passes it to newInstance, which calls the presenter's one-argument constructor.
 */
package info.zalvirex.app_common.presentation.settings.share;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;

import javax.inject.Provider;

public final class CamSharedPresenter_Factory implements Factory<CamSharedPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  public CamSharedPresenter_Factory(Provider<ICameraRepository> cameraRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public CamSharedPresenter get() {
    // newInstance uses new, so each get() call returns a distinct presenter. Any sharing must come
    // from scoping around this factory.
    return newInstance(cameraRepositoryProvider.get());
  }

  /**
   * Only wraps the provider. No repository is fetched until get() runs.
   */
  public static CamSharedPresenter_Factory create(
      Provider<ICameraRepository> cameraRepositoryProvider) {
    return new CamSharedPresenter_Factory(cameraRepositoryProvider);
  }

  /** Proxies {@link CamSharedPresenter#CamSharedPresenter(ICameraRepository)}. */
  public static CamSharedPresenter newInstance(
      ICameraRepository cameraRepository) {
    return new CamSharedPresenter(cameraRepository);
  }
}
