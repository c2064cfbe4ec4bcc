/*
 * Dagger scope under which EventsModule's API and repository are each created once per component.
 */
package info.zalvirex.app_common.presentation.main.events.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EventsScope
