/*
 * Supplies the offer URL use case to the dependency graph by calling SignUpModule's provider
 * method. The get method and the static helper follow the same path, so the module method runs
 * again on each get call.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase;

public final class SignUpModule_ProvideGetFormattedOfferUrlUseCaseFactory
    implements Factory<TryFormatPdfUrlUseCase> {
  private final SignUpModule module;

  public SignUpModule_ProvideGetFormattedOfferUrlUseCaseFactory(SignUpModule module) {
    this.module = module;
  }

  @Override
  public TryFormatPdfUrlUseCase get() {
    return provideGetFormattedOfferUrlUseCase(module);
  }

  public static SignUpModule_ProvideGetFormattedOfferUrlUseCaseFactory create(SignUpModule module) {
    return new SignUpModule_ProvideGetFormattedOfferUrlUseCaseFactory(module);
  }

  public static TryFormatPdfUrlUseCase provideGetFormattedOfferUrlUseCase(SignUpModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFormattedOfferUrlUseCase());
  }
}
