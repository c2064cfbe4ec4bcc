/*
 * Exposes AddCameraModule's timezone-list use case as a provider: get() resolves a
 * GetFormattedTimezoneUseCase first, then passes it to the module's provide method. The module is
 * fixed at construction and used by every get() call, while the dependency is fetched anew each
 * time.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.cameras.interactor.GetCameraTimezonesUseCase;
import info.zalvirex.app_domain.cameras.interactor.GetFormattedTimezoneUseCase;

import javax.inject.Provider;

public final class AddCameraModule_ProvideGetCameraTimezonesUseCaseFactory implements Factory<GetCameraTimezonesUseCase> {
    private final AddCameraModule module;

    /**
     * Provider rather than a value, so the formatted-timezone use case is only created when a
     * timezone-list use case is requested.
     */
    private final Provider<GetFormattedTimezoneUseCase> getFormattedTimezoneUseCaseProvider;

    public AddCameraModule_ProvideGetCameraTimezonesUseCaseFactory(AddCameraModule module,
            Provider<GetFormattedTimezoneUseCase> getFormattedTimezoneUseCaseProvider) {
        this.module = module;
        this.getFormattedTimezoneUseCaseProvider = getFormattedTimezoneUseCaseProvider;
    }

    @Override
    public GetCameraTimezonesUseCase get() {
        // The dependency must be obtained before the module method runs, because it is that
        // method's only argument.
        return provideGetCameraTimezonesUseCase(module, getFormattedTimezoneUseCaseProvider.get());
    }

    public static AddCameraModule_ProvideGetCameraTimezonesUseCaseFactory create(
            AddCameraModule module,
            Provider<GetFormattedTimezoneUseCase> getFormattedTimezoneUseCaseProvider) {
        return new AddCameraModule_ProvideGetCameraTimezonesUseCaseFactory(module, getFormattedTimezoneUseCaseProvider);
    }

    /**
     * Static form lets callers that already hold a module and a dependency skip the provider
     * objects entirely.
     */
    public static GetCameraTimezonesUseCase provideGetCameraTimezonesUseCase(AddCameraModule instance,
            GetFormattedTimezoneUseCase getFormattedTimezoneUseCase) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null use case fails here.
        return Preconditions.checkNotNullFromProvides(instance.provideGetCameraTimezonesUseCase(getFormattedTimezoneUseCase));
    }
}
