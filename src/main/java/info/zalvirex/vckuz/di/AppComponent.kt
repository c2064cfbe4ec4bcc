/*
 * Declares the app-wide singleton dependency graph that injects App, combining Android injection
 * support, this app's own modules and the shared common modules. The builder binds the Application
 * as an instance, so any module can ask for Application directly; App builds the graph in
 * applicationInjector() with create(this).build().
 */
package info.zalvirex.vckuz.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import info.zalvirex.app_common.di.modules.CommonActivitiesBindingModule
import info.zalvirex.app_common.di.modules.CommonAppModule
import info.zalvirex.app_common.di.modules.CommonFragmentBindingModule
import info.zalvirex.app_common.di.modules.CommonLocalStorageModule
import info.zalvirex.app_common.di.modules.CommonNetModule
import info.zalvirex.app_common.di.modules.CommonRepoModule
import info.zalvirex.app_common.di.modules.CommonRestModule
import info.zalvirex.app_common.di.modules.CommonViewsBindingModule
import info.zalvirex.vckuz.app.App
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        AppModule::class,
        VCKuzbassRestModule::class,
        CommonAppModule::class,
        CommonViewsBindingModule::class,
        CommonActivitiesBindingModule::class,
        CommonFragmentBindingModule::class,
        CommonLocalStorageModule::class,
        CommonNetModule::class,
        CommonRepoModule::class,
        CommonRestModule::class
    ]
)
interface AppComponent : AndroidInjector<App> {

    override fun inject(app: App)

    /**
     * create must be called before build; the object it binds is what the graph returns wherever
     * Application is requested.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun create(application: Application): Builder

        fun build(): AppComponent
    }
}
