/*
 * Starts the backend inside applicationInjector, which runs when the application is created. It
 * writes the backend's base URL to the app's preferences, through AppUrls and under the PTZ key,
 * before super builds the Dagger component.
 */
package info.zalvirex.vckuz.app

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import info.zalvirex.app_common.app.AppUrls
import info.zalvirex.app_data.storages.PreferencesStorage
import standin.backend.StandInBackend

/**
 * App as a device runs it after the backend setting was pointed at the stand-in backend: the
 * stand-in starts on loopback and its URL is stored (as the backend and the PTZ host) before App builds its component (which reads
 * the stored URLs once, as a start does). Job tests use it with @Config(application = ProgramApp::class).
 */
class ProgramApp : App() {
    /**
     * Set by applicationInjector; reading it before that throws.
     */
    lateinit var backend: StandInBackend

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        backend = StandInBackend("stubs/standin/backend/seed.json", 0).apply { start() }
        val storage = PreferencesStorage(this, packageName)
        AppUrls(false, backend.baseUrl, backend.baseUrl).saveUrls(storage)
        storage.putString(AppUrls.KEY_PTZ_URL, backend.baseUrl)
        return super.applicationInjector()
    }
}
