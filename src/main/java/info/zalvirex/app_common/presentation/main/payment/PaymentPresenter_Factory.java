/*
 * Builds PaymentPresenter objects from four providers: user repository, billing repository,
 * PaymentUtils and the use case that loads pay cards by login. The constructor and create only
 * store them. Each get call resolves all four and passes them to newInstance, which calls the
 * presenter constructor, so every get returns a new presenter.
 */
package info.zalvirex.app_common.presentation.main.payment;

import dagger.internal.Factory;

import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.billing.interactor.GetPayCardsByLoginUseCase;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IBillingRepository> billingRepositoryProvider;

  private final Provider<PaymentUtils> paymentUtilsProvider;

  private final Provider<GetPayCardsByLoginUseCase> getPayCardsByLoginUseCaseProvider;

  public PaymentPresenter_Factory(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<PaymentUtils> paymentUtilsProvider,
      Provider<GetPayCardsByLoginUseCase> getPayCardsByLoginUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.paymentUtilsProvider = paymentUtilsProvider;
    this.getPayCardsByLoginUseCaseProvider = getPayCardsByLoginUseCaseProvider;
  }

  @Override
  public PaymentPresenter get() {
    // Providers are queried in the listed order, user, billing, utils, use case; if any throws,
    // the later ones are never asked and no presenter is built.
    return newInstance(
        userRepositoryProvider.get(),
        billingRepositoryProvider.get(),
        paymentUtilsProvider.get(),
        getPayCardsByLoginUseCaseProvider.get());
  }

  public static PaymentPresenter_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<PaymentUtils> paymentUtilsProvider,
      Provider<GetPayCardsByLoginUseCase> getPayCardsByLoginUseCaseProvider) {
    return new PaymentPresenter_Factory(
        userRepositoryProvider,
        billingRepositoryProvider,
        paymentUtilsProvider,
        getPayCardsByLoginUseCaseProvider);
  }

  /**
   * Four-argument path for callers that already hold the dependencies; the order here, user before
   * billing, is the reverse of PaymentCardListPresenter's, so arguments cannot be copied over
   * between the two factories unchanged.
   */
  public static PaymentPresenter newInstance(
      IUserRepository userRepository,
      IBillingRepository billingRepository,
      PaymentUtils paymentUtils,
      GetPayCardsByLoginUseCase getPayCardsByLoginUseCase) {
    return new PaymentPresenter(
        userRepository, billingRepository, paymentUtils, getPayCardsByLoginUseCase);
  }
}
