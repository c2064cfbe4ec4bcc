/*
 * Produces InfoAddCameraPresenter instances: get() pulls an ICameraRepository from the provider
 * and hands it to newInstance, which calls the constructor.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.info;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;

import javax.inject.Provider;

public final class InfoAddCameraPresenter_Factory implements Factory<InfoAddCameraPresenter> {
    /**
     * Looked up on every get(), so repository sharing follows the repository binding's scope.
     */
    private final Provider<ICameraRepository> cameraRepositoryProvider;

    public InfoAddCameraPresenter_Factory(Provider<ICameraRepository> cameraRepositoryProvider) {
        this.cameraRepositoryProvider = cameraRepositoryProvider;
    }

    @Override
    public InfoAddCameraPresenter get() {
        return newInstance(cameraRepositoryProvider.get());
    }

    /**
     * Each call returns a new factory around the given provider rather than a shared instance.
     */
    public static InfoAddCameraPresenter_Factory create(
            Provider<ICameraRepository> cameraRepositoryProvider) {
        return new InfoAddCameraPresenter_Factory(cameraRepositoryProvider);
    }

    public static InfoAddCameraPresenter newInstance(ICameraRepository cameraRepository) {
        return new InfoAddCameraPresenter(cameraRepository);
    }
}
