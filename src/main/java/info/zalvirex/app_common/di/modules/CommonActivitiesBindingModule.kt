/*
 * Makes Dagger generate an @AppScope subcomponent for AppActivity and registers its injector,
 * looked up by activity class when the activity asks to be injected.
 */
package info.zalvirex.app_common.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector

import info.zalvirex.app_common.presentation.app.AppActivity
import info.zalvirex.app_common.presentation.app.di.AppScope

@Module
abstract class CommonActivitiesBindingModule {

    @AppScope
    @ContributesAndroidInjector()
    abstract fun appActivity(): AppActivity
}
