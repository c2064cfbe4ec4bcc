/*
 * Supplies GetArchiveBillingStatusUseCase from a CameraListModule for Dagger. The provides method
 * takes no arguments, so the factory holds only the module. get delegates to the static helper on
 * every call and stores no result.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.billing.interactor.GetArchiveBillingStatusUseCase;

public final class CameraListModule_ProvideGetArchiveBillingStatusUseCaseFactory implements Factory<GetArchiveBillingStatusUseCase> {
  private final CameraListModule module;

  public CameraListModule_ProvideGetArchiveBillingStatusUseCaseFactory(CameraListModule module) {
    this.module = module;
  }

  @Override
  public GetArchiveBillingStatusUseCase get() {
    return provideGetArchiveBillingStatusUseCase(module);
  }

  public static CameraListModule_ProvideGetArchiveBillingStatusUseCaseFactory create(
      CameraListModule module) {
    return new CameraListModule_ProvideGetArchiveBillingStatusUseCaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so no null
   * is ever injected.
   */
  public static GetArchiveBillingStatusUseCase provideGetArchiveBillingStatusUseCase(
      CameraListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetArchiveBillingStatusUseCase());
  }
}
