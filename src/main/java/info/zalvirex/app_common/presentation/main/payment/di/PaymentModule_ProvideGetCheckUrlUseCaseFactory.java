/*
 * Adapts PaymentModule's provideGetCheckUrlUseCase method to Dagger's Factory interface. The
 * factory keeps the module instance and a billing repository provider. get() resolves the
 * repository and calls the module method through the static helper, which rejects a null result.
 */
package info.zalvirex.app_common.presentation.main.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.billing.interactor.GetCheckUrlUseCase;

import javax.inject.Provider;

public final class PaymentModule_ProvideGetCheckUrlUseCaseFactory implements Factory<GetCheckUrlUseCase> {
  private final PaymentModule module;

  private final Provider<IBillingRepository> billingRepositoryProvider;

  public PaymentModule_ProvideGetCheckUrlUseCaseFactory(PaymentModule module,
      Provider<IBillingRepository> billingRepositoryProvider) {
    this.module = module;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public GetCheckUrlUseCase get() {
    return provideGetCheckUrlUseCase(module, billingRepositoryProvider.get());
  }

  public static PaymentModule_ProvideGetCheckUrlUseCaseFactory create(PaymentModule module,
      Provider<IBillingRepository> billingRepositoryProvider) {
    return new PaymentModule_ProvideGetCheckUrlUseCaseFactory(module, billingRepositoryProvider);
  }

  public static GetCheckUrlUseCase provideGetCheckUrlUseCase(PaymentModule instance,
      IBillingRepository billingRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null use case fails here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCheckUrlUseCase(billingRepository));
  }
}
