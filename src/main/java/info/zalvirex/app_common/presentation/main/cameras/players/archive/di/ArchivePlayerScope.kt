package info.zalvirex.app_common.presentation.main.cameras.players.archive.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks bindings that live as long as one archive player component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ArchivePlayerScope
