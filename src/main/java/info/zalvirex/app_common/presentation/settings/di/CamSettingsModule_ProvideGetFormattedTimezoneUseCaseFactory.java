/*
 * Supplies GetFormattedTimezoneUseCase from CamSettingsModule with no other dependencies. It is
 * the same type that the camera-timezones factory takes through its provider. get delegates to the
 * static provideGetFormattedTimezoneUseCase, which calls the module and checks the result.
 */
package info.zalvirex.app_common.presentation.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.cameras.interactor.GetFormattedTimezoneUseCase;

public final class CamSettingsModule_ProvideGetFormattedTimezoneUseCaseFactory implements Factory<GetFormattedTimezoneUseCase> {
  private final CamSettingsModule module;

  public CamSettingsModule_ProvideGetFormattedTimezoneUseCaseFactory(CamSettingsModule module) {
    this.module = module;
  }

  @Override
  public GetFormattedTimezoneUseCase get() {
    return provideGetFormattedTimezoneUseCase(module);
  }

  public static CamSettingsModule_ProvideGetFormattedTimezoneUseCaseFactory create(
      CamSettingsModule module) {
    return new CamSettingsModule_ProvideGetFormattedTimezoneUseCaseFactory(module);
  }

  public static GetFormattedTimezoneUseCase provideGetFormattedTimezoneUseCase(
      CamSettingsModule instance) {
    // A null from the module method throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFormattedTimezoneUseCase());
  }
}
