/*
 * Builds sign-up presenters from five providers held since construction. get() takes one value
 * from each, in the order auth repository, configuration, user repository, app URLs and pdf-url
 * use case, and newInstance passes them in that order to the SignUpPresenter constructor. Nothing
 * is stored here, so every get() call creates a new presenter. Unlike the sign-in factory it takes
 * no feedback repository and receives AppUrls instead.
 */
package info.zalvirex.app_common.presentation.auth.sign_up;

import dagger.internal.Factory;

import info.zalvirex.app_common.app.AppUrls;
import info.zalvirex.app_data.AppConfiguration;
import info.zalvirex.app_domain.auth.IAuthRepository;
import info.zalvirex.app_domain.user.IUserRepository;
import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
    private final Provider<IAuthRepository> authRepositoryProvider;

    private final Provider<AppConfiguration> appConfigurationProvider;

    private final Provider<IUserRepository> userRepositoryProvider;

    private final Provider<AppUrls> appUrlsProvider;

    private final Provider<TryFormatPdfUrlUseCase> getFormattedOfferUrlUseCaseProvider;

    public SignUpPresenter_Factory(Provider<IAuthRepository> authRepositoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<IUserRepository> userRepositoryProvider, Provider<AppUrls> appUrlsProvider, Provider<TryFormatPdfUrlUseCase> getFormattedOfferUrlUseCaseProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.appUrlsProvider = appUrlsProvider;
        this.getFormattedOfferUrlUseCaseProvider = getFormattedOfferUrlUseCaseProvider;
    }

    /**
     * Providers are asked left to right; if one throws, the later providers are not asked and no
     * presenter is built.
     */
    @Override
    public SignUpPresenter get() {
        return newInstance(authRepositoryProvider.get(), appConfigurationProvider.get(), userRepositoryProvider.get(), appUrlsProvider.get(), getFormattedOfferUrlUseCaseProvider.get());
    }

    /**
     * Same as the public constructor; each call returns a new factory around the given providers.
     */
    public static SignUpPresenter_Factory create(Provider<IAuthRepository> authRepositoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<IUserRepository> userRepositoryProvider, Provider<AppUrls> appUrlsProvider, Provider<TryFormatPdfUrlUseCase> getFormattedOfferUrlUseCaseProvider) {
        return new SignUpPresenter_Factory(authRepositoryProvider, appConfigurationProvider, userRepositoryProvider, appUrlsProvider, getFormattedOfferUrlUseCaseProvider);
    }

    /**
     * Lets a caller build a presenter from ready values; the arguments go to the constructor by
     * position and unchanged.
     */
    public static SignUpPresenter newInstance(IAuthRepository authRepository, AppConfiguration appConfiguration, IUserRepository userRepository, AppUrls appUrls, TryFormatPdfUrlUseCase tryFormatPdfUrlUseCase) {
        return new SignUpPresenter(authRepository, appConfiguration, userRepository, appUrls, tryFormatPdfUrlUseCase);
    }
}
