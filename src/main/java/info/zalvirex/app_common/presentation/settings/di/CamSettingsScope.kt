/*
 * Dagger scope: a binding annotated with it is created once per component that declares it.
 */
package info.zalvirex.app_common.presentation.settings.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CamSettingsScope
