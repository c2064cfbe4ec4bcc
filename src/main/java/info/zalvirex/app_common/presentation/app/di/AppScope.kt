/*
 * Scope annotation for injected bindings shared within the app scope.
 */
package info.zalvirex.app_common.presentation.app.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
public annotation class AppScope
