/*
 * Creates TariffPayPresenter objects from seven dependencies: user, billing and feedback
 * repositories, app configuration, a PublishSubject of CameraBilling, PaymentUtils and a
 * pay-cards-by-login use case. create only wraps the providers. get() resolves each provider once
 * and passes the results to newInstance, which calls the constructor. Nothing is cached, so every
 * get() yields a new presenter. Whether two presenters share a repository or the subject depends
 * on how those providers are scoped, which this class does not decide.
 */
package info.zalvirex.app_common.presentation.tariff.pay;

import dagger.internal.Factory;

import info.zalvirex.app_common.presentation.main.payment.PaymentUtils;
import info.zalvirex.app_data.AppConfiguration;
import info.zalvirex.app_domain.billing.CameraBilling;
import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.billing.interactor.GetPayCardsByLoginUseCase;
import info.zalvirex.app_domain.feedback.IFeedBackRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Provider;

public final class TariffPayPresenter_Factory implements Factory<TariffPayPresenter> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IBillingRepository> billingRepositoryProvider;

  private final Provider<IFeedBackRepository> feedBackRepositoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * The subject is handed to the presenter as the provider returns it. If the binding returns one
   * shared instance, every presenter built here sees the same CameraBilling stream.
   */
  private final Provider<PublishSubject<CameraBilling>> publishSubjectCameraBillingProvider;

  private final Provider<PaymentUtils> paymentUtilsProvider;

  private final Provider<GetPayCardsByLoginUseCase> getPayCardsUseCaseProvider;

  /**
   * Only stores the providers; none is queried until get() runs, so a provider that fails does so
   * at presenter creation, not here.
   */
  public TariffPayPresenter_Factory(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<IFeedBackRepository> feedBackRepositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PublishSubject<CameraBilling>> publishSubjectCameraBillingProvider,
      Provider<PaymentUtils> paymentUtilsProvider,
      Provider<GetPayCardsByLoginUseCase> getPayCardsUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.feedBackRepositoryProvider = feedBackRepositoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.publishSubjectCameraBillingProvider = publishSubjectCameraBillingProvider;
    this.paymentUtilsProvider = paymentUtilsProvider;
    this.getPayCardsUseCaseProvider = getPayCardsUseCaseProvider;
  }

  @Override
  public TariffPayPresenter get() {
    // Each provider is called exactly once per get(), left to right in constructor order. Because
    // the seven parameter types all differ, passing them in the wrong order fails to compile
    // instead of miswiring the presenter.
    return newInstance(
        userRepositoryProvider.get(),
        billingRepositoryProvider.get(),
        feedBackRepositoryProvider.get(),
        appConfigurationProvider.get(),
        publishSubjectCameraBillingProvider.get(),
        paymentUtilsProvider.get(),
        getPayCardsUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor; it exists so wiring code can obtain the factory through a
   * static method.
   */
  public static TariffPayPresenter_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<IFeedBackRepository> feedBackRepositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PublishSubject<CameraBilling>> publishSubjectCameraBillingProvider,
      Provider<PaymentUtils> paymentUtilsProvider,
      Provider<GetPayCardsByLoginUseCase> getPayCardsUseCaseProvider) {
    return new TariffPayPresenter_Factory(
        userRepositoryProvider,
        billingRepositoryProvider,
        feedBackRepositoryProvider,
        appConfigurationProvider,
        publishSubjectCameraBillingProvider,
        paymentUtilsProvider,
        getPayCardsUseCaseProvider);
  }

  /**
   * Builds a presenter from dependencies already in hand, bypassing all providers. Any null
   * argument is passed to the constructor unchanged, since this method performs no checks.
   */
  public static TariffPayPresenter newInstance(
      IUserRepository userRepository,
      IBillingRepository billingRepository,
      IFeedBackRepository feedBackRepository,
      AppConfiguration appConfiguration,
      PublishSubject<CameraBilling> publishSubjectCameraBilling,
      PaymentUtils paymentUtils,
      GetPayCardsByLoginUseCase getPayCardsUseCase) {
    return new TariffPayPresenter(
        userRepository,
        billingRepository,
        feedBackRepository,
        appConfiguration,
        publishSubjectCameraBilling,
        paymentUtils,
        getPayCardsUseCase);
  }
}
