/*
 * Declares a javax.inject scope annotation that is kept at runtime.
 */
package info.zalvirex.app_common.presentation.main.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MainScope
