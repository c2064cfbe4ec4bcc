/*
 * Builds ConfigParameterPresenter instances by pulling an IConfigurationRepository from a provider
 * on each get call and passing it to the constructor through newInstance. create only wraps the
 * provider. newInstance lets a caller that already holds a repository build a presenter without
 * going through a provider.
 */
package info.zalvirex.app_common.presentation.settings.config;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.configuration.IConfigurationRepository;

import javax.inject.Provider;

public final class ConfigParameterPresenter_Factory implements Factory<ConfigParameterPresenter> {
  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  public ConfigParameterPresenter_Factory(
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public ConfigParameterPresenter get() {
    // Because newInstance always calls the constructor, every get returns a new presenter, even if
    // the provider hands back the same repository.
    return newInstance(configurationRepositoryProvider.get());
  }

  public static ConfigParameterPresenter_Factory create(
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    return new ConfigParameterPresenter_Factory(configurationRepositoryProvider);
  }

  public static ConfigParameterPresenter newInstance(
      IConfigurationRepository configurationRepository) {
    return new ConfigParameterPresenter(configurationRepository);
  }
}
