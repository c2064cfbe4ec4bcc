/*
 * Declares a javax.inject scope annotation, retained at runtime, so injected instances can be
 * shared within one scope.
 */
package info.zalvirex.app_common.presentation.groups.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class GroupsScope
