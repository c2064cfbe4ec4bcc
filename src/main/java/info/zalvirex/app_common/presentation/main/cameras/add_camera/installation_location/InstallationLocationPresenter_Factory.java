/*
 * Creates InstallationLocationPresenter objects: get() asks the provider for an ICameraRepository
 * and passes it to newInstance, which calls the presenter's constructor.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;

import javax.inject.Provider;

public final class InstallationLocationPresenter_Factory implements Factory<InstallationLocationPresenter> {
    /**
     * Fetched once per get(), so the repository binding's scope decides whether presenters share a
     * single repository.
     */
    private final Provider<ICameraRepository> cameraRepositoryProvider;

    public InstallationLocationPresenter_Factory(Provider<ICameraRepository> cameraRepositoryProvider) {
        this.cameraRepositoryProvider = cameraRepositoryProvider;
    }

    @Override
    public InstallationLocationPresenter get() {
        return newInstance(cameraRepositoryProvider.get());
    }

    /**
     * Not cached; each create call builds a new factory around the supplied repository provider.
     */
    public static InstallationLocationPresenter_Factory create(
            Provider<ICameraRepository> cameraRepositoryProvider) {
        return new InstallationLocationPresenter_Factory(cameraRepositoryProvider);
    }

    /**
     * Static so a caller already holding a repository can build a presenter without a factory
     * object.
     */
    public static InstallationLocationPresenter newInstance(ICameraRepository cameraRepository) {
        return new InstallationLocationPresenter(cameraRepository);
    }
}
