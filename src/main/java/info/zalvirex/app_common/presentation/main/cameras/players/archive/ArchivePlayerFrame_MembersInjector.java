/*
 * Sets the presenter field of an ArchivePlayerFrame, taking one value from the provider on each
 * injectMembers call.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchivePlayerFrame_MembersInjector
    implements MembersInjector<ArchivePlayerFrame> {
  private final Provider<ArchivePlayerPresenter> presenterProvider;

  public ArchivePlayerFrame_MembersInjector(Provider<ArchivePlayerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArchivePlayerFrame> create(
      Provider<ArchivePlayerPresenter> presenterProvider) {
    return new ArchivePlayerFrame_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArchivePlayerFrame instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ArchivePlayerFrame instance, ArchivePlayerPresenter presenter) {
    // This is a direct field write, so presenter must be reachable from this package, and it stays
    // null until this runs.
    instance.presenter = presenter;
  }
}
