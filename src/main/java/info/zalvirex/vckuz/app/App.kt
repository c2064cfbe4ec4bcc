/*
 * Sets up the application object: it stores itself as a process-wide instance, builds the
 * dependency graph and hands the injected dispatcher and statistics service to the base class
 * through overrides. The instance is stored before the component is built, so providers such as
 * the URL provider can reach it through getInstance().
 */
package info.zalvirex.vckuz.app

import androidx.appcompat.app.AppCompatDelegate
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.DispatchingAndroidInjector
import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.statistics.StatService
import info.zalvirex.vckuz.di.DaggerAppComponent
import javax.inject.Inject

open class App : CommonApp() {
    companion object {
        /**
         * Runs once when the companion is initialised, so AppCompat can load vector drawables from
         * resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * getInstance() throws UninitializedPropertyAccessException if called before
         * applicationInjector() has run.
         */
        private lateinit var instance: App

        fun getInstance() = instance
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var statService: StatService

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        init()
        instance = this
        return DaggerAppComponent.builder().create(this).build()
    }

    override fun getAppId(): String = "info.zalvirex.vckuz"

    override fun getVersionName(): String = "2.5.0"

    override fun androidInjector(): DispatchingAndroidInjector<Any> = dispatchingAndroidInjector

    override fun contextApp(): DaggerApplication = this

    override fun getStatisticService(): StatService = statService

    /**
     * Fixed to false; this value becomes the isDebug flag of AppUrls.
     */
    override fun isDebug(): Boolean = false
}
