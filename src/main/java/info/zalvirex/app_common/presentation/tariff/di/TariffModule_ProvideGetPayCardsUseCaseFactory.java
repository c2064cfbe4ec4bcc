/*
 * Supplies a GetPayCardsByLoginUseCase by delegating to TariffModule. get() takes a billing
 * repository from the stored provider and passes it, together with the stored module instance, to
 * provideGetPayCardsUseCase. That method calls the module's provider method and rejects a null
 * result.
 */
package info.zalvirex.app_common.presentation.tariff.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.billing.interactor.GetPayCardsByLoginUseCase;

import javax.inject.Provider;

public final class TariffModule_ProvideGetPayCardsUseCaseFactory
    implements Factory<GetPayCardsByLoginUseCase> {
  private final TariffModule module;
  private final Provider<IBillingRepository> billingRepositoryProvider;

  public TariffModule_ProvideGetPayCardsUseCaseFactory(
      TariffModule module, Provider<IBillingRepository> billingRepositoryProvider) {
    this.module = module;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public GetPayCardsByLoginUseCase get() {
    // The repository is fetched on each call, and the module method runs each time. Reuse of the
    // use case depends on that method or on outside scoping.
    return provideGetPayCardsUseCase(module, billingRepositoryProvider.get());
  }

  public static TariffModule_ProvideGetPayCardsUseCaseFactory
      create(TariffModule module, Provider<IBillingRepository> billingRepositoryProvider) {
    return new TariffModule_ProvideGetPayCardsUseCaseFactory(module, billingRepositoryProvider);
  }

  public static GetPayCardsByLoginUseCase provideGetPayCardsUseCase(
      TariffModule module, IBillingRepository billingRepository) {
    // If the module method returns null, Dagger's checkNotNullFromProvides throws a
    // NullPointerException instead of handing null to dependents.
    return Preconditions.checkNotNullFromProvides(
        module.provideGetPayCardsUseCase(billingRepository));
  }
}
