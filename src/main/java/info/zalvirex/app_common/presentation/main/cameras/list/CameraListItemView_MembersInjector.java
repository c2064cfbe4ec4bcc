/*
 * Sets the two billing-status use cases on a CameraListItemView for Dagger. The constructor and
 * create only store the providers, and nothing is resolved until injectMembers runs. Each
 * injectMembers call asks both providers once. The camera use case is routed through
 * ABaseImageViewWithLoadImage_MembersInjector, and the archive use case is assigned here.
 */
package info.zalvirex.app_common.presentation.main.cameras.list;

import dagger.MembersInjector;

import info.zalvirex.app_common.presentation.common.ABaseImageViewWithLoadImage_MembersInjector;
import info.zalvirex.app_domain.billing.interactor.GetArchiveBillingStatusUseCase;
import info.zalvirex.app_domain.billing.interactor.GetCameraBillingStatusUseCase;

import javax.inject.Provider;

public final class CameraListItemView_MembersInjector implements MembersInjector<CameraListItemView> {
  /**
   * This provider's value is written by the base view's injector, not by a helper in this class.
   */
  private final Provider<GetCameraBillingStatusUseCase> getCameraBillingStatusUseCaseProvider;

  private final Provider<GetArchiveBillingStatusUseCase> getArchiveBillingStatusUseCaseProvider;

  public CameraListItemView_MembersInjector(
      Provider<GetCameraBillingStatusUseCase> getCameraBillingStatusUseCaseProvider,
      Provider<GetArchiveBillingStatusUseCase> getArchiveBillingStatusUseCaseProvider) {
    this.getCameraBillingStatusUseCaseProvider = getCameraBillingStatusUseCaseProvider;
    this.getArchiveBillingStatusUseCaseProvider = getArchiveBillingStatusUseCaseProvider;
  }

  public static MembersInjector<CameraListItemView> create(
      Provider<GetCameraBillingStatusUseCase> getCameraBillingStatusUseCaseProvider,
      Provider<GetArchiveBillingStatusUseCase> getArchiveBillingStatusUseCaseProvider) {
    return new CameraListItemView_MembersInjector(getCameraBillingStatusUseCaseProvider, getArchiveBillingStatusUseCaseProvider);
  }

  @Override
  public void injectMembers(CameraListItemView instance) {
    // The camera use case is set first. If this provider throws, the archive provider is never
    // asked.
    ABaseImageViewWithLoadImage_MembersInjector.injectGetCameraBillingStatusUseCase(instance, getCameraBillingStatusUseCaseProvider.get());
    injectGetArchiveBillingStatusUseCase(instance, getArchiveBillingStatusUseCaseProvider.get());
  }

  /**
   * This static helper lets a component set the field without holding an injector instance. A null
   * argument is stored as given, because nothing checks it.
   */
  public static void injectGetArchiveBillingStatusUseCase(
      CameraListItemView instance, GetArchiveBillingStatusUseCase getArchiveBillingStatusUseCase) {
    instance.getArchiveBillingStatusUseCase = getArchiveBillingStatusUseCase;
  }
}
