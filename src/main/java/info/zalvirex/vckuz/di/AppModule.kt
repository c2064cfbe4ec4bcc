package info.zalvirex.vckuz.di

import dagger.Module
import dagger.Provides
import info.zalvirex.app_data.AppConfiguration
import javax.inject.Singleton

@Module
class AppModule {
    /**
     * One configuration shared app-wide; it turns on the second auth step (restoring the password
     * by a code), names the operator's domain and turns off in-app review (guest mode).
     */
    @Provides
    @Singleton
    fun appConfiguration(): AppConfiguration = AppConfiguration(
        enableRestorePasswordFunction = true,
        defaultDomain = "vcflkuzbass",
        enableInAppReview = false
    )
}
