/*
 * Custom javax.inject scope annotation, kept at runtime, for objects shared within PTScope.
 */
package info.zalvirex.app_common.presentation.omnipt.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PTScope
