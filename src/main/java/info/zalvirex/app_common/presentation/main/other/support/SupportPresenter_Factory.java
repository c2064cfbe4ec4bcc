/*
 * Creates a SupportPresenter from a feedback repository provider. get resolves the provider and
 * hands the result to newInstance, so each get call builds a separate presenter.
 */
package info.zalvirex.app_common.presentation.main.other.support;

import dagger.internal.Factory;

import info.zalvirex.app_domain.feedback.IFeedBackRepository;

import javax.inject.Provider;

public final class SupportPresenter_Factory implements Factory<SupportPresenter> {
  private final Provider<IFeedBackRepository> feedBackRepositoryProvider;

  public SupportPresenter_Factory(Provider<IFeedBackRepository> feedBackRepositoryProvider) {
    this.feedBackRepositoryProvider = feedBackRepositoryProvider;
  }

  @Override
  public SupportPresenter get() {
    // The repository is fetched per call, so its lifetime follows the provider, not this factory.
    return newInstance(feedBackRepositoryProvider.get());
  }

  public static SupportPresenter_Factory create(
      Provider<IFeedBackRepository> feedBackRepositoryProvider) {
    return new SupportPresenter_Factory(feedBackRepositoryProvider);
  }

  public static SupportPresenter newInstance(IFeedBackRepository feedBackRepository) {
    return new SupportPresenter(feedBackRepository);
  }
}
