/*
 * Turns PaymentModule's provideGetPayCardsUseCase into a Dagger Factory for
 * GetPayCardsByLoginUseCase. It holds the module and a billing repository provider. get() resolves
 * the repository, then delegates to the static helper, which calls the module method and checks
 * that the result is not null.
 */
package info.zalvirex.app_common.presentation.main.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.billing.interactor.GetPayCardsByLoginUseCase;

import javax.inject.Provider;

public final class PaymentModule_ProvideGetPayCardsUseCaseFactory implements Factory<GetPayCardsByLoginUseCase> {
  private final PaymentModule module;

  private final Provider<IBillingRepository> billingRepositoryProvider;

  public PaymentModule_ProvideGetPayCardsUseCaseFactory(PaymentModule module,
      Provider<IBillingRepository> billingRepositoryProvider) {
    this.module = module;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  /**
   * There is no caching: each call invokes the module method again, so whether a new use case is
   * built every time depends on that method.
   */
  @Override
  public GetPayCardsByLoginUseCase get() {
    return provideGetPayCardsUseCase(module, billingRepositoryProvider.get());
  }

  public static PaymentModule_ProvideGetPayCardsUseCaseFactory create(PaymentModule module,
      Provider<IBillingRepository> billingRepositoryProvider) {
    return new PaymentModule_ProvideGetPayCardsUseCaseFactory(module, billingRepositoryProvider);
  }

  public static GetPayCardsByLoginUseCase provideGetPayCardsUseCase(PaymentModule instance,
      IBillingRepository billingRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPayCardsUseCase(billingRepository));
  }
}
