/*
 * Builds sign-in presenters for Dagger from six providers held since construction. get() asks each
 * provider for one value, in the same order as the constructor parameters, and hands them to
 * newInstance, which calls the SignInPresenter constructor in that same order. The factory stores
 * no presenter, so each get() call yields a new object; any sharing of the injected repositories
 * or use cases must come from the providers passed in. create does the same as the constructor,
 * and newInstance lets a caller supply ready values without providers.
 */
package info.zalvirex.app_common.presentation.auth.sign_in;

import dagger.internal.Factory;

import info.zalvirex.app_data.AppConfiguration;
import info.zalvirex.app_domain.auth.IAuthRepository;
import info.zalvirex.app_domain.feedback.IFeedBackRepository;
import info.zalvirex.app_domain.user.IUserRepository;
import info.zalvirex.app_domain.user.interactor.GetFormattedPhoneNumberUseCase;
import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase;

import javax.inject.Provider;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
    private final Provider<AppConfiguration> appConfigurationProvider;

    private final Provider<IFeedBackRepository> feedBackRepositoryProvider;

    private final Provider<IAuthRepository> authRepositoryProvider;

    private final Provider<IUserRepository> userRepositoryProvider;

    private final Provider<GetFormattedPhoneNumberUseCase> getFormattedPhoneNumberUseCaseProvider;

    /**
     * Holds the provider for the TryFormatPdfUrlUseCase; its value is passed last, to the
     * presenter constructor's final parameter.
     */
    private final Provider<TryFormatPdfUrlUseCase> getFormattedOfferUrlUseCaseProvider;

    public SignInPresenter_Factory(Provider<AppConfiguration> appConfigurationProvider, Provider<IFeedBackRepository> feedBackRepositoryProvider, Provider<IAuthRepository> authRepositoryProvider, Provider<IUserRepository> userRepositoryProvider, Provider<GetFormattedPhoneNumberUseCase> getFormattedPhoneNumberUseCaseProvider, Provider<TryFormatPdfUrlUseCase> getFormattedOfferUrlUseCaseProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.feedBackRepositoryProvider = feedBackRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.getFormattedPhoneNumberUseCaseProvider = getFormattedPhoneNumberUseCaseProvider;
        this.getFormattedOfferUrlUseCaseProvider = getFormattedOfferUrlUseCaseProvider;
    }

    /**
     * Each provider's get() runs once per call, left to right, so a provider that throws stops the
     * build before any presenter exists and before the later providers are asked.
     */
    @Override
    public SignInPresenter get() {
        return newInstance(appConfigurationProvider.get(), feedBackRepositoryProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), getFormattedPhoneNumberUseCaseProvider.get(), getFormattedOfferUrlUseCaseProvider.get());
    }

    public static SignInPresenter_Factory create(Provider<AppConfiguration> appConfigurationProvider, Provider<IFeedBackRepository> feedBackRepositoryProvider, Provider<IAuthRepository> authRepositoryProvider, Provider<IUserRepository> userRepositoryProvider, Provider<GetFormattedPhoneNumberUseCase> getFormattedPhoneNumberUseCaseProvider, Provider<TryFormatPdfUrlUseCase> getFormattedOfferUrlUseCaseProvider) {
        return new SignInPresenter_Factory(appConfigurationProvider, feedBackRepositoryProvider, authRepositoryProvider, userRepositoryProvider, getFormattedPhoneNumberUseCaseProvider, getFormattedOfferUrlUseCaseProvider);
    }

    /**
     * Forwards every value by position and unchanged, so the argument order here must match the
     * SignInPresenter constructor and the order used in get().
     */
    public static SignInPresenter newInstance(AppConfiguration appConfiguration, IFeedBackRepository feedBackRepository, IAuthRepository authRepository, IUserRepository userRepository, GetFormattedPhoneNumberUseCase getFormattedPhoneNumberUseCase, TryFormatPdfUrlUseCase tryFormatPdfUrlUseCase) {
        return new SignInPresenter(appConfiguration, feedBackRepository, authRepository, userRepository, getFormattedPhoneNumberUseCase, tryFormatPdfUrlUseCase);
    }
}
