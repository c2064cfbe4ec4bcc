/*
 * Supplies EventsRestApi objects to Dagger: each get call takes an IRestClient from the provider
 * and builds a new instance through newInstance.
 */
package info.zalvirex.app_common.domain.repositories.events.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class EventsRestApi_Factory implements Factory<EventsRestApi> {
  private final Provider<IRestClient> clientProvider;

  public EventsRestApi_Factory(Provider<IRestClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public EventsRestApi get() {
    return newInstance(clientProvider.get());
  }

  public static EventsRestApi_Factory create(Provider<IRestClient> clientProvider) {
    return new EventsRestApi_Factory(clientProvider);
  }

  /**
   * Builds one instance from a client the caller already holds.
   */
  public static EventsRestApi newInstance(IRestClient client) {
    return new EventsRestApi(client);
  }
}
