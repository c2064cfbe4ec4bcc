/*
 * Declares a javax.inject scope annotation, kept at runtime, for scoping change-password
 * dependencies.
 */
package info.zalvirex.app_common.presentation.main.other.change_password.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChangePasswordScope
