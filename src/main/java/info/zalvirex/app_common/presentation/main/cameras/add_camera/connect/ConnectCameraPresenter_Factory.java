/*
 * Builds ConnectCameraPresenter objects: get() fetches an ICameraRepository from the provider and
 * passes it to newInstance, which calls the presenter's constructor.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.connect;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;

import javax.inject.Provider;

public final class ConnectCameraPresenter_Factory implements Factory<ConnectCameraPresenter> {
    /**
     * Resolved on each get() call, so the repository binding's scope decides whether presenters
     * share one repository.
     */
    private final Provider<ICameraRepository> cameraRepositoryProvider;

    public ConnectCameraPresenter_Factory(Provider<ICameraRepository> cameraRepositoryProvider) {
        this.cameraRepositoryProvider = cameraRepositoryProvider;
    }

    @Override
    public ConnectCameraPresenter get() {
        return newInstance(cameraRepositoryProvider.get());
    }

    /**
     * Unlike the no-argument presenter factory, this one is no singleton; each create call wraps
     * the given provider in a new factory.
     */
    public static ConnectCameraPresenter_Factory create(
            Provider<ICameraRepository> cameraRepositoryProvider) {
        return new ConnectCameraPresenter_Factory(cameraRepositoryProvider);
    }

    public static ConnectCameraPresenter newInstance(ICameraRepository cameraRepository) {
        return new ConnectCameraPresenter(cameraRepository);
    }
}
