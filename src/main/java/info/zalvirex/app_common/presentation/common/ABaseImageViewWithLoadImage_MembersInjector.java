/*
 * Injects the camera billing status use case into an ABaseImageViewWithLoadImage after the object
 * exists. The value is read from the Provider only when injectMembers runs. The static helper lets
 * a subclass injector, or any other code, set the same field without building this injector.
 */
package info.zalvirex.app_common.presentation.common;

import dagger.MembersInjector;

import info.zalvirex.app_domain.billing.interactor.GetCameraBillingStatusUseCase;

import javax.inject.Provider;

public final class ABaseImageViewWithLoadImage_MembersInjector
    implements MembersInjector<ABaseImageViewWithLoadImage> {
  private final Provider<GetCameraBillingStatusUseCase> getCameraBillingStatusUseCaseProvider;

  public ABaseImageViewWithLoadImage_MembersInjector(
      Provider<GetCameraBillingStatusUseCase> getCameraBillingStatusUseCaseProvider) {
    this.getCameraBillingStatusUseCaseProvider = getCameraBillingStatusUseCaseProvider;
  }

  public static MembersInjector<ABaseImageViewWithLoadImage> create(
      Provider<GetCameraBillingStatusUseCase> getCameraBillingStatusUseCaseProvider) {
    return new ABaseImageViewWithLoadImage_MembersInjector(
        getCameraBillingStatusUseCaseProvider);
  }

  @Override
  public void injectMembers(ABaseImageViewWithLoadImage instance) {
    // Resolves the provider once for each instance injected. Injecting two views therefore gets
    // two provider reads, though the provider may return the same object both times.
    injectGetCameraBillingStatusUseCase(instance, getCameraBillingStatusUseCaseProvider.get());
  }

  public static void injectGetCameraBillingStatusUseCase(
      ABaseImageViewWithLoadImage instance,
      GetCameraBillingStatusUseCase getCameraBillingStatusUseCase) {
    // Writes the field directly, so getCameraBillingStatusUseCase must stay non-private and
    // reachable from this package.
    instance.getCameraBillingStatusUseCase = getCameraBillingStatusUseCase;
  }
}
