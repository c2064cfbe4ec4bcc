/*
 * Builds EventListPresenter instances from three repository providers. The constructor and create
 * only keep the providers, so nothing is resolved until get runs. Each get call reads the user,
 * events and camera repositories, in that order, and hands them to newInstance, which calls the
 * presenter constructor. Every call returns a new presenter, while the repositories are whatever
 * their providers give back.
 */
package info.zalvirex.app_common.presentation.main.events;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.events.IEventsRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class EventListPresenter_Factory implements Factory<EventListPresenter> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IEventsRepository> eventsRepositoryProvider;

  private final Provider<ICameraRepository> cameraRepositoryProvider;

  public EventListPresenter_Factory(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IEventsRepository> eventsRepositoryProvider,
      Provider<ICameraRepository> cameraRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public EventListPresenter get() {
    // The argument order must match the EventListPresenter constructor; swapping two repositories
    // of different interface types would fail to compile rather than mis-wire.
    return newInstance(
        userRepositoryProvider.get(),
        eventsRepositoryProvider.get(),
        cameraRepositoryProvider.get());
  }

  public static EventListPresenter_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IEventsRepository> eventsRepositoryProvider,
      Provider<ICameraRepository> cameraRepositoryProvider) {
    return new EventListPresenter_Factory(
        userRepositoryProvider, eventsRepositoryProvider, cameraRepositoryProvider);
  }

  /**
   * Callers that already hold the three repositories can build a presenter here without any
   * providers.
   */
  public static EventListPresenter newInstance(
      IUserRepository userRepository,
      IEventsRepository eventsRepository,
      ICameraRepository cameraRepository) {
    return new EventListPresenter(userRepository, eventsRepository, cameraRepository);
  }
}
