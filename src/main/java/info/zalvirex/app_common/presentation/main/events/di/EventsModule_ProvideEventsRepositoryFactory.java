/*
 * Supplies IEventsRepository by passing an IEventsRestApi from its provider to
 * EventsModule.provideEventsRepository. The API is fetched again on every get, so whether callers
 * share a repository or an API depends on how those providers are scoped.
 */
package info.zalvirex.app_common.presentation.main.events.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.IEventsRestApi;
import info.zalvirex.app_domain.events.IEventsRepository;

import javax.inject.Provider;

public final class EventsModule_ProvideEventsRepositoryFactory implements Factory<IEventsRepository> {
  private final EventsModule module;

  private final Provider<IEventsRestApi> restApiProvider;

  public EventsModule_ProvideEventsRepositoryFactory(
      EventsModule module, Provider<IEventsRestApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public IEventsRepository get() {
    return provideEventsRepository(module, restApiProvider.get());
  }

  public static EventsModule_ProvideEventsRepositoryFactory create(
      EventsModule module, Provider<IEventsRestApi> restApiProvider) {
    return new EventsModule_ProvideEventsRepositoryFactory(module, restApiProvider);
  }

  public static IEventsRepository provideEventsRepository(EventsModule module, IEventsRestApi restApi) {
    // A null from the module method becomes a NullPointerException thrown here, so code injected
    // with IEventsRepository through this factory never receives null.
    return Preconditions.checkNotNullFromProvides(module.provideEventsRepository(restApi));
  }
}
