/*
 * Supplies GetCameraTimezonesUseCase by calling CamSettingsModule.provideGetCameraTimezonesUseCase
 * with a GetFormattedTimezoneUseCase fetched from its provider. A request therefore runs from get
 * to the formatted-timezone provider, then to the module method, then to a null check on its
 * result. The module and provider are stored at construction and nothing is resolved until get is
 * called, so each get asks the provider again.
 */
package info.zalvirex.app_common.presentation.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.cameras.interactor.GetCameraTimezonesUseCase;
import info.zalvirex.app_domain.cameras.interactor.GetFormattedTimezoneUseCase;

import javax.inject.Provider;

public final class CamSettingsModule_ProvideGetCameraTimezonesUseCaseFactory implements Factory<GetCameraTimezonesUseCase> {
  private final CamSettingsModule module;

  private final Provider<GetFormattedTimezoneUseCase> getFormattedTimezoneUseCaseProvider;

  public CamSettingsModule_ProvideGetCameraTimezonesUseCaseFactory(CamSettingsModule module,
      Provider<GetFormattedTimezoneUseCase> getFormattedTimezoneUseCaseProvider) {
    this.module = module;
    this.getFormattedTimezoneUseCaseProvider = getFormattedTimezoneUseCaseProvider;
  }

  @Override
  public GetCameraTimezonesUseCase get() {
    return provideGetCameraTimezonesUseCase(
        module, getFormattedTimezoneUseCaseProvider.get());
  }

  public static CamSettingsModule_ProvideGetCameraTimezonesUseCaseFactory create(
      CamSettingsModule module,
      Provider<GetFormattedTimezoneUseCase> getFormattedTimezoneUseCaseProvider) {
    return new CamSettingsModule_ProvideGetCameraTimezonesUseCaseFactory(module, getFormattedTimezoneUseCaseProvider);
  }

  public static GetCameraTimezonesUseCase provideGetCameraTimezonesUseCase(CamSettingsModule instance,
      GetFormattedTimezoneUseCase getFormattedTimezoneUseCase) {
    // A null from the module method raises a NullPointerException here instead of being handed on
    // to whatever depends on the timezone use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCameraTimezonesUseCase(getFormattedTimezoneUseCase));
  }
}
