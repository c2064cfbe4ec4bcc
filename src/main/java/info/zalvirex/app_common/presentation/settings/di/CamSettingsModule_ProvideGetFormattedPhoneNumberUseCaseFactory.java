/*
 * Supplies GetFormattedPhoneNumberUseCase from CamSettingsModule. The module method takes no
 * arguments, so the factory holds only the module. get and the static
 * provideGetFormattedPhoneNumberUseCase both end in the module call followed by a non-null check.
 */
package info.zalvirex.app_common.presentation.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.user.interactor.GetFormattedPhoneNumberUseCase;

public final class CamSettingsModule_ProvideGetFormattedPhoneNumberUseCaseFactory implements Factory<GetFormattedPhoneNumberUseCase> {
  private final CamSettingsModule module;

  public CamSettingsModule_ProvideGetFormattedPhoneNumberUseCaseFactory(CamSettingsModule module) {
    this.module = module;
  }

  @Override
  public GetFormattedPhoneNumberUseCase get() {
    return provideGetFormattedPhoneNumberUseCase(module);
  }

  public static CamSettingsModule_ProvideGetFormattedPhoneNumberUseCaseFactory create(
      CamSettingsModule module) {
    return new CamSettingsModule_ProvideGetFormattedPhoneNumberUseCaseFactory(module);
  }

  public static GetFormattedPhoneNumberUseCase provideGetFormattedPhoneNumberUseCase(
      CamSettingsModule instance) {
    // A null return from the module method throws a NullPointerException here, so callers never
    // receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFormattedPhoneNumberUseCase());
  }
}
