/*
 * Supplies GetArchiveBillingStatusUseCase to Dagger from the live player module, whose provide
 * method takes no injected dependency. get and the static method both end in that one module call.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.billing.interactor.GetArchiveBillingStatusUseCase;

public final class LivePlayerModule_ProvideGetArchiveBillingStatusUseCaseFactory implements Factory<GetArchiveBillingStatusUseCase> {
  private final LivePlayerModule module;

  public LivePlayerModule_ProvideGetArchiveBillingStatusUseCaseFactory(LivePlayerModule module) {
    this.module = module;
  }

  @Override
  public GetArchiveBillingStatusUseCase get() {
    return provideGetArchiveBillingStatusUseCase(module);
  }

  public static LivePlayerModule_ProvideGetArchiveBillingStatusUseCaseFactory create(
      LivePlayerModule module) {
    return new LivePlayerModule_ProvideGetArchiveBillingStatusUseCaseFactory(module);
  }

  public static GetArchiveBillingStatusUseCase provideGetArchiveBillingStatusUseCase(
      LivePlayerModule instance) {
    // A null from the module becomes a NullPointerException here, so anything injected with this
    // use case never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetArchiveBillingStatusUseCase());
  }
}
