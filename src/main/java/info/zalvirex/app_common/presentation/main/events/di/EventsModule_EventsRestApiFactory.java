/*
 * Supplies IEventsRestApi through EventsModule.eventsRestApi. get resolves an IRestClient from its
 * provider on each call and passes it, with the held module instance, to the static eventsRestApi,
 * which refuses a null result.
 */
package info.zalvirex.app_common.presentation.main.events.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.IEventsRestApi;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class EventsModule_EventsRestApiFactory implements Factory<IEventsRestApi> {
  private final EventsModule module;

  private final Provider<IRestClient> restClientProvider;

  public EventsModule_EventsRestApiFactory(
      EventsModule module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IEventsRestApi get() {
    return eventsRestApi(module, restClientProvider.get());
  }

  public static EventsModule_EventsRestApiFactory create(
      EventsModule module, Provider<IRestClient> restClientProvider) {
    return new EventsModule_EventsRestApiFactory(module, restClientProvider);
  }

  public static IEventsRestApi eventsRestApi(EventsModule module, IRestClient restClient) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a missing API fails here and not later inside a repository.
    return Preconditions.checkNotNullFromProvides(module.eventsRestApi(restClient));
  }
}
