/*
 * Builds sign-up confirmation presenters from six providers held since construction. get() draws
 * one value from each, in the order auth repository, user repository, configuration, feedback
 * repository, app URLs and pdf-url use case, and newInstance forwards them by position to the
 * SignUpConfirmationPresenter constructor. Each get() call yields a new presenter because the
 * factory keeps no instance, so shared objects can only come from the providers it was given.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.confirmation;

import dagger.internal.Factory;

import info.zalvirex.app_common.app.AppUrls;
import info.zalvirex.app_data.AppConfiguration;
import info.zalvirex.app_domain.auth.IAuthRepository;
import info.zalvirex.app_domain.feedback.IFeedBackRepository;
import info.zalvirex.app_domain.user.IUserRepository;
import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase;

import javax.inject.Provider;

public final class SignUpConfirmationPresenter_Factory implements Factory<SignUpConfirmationPresenter> {
    private final Provider<IAuthRepository> authRepositoryProvider;

    private final Provider<IUserRepository> userRepositoryProvider;

    private final Provider<AppConfiguration> appConfigurationProvider;

    private final Provider<IFeedBackRepository> feedBackRepositoryProvider;

    private final Provider<AppUrls> appUrlsProvider;

    /**
     * Its value is passed last, to the constructor's TryFormatPdfUrlUseCase parameter.
     */
    private final Provider<TryFormatPdfUrlUseCase> getFormattedOfferUrlUseCaseProvider;

    public SignUpConfirmationPresenter_Factory(Provider<IAuthRepository> authRepositoryProvider, Provider<IUserRepository> userRepositoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<IFeedBackRepository> feedBackRepositoryProvider, Provider<AppUrls> appUrlsProvider, Provider<TryFormatPdfUrlUseCase> getFormattedOfferUrlUseCaseProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.feedBackRepositoryProvider = feedBackRepositoryProvider;
        this.appUrlsProvider = appUrlsProvider;
        this.getFormattedOfferUrlUseCaseProvider = getFormattedOfferUrlUseCaseProvider;
    }

    /**
     * Providers are asked left to right; if one throws, the later providers are skipped and no
     * presenter is built.
     */
    @Override
    public SignUpConfirmationPresenter get() {
        return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), appConfigurationProvider.get(), feedBackRepositoryProvider.get(), appUrlsProvider.get(), getFormattedOfferUrlUseCaseProvider.get());
    }

    /**
     * Equivalent to the constructor; lets callers build the factory from providers through a
     * static call.
     */
    public static SignUpConfirmationPresenter_Factory create(Provider<IAuthRepository> authRepositoryProvider, Provider<IUserRepository> userRepositoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<IFeedBackRepository> feedBackRepositoryProvider, Provider<AppUrls> appUrlsProvider, Provider<TryFormatPdfUrlUseCase> getFormattedOfferUrlUseCaseProvider) {
        return new SignUpConfirmationPresenter_Factory(authRepositoryProvider, userRepositoryProvider, appConfigurationProvider, feedBackRepositoryProvider, appUrlsProvider, getFormattedOfferUrlUseCaseProvider);
    }

    /**
     * Bypasses the providers: the values are forwarded unchanged, so the argument order here and
     * in get() must match this signature.
     */
    public static SignUpConfirmationPresenter newInstance(IAuthRepository authRepository, IUserRepository userRepository, AppConfiguration appConfiguration, IFeedBackRepository feedBackRepository, AppUrls appUrls, TryFormatPdfUrlUseCase tryFormatPdfUrlUseCase) {
        return new SignUpConfirmationPresenter(authRepository, userRepository, appConfiguration, feedBackRepository, appUrls, tryFormatPdfUrlUseCase);
    }
}
