/*
 * Supplies RequisitesPresenter instances whose single dependency is an IFeedBackRepository,
 * fetched from its provider when get is called and passed to the static newInstance helper.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites;

import dagger.internal.Factory;

import info.zalvirex.app_domain.feedback.IFeedBackRepository;

import javax.inject.Provider;

public final class RequisitesPresenter_Factory implements Factory<RequisitesPresenter> {
  private final Provider<IFeedBackRepository> feedbackRepositoryProvider;

  public RequisitesPresenter_Factory(
      Provider<IFeedBackRepository> feedbackRepositoryProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public RequisitesPresenter get() {
    // The repository is resolved lazily here rather than in the constructor, so the provider is
    // not consulted until a presenter is actually needed.
    return newInstance(feedbackRepositoryProvider.get());
  }

  public static RequisitesPresenter_Factory create(
      Provider<IFeedBackRepository> feedbackRepositoryProvider) {
    return new RequisitesPresenter_Factory(feedbackRepositoryProvider);
  }

  public static RequisitesPresenter newInstance(IFeedBackRepository feedBackRepository) {
    return new RequisitesPresenter(feedBackRepository);
  }
}
