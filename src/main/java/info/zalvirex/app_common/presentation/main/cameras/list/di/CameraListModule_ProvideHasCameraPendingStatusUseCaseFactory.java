/*
 * Builds HasCameraPendingStatusUseCase from the stored module and an ICameraRepository. get first
 * resolves the repository provider, then the static helper calls the module's provides method with
 * that repository and rejects a null result. The repository is requested again on each get, so
 * whether instances share one repository depends on its binding.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.cameras.interactor.HasCameraPendingStatusUseCase;

import javax.inject.Provider;

public final class CameraListModule_ProvideHasCameraPendingStatusUseCaseFactory implements Factory<HasCameraPendingStatusUseCase> {
    private final CameraListModule module;

    /**
     * This provider is called once per get, before the module is asked for the use case.
     */
    private final Provider<ICameraRepository> cameraRepositoryProvider;

    public CameraListModule_ProvideHasCameraPendingStatusUseCaseFactory(CameraListModule module,
                                                                        Provider<ICameraRepository> cameraRepositoryProvider) {
        this.module = module;
        this.cameraRepositoryProvider = cameraRepositoryProvider;
    }

    @Override
    public HasCameraPendingStatusUseCase get() {
        return provideHasCameraPendingStatusUseCase(module, cameraRepositoryProvider.get());
    }

    public static CameraListModule_ProvideHasCameraPendingStatusUseCaseFactory create(
            CameraListModule module, Provider<ICameraRepository> cameraRepositoryProvider) {
        return new CameraListModule_ProvideHasCameraPendingStatusUseCaseFactory(module, cameraRepositoryProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null. Callers
     * therefore always receive a non-null use case or an exception.
     */
    public static HasCameraPendingStatusUseCase provideHasCameraPendingStatusUseCase(
            CameraListModule instance, ICameraRepository cameraRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideHasCameraPendingStatusUseCase(cameraRepository));
    }
}
