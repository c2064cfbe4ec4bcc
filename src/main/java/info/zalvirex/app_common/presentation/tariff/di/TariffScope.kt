package info.zalvirex.app_common.presentation.tariff.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Скоуп таривной части приложения
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TariffScope
