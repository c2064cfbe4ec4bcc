/*
 * Declares the runtime-kept Dagger scope for the add-camera component.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AddCameraScope
