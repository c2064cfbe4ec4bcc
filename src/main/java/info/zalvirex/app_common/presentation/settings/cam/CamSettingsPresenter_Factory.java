/*
 * Builds this package's CamSettingsPresenter from four repository providers covering cameras,
 * billing, configuration and user. The constructor and create only store the providers. On get(),
 * one value is fetched from each provider and the four are passed to newInstance, which forwards
 * them to the presenter's constructor. The same order is used everywhere: camera, billing,
 * configuration, user.
 */
package info.zalvirex.app_common.presentation.settings.cam;

import dagger.internal.Factory;

import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.cameras.configuration.IConfigurationRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class CamSettingsPresenter_Factory implements Factory<CamSettingsPresenter> {
  /**
   * This provider and the three below are kept unresolved, so no repository is requested until
   * get() is called.
   */
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  private final Provider<IBillingRepository> billingRepositoryProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public CamSettingsPresenter_Factory(
      Provider<ICameraRepository> cameraRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CamSettingsPresenter get() {
    // Arguments are evaluated left to right, so the camera, billing, configuration and user
    // providers are queried in that order. Every call constructs a new presenter.
    return newInstance(
        cameraRepositoryProvider.get(),
        billingRepositoryProvider.get(),
        configurationRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * This is a static shortcut for the constructor. It takes the four providers in the same order
   * and performs no checks on them.
   */
  public static CamSettingsPresenter_Factory create(
      Provider<ICameraRepository> cameraRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new CamSettingsPresenter_Factory(
        cameraRepositoryProvider,
        billingRepositoryProvider,
        configurationRepositoryProvider,
        userRepositoryProvider);
  }

  /**
   * The parameters are matched to the constructor by position. Because all four types differ,
   * passing them in the wrong order fails to compile.
   */
  public static CamSettingsPresenter newInstance(
      ICameraRepository cameraRepository,
      IBillingRepository billingRepository,
      IConfigurationRepository configurationRepository,
      IUserRepository userRepository) {
    return new CamSettingsPresenter(
        cameraRepository,
        billingRepository,
        configurationRepository,
        userRepository);
  }
}
