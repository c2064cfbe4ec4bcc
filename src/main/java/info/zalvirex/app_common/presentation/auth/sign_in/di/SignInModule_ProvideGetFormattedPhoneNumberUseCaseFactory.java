/*
 * Supplies the GetFormattedPhoneNumberUseCase built by the sign-in module. get() forwards to the
 * static provide method, which calls provideGetFormattedPhoneNumberUseCase on the held module on
 * every request, so this factory itself caches nothing.
 */
package info.zalvirex.app_common.presentation.auth.sign_in.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.user.interactor.GetFormattedPhoneNumberUseCase;

public final class SignInModule_ProvideGetFormattedPhoneNumberUseCaseFactory implements Factory<GetFormattedPhoneNumberUseCase> {
    private final SignInModule module;

    public SignInModule_ProvideGetFormattedPhoneNumberUseCaseFactory(SignInModule module) {
        this.module = module;
    }

    @Override
    public GetFormattedPhoneNumberUseCase get() {
        return provideGetFormattedPhoneNumberUseCase(module);
    }

    public static SignInModule_ProvideGetFormattedPhoneNumberUseCaseFactory create(SignInModule module) {
        return new SignInModule_ProvideGetFormattedPhoneNumberUseCaseFactory(module);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException when the module method returns null,
     * so consumers of this path never receive a null use case.
     */
    public static GetFormattedPhoneNumberUseCase provideGetFormattedPhoneNumberUseCase(SignInModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetFormattedPhoneNumberUseCase());
    }
}
