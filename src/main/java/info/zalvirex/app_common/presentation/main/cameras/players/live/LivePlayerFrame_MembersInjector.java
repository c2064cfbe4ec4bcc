/*
 * Fills the presenter field of an existing LivePlayerFrame, taking the value from a provider at
 * the moment injection runs.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlayerFrame_MembersInjector implements MembersInjector<LivePlayerFrame> {
  private final Provider<LivePlayerPresenter> presenterProvider;

  public LivePlayerFrame_MembersInjector(Provider<LivePlayerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LivePlayerFrame> create(
      Provider<LivePlayerPresenter> presenterProvider) {
    return new LivePlayerFrame_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LivePlayerFrame instance) {
    // The provider is read once per injectMembers call, so injecting the same frame twice replaces
    // its presenter with whatever the provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LivePlayerFrame instance, LivePlayerPresenter presenter) {
    // Assigns the field directly, so presenter must be visible within this package.
    instance.presenter = presenter;
  }
}
