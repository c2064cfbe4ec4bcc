/*
 * Declares a javax.inject scope annotation, kept at runtime, that ties bindings to one component's
 * lifetime.
 */
package info.zalvirex.app_common.presentation.bugshaker.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BugReportScope
