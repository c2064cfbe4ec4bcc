/*
 * Creates MenuPresenter objects from five providers: user repository, file system, banners
 * repository, AppUrls and storage. The constructor and create only store the providers. get
 * resolves all five, once each and in the order listed, then hands them to newInstance, which
 * calls the MenuPresenter constructor. No instance is cached, so each get builds a new presenter.
 */
package info.zalvirex.app_common.presentation.main.other;

import dagger.internal.Factory;

import info.zalvirex.app_common.app.AppUrls;
import info.zalvirex.app_common.domain.repositories.bugshaker.filesystem.IFileSystem;
import info.zalvirex.app_domain.banners.IBannersRepository;
import info.zalvirex.app_domain.common.IStorage;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * Named iFileSystemProvider, while the matching newInstance parameter is fileSystem; both carry
   * the same IFileSystem.
   */
  private final Provider<IFileSystem> iFileSystemProvider;

  private final Provider<IBannersRepository> bannersRepositoryProvider;

  private final Provider<AppUrls> appUrlsProvider;

  private final Provider<IStorage> storageProvider;

  public MenuPresenter_Factory(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IFileSystem> iFileSystemProvider,
      Provider<IBannersRepository> bannersRepositoryProvider,
      Provider<AppUrls> appUrlsProvider,
      Provider<IStorage> storageProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.iFileSystemProvider = iFileSystemProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.appUrlsProvider = appUrlsProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public MenuPresenter get() {
    // The order of these calls fixes the order in which the providers run. If one throws, the
    // providers listed after it are not asked.
    return newInstance(
        userRepositoryProvider.get(),
        iFileSystemProvider.get(),
        bannersRepositoryProvider.get(),
        appUrlsProvider.get(),
        storageProvider.get());
  }

  public static MenuPresenter_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IFileSystem> iFileSystemProvider,
      Provider<IBannersRepository> bannersRepositoryProvider,
      Provider<AppUrls> appUrlsProvider,
      Provider<IStorage> storageProvider) {
    return new MenuPresenter_Factory(
        userRepositoryProvider,
        iFileSystemProvider,
        bannersRepositoryProvider,
        appUrlsProvider,
        storageProvider);
  }

  /**
   * The parameter order mirrors the MenuPresenter constructor. AppUrls and the repositories are
   * separate types, so a misordered call would not compile.
   */
  public static MenuPresenter newInstance(
      IUserRepository userRepository,
      IFileSystem fileSystem,
      IBannersRepository bannersRepository,
      AppUrls appUrls,
      IStorage storage) {
    return new MenuPresenter(userRepository, fileSystem, bannersRepository, appUrls, storage);
  }
}
