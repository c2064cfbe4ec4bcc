/*
 * Supplies AppConfiguration by calling appConfiguration() on the held AppModule each time get()
 * runs, with no caching in this class.
 */
package info.zalvirex.vckuz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.AppConfiguration;

public final class AppModule_AppConfigurationFactory implements Factory<AppConfiguration> {
  private final AppModule module;

  public AppModule_AppConfigurationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppConfiguration get() {
    return appConfiguration(module);
  }

  public static AppModule_AppConfigurationFactory create(AppModule module) {
    return new AppModule_AppConfigurationFactory(module);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so a missing configuration
   * fails at resolution rather than later where it is used.
   */
  public static AppConfiguration appConfiguration(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.appConfiguration());
  }
}
