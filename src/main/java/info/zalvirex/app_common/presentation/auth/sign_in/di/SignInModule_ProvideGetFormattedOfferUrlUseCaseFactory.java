/*
 * Supplies the TryFormatPdfUrlUseCase built by the sign-in module. get() forwards to the static
 * provide method, which calls provideGetFormattedOfferUrlUseCase on the held module each time,
 * with no caching in this factory.
 */
package info.zalvirex.app_common.presentation.auth.sign_in.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase;

public final class SignInModule_ProvideGetFormattedOfferUrlUseCaseFactory implements Factory<TryFormatPdfUrlUseCase> {
    private final SignInModule module;

    public SignInModule_ProvideGetFormattedOfferUrlUseCaseFactory(SignInModule module) {
        this.module = module;
    }

    @Override
    public TryFormatPdfUrlUseCase get() {
        return provideGetFormattedOfferUrlUseCase(module);
    }

    public static SignInModule_ProvideGetFormattedOfferUrlUseCaseFactory create(SignInModule module) {
        return new SignInModule_ProvideGetFormattedOfferUrlUseCaseFactory(module);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
     * this path never hands a null use case to the presenter.
     */
    public static TryFormatPdfUrlUseCase provideGetFormattedOfferUrlUseCase(SignInModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetFormattedOfferUrlUseCase());
    }
}
