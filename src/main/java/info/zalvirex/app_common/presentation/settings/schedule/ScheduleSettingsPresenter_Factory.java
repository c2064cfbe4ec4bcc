/*
 * Produces ScheduleSettingsPresenter objects from an ICameraRepository provider. get resolves the
 * repository and passes it through newInstance to the presenter constructor. create simply wraps
 * the constructor.
 */
package info.zalvirex.app_common.presentation.settings.schedule;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;

import javax.inject.Provider;

public final class ScheduleSettingsPresenter_Factory implements Factory<ScheduleSettingsPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  public ScheduleSettingsPresenter_Factory(
      Provider<ICameraRepository> cameraRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public ScheduleSettingsPresenter get() {
    // Each call queries the provider again and constructs a new presenter; no instance is cached
    // here.
    return newInstance(cameraRepositoryProvider.get());
  }

  public static ScheduleSettingsPresenter_Factory create(
      Provider<ICameraRepository> cameraRepositoryProvider) {
    return new ScheduleSettingsPresenter_Factory(cameraRepositoryProvider);
  }

  public static ScheduleSettingsPresenter newInstance(ICameraRepository cameraRepository) {
    return new ScheduleSettingsPresenter(cameraRepository);
  }
}
