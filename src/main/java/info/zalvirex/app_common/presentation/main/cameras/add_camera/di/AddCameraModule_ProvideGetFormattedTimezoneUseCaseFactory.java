/*
 * Wraps AddCameraModule's no-argument provideGetFormattedTimezoneUseCase as a provider whose type
 * matches what the timezone-list factory takes as input.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.cameras.interactor.GetFormattedTimezoneUseCase;

public final class AddCameraModule_ProvideGetFormattedTimezoneUseCaseFactory implements Factory<GetFormattedTimezoneUseCase> {
    /**
     * Same module instance for every get(); the factory adds no caching of its own.
     */
    private final AddCameraModule module;

    public AddCameraModule_ProvideGetFormattedTimezoneUseCaseFactory(AddCameraModule module) {
        this.module = module;
    }

    @Override
    public GetFormattedTimezoneUseCase get() {
        return provideGetFormattedTimezoneUseCase(module);
    }

    public static AddCameraModule_ProvideGetFormattedTimezoneUseCaseFactory create(
            AddCameraModule module) {
        return new AddCameraModule_ProvideGetFormattedTimezoneUseCaseFactory(module);
    }

    public static GetFormattedTimezoneUseCase provideGetFormattedTimezoneUseCase(
            AddCameraModule instance) {
        // Each get() calls the module method again, so whether one use case is reused depends on
        // that method; a null return fails fast inside checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideGetFormattedTimezoneUseCase());
    }
}
