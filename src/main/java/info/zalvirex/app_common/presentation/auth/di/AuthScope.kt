/*
 * Defines AuthScope, a runtime-retained javax.inject scope annotation for once-per-component
 * bindings.
 */
package info.zalvirex.app_common.presentation.auth.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthScope
