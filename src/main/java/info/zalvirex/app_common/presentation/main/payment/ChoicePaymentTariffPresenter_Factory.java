/*
 * Produces ChoicePaymentTariffPresenter objects from a feedback repository provider and an
 * AppConfiguration provider. get queries both on each call and passes them to newInstance, which
 * runs the constructor, so no presenter is reused between calls.
 */
package info.zalvirex.app_common.presentation.main.payment;

import dagger.internal.Factory;

import info.zalvirex.app_data.AppConfiguration;
import info.zalvirex.app_domain.feedback.IFeedBackRepository;

import javax.inject.Provider;

public final class ChoicePaymentTariffPresenter_Factory implements Factory<ChoicePaymentTariffPresenter> {
  private final Provider<IFeedBackRepository> feedBackRepositoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public ChoicePaymentTariffPresenter_Factory(
      Provider<IFeedBackRepository> feedBackRepositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.feedBackRepositoryProvider = feedBackRepositoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ChoicePaymentTariffPresenter get() {
    // Arguments are resolved left to right, feedback repository then configuration; a failing
    // provider stops the build there.
    return newInstance(
        feedBackRepositoryProvider.get(), appConfigurationProvider.get());
  }

  public static ChoicePaymentTariffPresenter_Factory create(
      Provider<IFeedBackRepository> feedBackRepositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new ChoicePaymentTariffPresenter_Factory(feedBackRepositoryProvider, appConfigurationProvider);
  }

  /**
   * Builds the presenter directly from ready dependencies, bypassing the providers; parameter
   * order must match the constructor.
   */
  public static ChoicePaymentTariffPresenter newInstance(
      IFeedBackRepository feedBackRepository, AppConfiguration appConfiguration) {
    return new ChoicePaymentTariffPresenter(feedBackRepository, appConfiguration);
  }
}
