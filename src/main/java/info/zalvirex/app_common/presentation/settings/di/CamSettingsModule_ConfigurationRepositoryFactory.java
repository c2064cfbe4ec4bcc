/*
 * Supplies the IConfigurationRepository binding by delegating to
 * CamSettingsModule.configurationRepository with an ICameraRestApi taken from a provider. get
 * fetches the REST API and passes it, with the module, to the static configurationRepository,
 * which checks the result. The constructor and create only store the module and the provider.
 */
package info.zalvirex.app_common.presentation.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.ICameraRestApi;
import info.zalvirex.app_domain.cameras.configuration.IConfigurationRepository;

import javax.inject.Provider;

public final class CamSettingsModule_ConfigurationRepositoryFactory implements Factory<IConfigurationRepository> {
  private final CamSettingsModule module;

  private final Provider<ICameraRestApi> restApiProvider;

  public CamSettingsModule_ConfigurationRepositoryFactory(CamSettingsModule module,
      Provider<ICameraRestApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public IConfigurationRepository get() {
    return configurationRepository(
        module, restApiProvider.get());
  }

  public static CamSettingsModule_ConfigurationRepositoryFactory create(CamSettingsModule module,
      Provider<ICameraRestApi> restApiProvider) {
    return new CamSettingsModule_ConfigurationRepositoryFactory(module, restApiProvider);
  }

  public static IConfigurationRepository configurationRepository(CamSettingsModule instance,
      ICameraRestApi restApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing repository fails here and not later at first use by a dependent.
    return Preconditions.checkNotNullFromProvides(instance.configurationRepository(restApi));
  }
}
