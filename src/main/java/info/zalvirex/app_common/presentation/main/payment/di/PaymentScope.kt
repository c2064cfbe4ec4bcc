/*
 * Runtime-retained Dagger scope tying payment bindings to one component's lifetime.
 */
package info.zalvirex.app_common.presentation.main.payment.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentScope
