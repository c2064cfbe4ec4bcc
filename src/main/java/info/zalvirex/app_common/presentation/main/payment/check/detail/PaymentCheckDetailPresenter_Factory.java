/*
 * Supplies PaymentCheckDetailPresenter instances to Dagger, built from a user repository, a
 * billing repository and a GetCheckUrlUseCase. create() stores the three providers. get() resolves
 * each of them and hands the results to newInstance, which calls the presenter's constructor.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail;

import dagger.internal.Factory;

import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.billing.interactor.GetCheckUrlUseCase;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class PaymentCheckDetailPresenter_Factory implements Factory<PaymentCheckDetailPresenter> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IBillingRepository> billingRepositoryProvider;

  /**
   * A Factory<GetCheckUrlUseCase>, such as PaymentModule_ProvideGetCheckUrlUseCaseFactory, fits
   * this provider type.
   */
  private final Provider<GetCheckUrlUseCase> getCheckUrlUseCaseProvider;

  public PaymentCheckDetailPresenter_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<GetCheckUrlUseCase> getCheckUrlUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.getCheckUrlUseCaseProvider = getCheckUrlUseCaseProvider;
  }

  /**
   * Builds a new presenter per call with no caching. Each provider is queried once per call, in
   * the order of the constructor's parameters.
   */
  @Override
  public PaymentCheckDetailPresenter get() {
    return newInstance(userRepositoryProvider.get(), billingRepositoryProvider.get(), getCheckUrlUseCaseProvider.get());
  }

  public static PaymentCheckDetailPresenter_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<GetCheckUrlUseCase> getCheckUrlUseCaseProvider) {
    return new PaymentCheckDetailPresenter_Factory(userRepositoryProvider, billingRepositoryProvider, getCheckUrlUseCaseProvider);
  }

  public static PaymentCheckDetailPresenter newInstance(IUserRepository userRepository,
      IBillingRepository billingRepository, GetCheckUrlUseCase getCheckUrlUseCase) {
    return new PaymentCheckDetailPresenter(userRepository, billingRepository, getCheckUrlUseCase);
  }
}
