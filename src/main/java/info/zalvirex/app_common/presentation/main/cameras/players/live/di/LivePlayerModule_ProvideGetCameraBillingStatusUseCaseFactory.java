/*
 * Supplies GetCameraBillingStatusUseCase to Dagger from the live player module, whose provide
 * method takes no injected dependency. get and the static method both end in that one module call.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.billing.interactor.GetCameraBillingStatusUseCase;

public final class LivePlayerModule_ProvideGetCameraBillingStatusUseCaseFactory implements Factory<GetCameraBillingStatusUseCase> {
  private final LivePlayerModule module;

  public LivePlayerModule_ProvideGetCameraBillingStatusUseCaseFactory(LivePlayerModule module) {
    this.module = module;
  }

  @Override
  public GetCameraBillingStatusUseCase get() {
    return provideGetCameraBillingStatusUseCase(module);
  }

  public static LivePlayerModule_ProvideGetCameraBillingStatusUseCaseFactory create(
      LivePlayerModule module) {
    return new LivePlayerModule_ProvideGetCameraBillingStatusUseCaseFactory(module);
  }

  public static GetCameraBillingStatusUseCase provideGetCameraBillingStatusUseCase(
      LivePlayerModule instance) {
    // A null from the module becomes a NullPointerException here, so anything injected with this
    // use case never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCameraBillingStatusUseCase());
  }
}
