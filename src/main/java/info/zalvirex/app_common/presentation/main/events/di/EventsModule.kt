/*
 * Dagger module for the events feature. It builds an EventsRestApi on the shared IRestClient and
 * wraps that API in an EventsRepository. Because both bindings are @EventsScope, a component
 * carrying that scope creates each of them once and reuses it.
 */
package info.zalvirex.app_common.presentation.main.events.di

import dagger.Module
import dagger.Provides

import info.zalvirex.app_common.domain.repositories.events.rest.EventsRestApi
import info.zalvirex.app_data.repositories.EventsRepository
import info.zalvirex.app_data.repositories.rest.api.IEventsRestApi
import info.zalvirex.app_domain.events.IEventsRepository

import soft.eac.appmvptemplate.common.net.IRestClient

@Module
class EventsModule {

    @Provides
    @EventsScope
    fun eventsRestApi(restClient: IRestClient): IEventsRestApi {
        return EventsRestApi(restClient)
    }

    @Provides
    @EventsScope
    fun provideEventsRepository(
        restApi: IEventsRestApi,
    ): IEventsRepository = EventsRepository(restApi)

}
