/*
 * Starts the backend, stores its base URL through AppUrls, builds AppActivity and lets the main
 * looper run, then prints the shown texts and writes the window as a PNG. The backend is stopped
 * in finally, whether or not a step throws.
 */
package info.zalvirex.vckuz.app

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import org.robolectric.RuntimeEnvironment
import info.zalvirex.app_common.app.AppUrls
import info.zalvirex.app_common.presentation.app.AppActivity
import info.zalvirex.app_data.storages.PreferencesStorage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.StandInBackend
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command (not a test CI runs: its name matches no test pattern): starts the
 * stand-in backend on loopback, points the app's stored backend URL at it, lets Robolectric create
 * App from the manifest and launch AppActivity, then prints the first screen's visible texts and
 * saves a screenshot to target/screenshots/start.png. It runs with the Russian locale, as the app's users run it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = StandInBackend("stubs/standin/backend/seed.json", 0).apply { start() }
        try {
            val app = RuntimeEnvironment.getApplication()
            // Only the backend URL is stored here; the PTZ key that ProgramApp writes is not set.
            AppUrls(false, backend.baseUrl, backend.baseUrl).saveUrls(PreferencesStorage(app, app.packageName))
            val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
            // Moves the looper clock on two seconds and runs what became due, so the first screen
            // can settle before it is read.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            println("Backend: ${backend.baseUrl}")
            println("First screen's texts:")
            texts(activity.window.decorView).forEach { println("  $it") }
            val out = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
            // Native graphics mode lets drawToBitmap draw real pixels; PNG is lossless, so the
            // quality of 100 has no effect.
            out.outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${out.absolutePath}")
        } finally {
            backend.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view ends the walk for its whole subtree.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // Children are visited in child order, so the texts print in depth-first order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
