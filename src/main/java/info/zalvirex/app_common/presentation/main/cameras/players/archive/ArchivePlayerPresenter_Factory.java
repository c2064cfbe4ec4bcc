/*
 * Builds ArchivePlayerPresenter instances for Dagger from five providers: the camera repository,
 * an ExoPlayer, the user repository, a DataSource.Factory and the archive-stream use case. create
 * only stores the providers. get asks each provider once, in that fixed order, and hands the
 * values to newInstance, which calls the presenter constructor. No instance is kept, so whether
 * presenters share one ExoPlayer depends on the binding behind playerProvider, not on this class.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.players.archive.interactor.BuildArchiveStreamUseCase;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ArchivePlayerPresenter}.
 */
public final class ArchivePlayerPresenter_Factory
    implements Factory<ArchivePlayerPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  private final Provider<ExoPlayer> playerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  private final Provider<BuildArchiveStreamUseCase> buildArchiveStreamUseCaseProvider;

  public ArchivePlayerPresenter_Factory(
      Provider<ICameraRepository> cameraRepositoryProvider,
      Provider<ExoPlayer> playerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<BuildArchiveStreamUseCase> buildArchiveStreamUseCaseProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.playerProvider = playerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.buildArchiveStreamUseCaseProvider = buildArchiveStreamUseCaseProvider;
  }

  @Override
  public ArchivePlayerPresenter get() {
    // Each call yields a new presenter. If a provider throws, the providers after it are not
    // called.
    return newInstance(
        cameraRepositoryProvider.get(),
        playerProvider.get(),
        userRepositoryProvider.get(),
        dataSourceFactoryProvider.get(),
        buildArchiveStreamUseCaseProvider.get());
  }

  public static ArchivePlayerPresenter_Factory create(
      Provider<ICameraRepository> cameraRepositoryProvider,
      Provider<ExoPlayer> playerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<BuildArchiveStreamUseCase> buildArchiveStreamUseCaseProvider) {
    return new ArchivePlayerPresenter_Factory(
        cameraRepositoryProvider,
        playerProvider,
        userRepositoryProvider,
        dataSourceFactoryProvider,
        buildArchiveStreamUseCaseProvider);
  }

  /**
   * Builds a presenter directly from ready dependencies. The parameter order mirrors the presenter
   * constructor, so both must change together.
   */
  public static ArchivePlayerPresenter newInstance(
      ICameraRepository cameraRepository,
      ExoPlayer player,
      IUserRepository userRepository,
      DataSource.Factory dataSourceFactory,
      BuildArchiveStreamUseCase buildArchiveStreamUseCase) {
    return new ArchivePlayerPresenter(
        cameraRepository, player, userRepository, dataSourceFactory, buildArchiveStreamUseCase);
  }
}
