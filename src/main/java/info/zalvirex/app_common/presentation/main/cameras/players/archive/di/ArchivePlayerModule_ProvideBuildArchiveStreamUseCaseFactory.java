/*
 * Hands Dagger the BuildArchiveStreamUseCase built by the module, which takes no other
 * dependencies. get delegates to the static method, which calls the module and rejects a null
 * result.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.players.archive.interactor.BuildArchiveStreamUseCase;

public final class ArchivePlayerModule_ProvideBuildArchiveStreamUseCaseFactory implements Factory<BuildArchiveStreamUseCase> {
  private final ArchivePlayerModule module;

  public ArchivePlayerModule_ProvideBuildArchiveStreamUseCaseFactory(ArchivePlayerModule module) {
    this.module = module;
  }

  @Override
  public BuildArchiveStreamUseCase get() {
    // Each call invokes the module method again, so any reuse of one use case instance has to come
    // from the module or from a scoped binding.
    return provideBuildArchiveStreamUseCase(module);
  }

  public static ArchivePlayerModule_ProvideBuildArchiveStreamUseCaseFactory create(
      ArchivePlayerModule module) {
    return new ArchivePlayerModule_ProvideBuildArchiveStreamUseCaseFactory(module);
  }

  public static BuildArchiveStreamUseCase provideBuildArchiveStreamUseCase(
      ArchivePlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuildArchiveStreamUseCase());
  }
}
