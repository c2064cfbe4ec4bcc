/*
 * Supplies HasCameraLivePendingStatusUseCase to Dagger by resolving an ICameraRepository through
 * its provider and passing it to the module's provide method. Unlike the two billing use case
 * factories in this package, this one has a dependency, so get must resolve the repository before
 * the module is called. A null result from the module fails with an exception.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.players.live.interactor.HasCameraLivePendingStatusUseCase;

import javax.inject.Provider;

public final class LivePlayerModule_ProvideHasCameraLivePendingStatusUseCaseFactory implements Factory<HasCameraLivePendingStatusUseCase> {
  private final LivePlayerModule module;

  private final Provider<ICameraRepository> cameraRepositoryProvider;

  public LivePlayerModule_ProvideHasCameraLivePendingStatusUseCaseFactory(LivePlayerModule module,
      Provider<ICameraRepository> cameraRepositoryProvider) {
    this.module = module;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public HasCameraLivePendingStatusUseCase get() {
    // The repository provider is asked on each call, and whether the same repository comes back
    // depends on that binding's scope.
    return provideHasCameraLivePendingStatusUseCase(module, cameraRepositoryProvider.get());
  }

  public static LivePlayerModule_ProvideHasCameraLivePendingStatusUseCaseFactory create(
      LivePlayerModule module, Provider<ICameraRepository> cameraRepositoryProvider) {
    return new LivePlayerModule_ProvideHasCameraLivePendingStatusUseCaseFactory(module, cameraRepositoryProvider);
  }

  public static HasCameraLivePendingStatusUseCase provideHasCameraLivePendingStatusUseCase(
      LivePlayerModule instance, ICameraRepository cameraRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideHasCameraLivePendingStatusUseCase(cameraRepository));
  }
}
