/*
 * Builds RecordListPresenter objects from two providers, one for ICameraRepository and one for
 * IUserRepository. get() fetches one value from each provider and passes both to newInstance,
 * which hands them to the presenter's constructor in the same order.
 */
package info.zalvirex.app_common.presentation.records;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class RecordListPresenter_Factory implements Factory<RecordListPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public RecordListPresenter_Factory(
      Provider<ICameraRepository> cameraRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RecordListPresenter get() {
    // Java evaluates the arguments left to right, so the camera repository is fetched before the
    // user repository. Each call builds a new presenter.
    return newInstance(cameraRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static RecordListPresenter_Factory create(
      Provider<ICameraRepository> cameraRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new RecordListPresenter_Factory(cameraRepositoryProvider, userRepositoryProvider);
  }

  /**
   * The arguments match the constructor by position; because the two parameter types differ, a
   * swapped order would not compile.
   */
  public static RecordListPresenter newInstance(
      ICameraRepository cameraRepository, IUserRepository userRepository) {
    return new RecordListPresenter(cameraRepository, userRepository);
  }
}
