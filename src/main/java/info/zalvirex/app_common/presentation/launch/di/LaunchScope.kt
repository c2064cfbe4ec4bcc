/*
 * A javax.inject scope annotation that components and bindings can share to scope instances.
 */
package info.zalvirex.app_common.presentation.launch.di

import javax.inject.Scope

@Scope
@Retention
annotation class LaunchScope
