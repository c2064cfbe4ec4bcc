/*
 * Marks bindings that live as long as the camera list component.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CameraListScope
