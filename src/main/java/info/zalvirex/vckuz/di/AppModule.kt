package info.zalvirex.vckuz.di

import dagger.Module
import dagger.Provides
import info.zalvirex.app_data.AppConfiguration
import javax.inject.Singleton

@Module
class AppModule {
    /**
     * One configuration shared app-wide; it turns on the second auth step and turns off guest
     * mode.
     */
    @Provides
    @Singleton
    fun appConfiguration(): AppConfiguration = AppConfiguration(
        doubleAuthStep = true,
        login = "vcflkuzbass",
        guestModeEnabled = false
    )
}
