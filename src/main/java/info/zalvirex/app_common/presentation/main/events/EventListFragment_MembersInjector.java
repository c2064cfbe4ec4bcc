/*
 * Fills the injectable fields of an EventListFragment that already exists. injectMembers asks each
 * of its two providers once per call. The dispatching Android injector goes to
 * ABaseFragment_MembersInjector, which fills the inherited field, and then the presenter is
 * written straight into the fragment.
 */
package info.zalvirex.app_common.presentation.main.events;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class EventListFragment_MembersInjector implements MembersInjector<EventListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EventListPresenter> presenterProvider;

  public EventListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EventListPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EventListPresenter> presenterProvider) {
    return new EventListFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EventListFragment instance) {
    // The inherited field is filled before the subclass's own field, the same order a constructor
    // chain follows.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      EventListFragment instance, EventListPresenter presenter) {
    // This is a plain field write, so presenter must be non-private and visible in this package. A
    // null presenter is stored as it is.
    instance.presenter = presenter;
  }
}
