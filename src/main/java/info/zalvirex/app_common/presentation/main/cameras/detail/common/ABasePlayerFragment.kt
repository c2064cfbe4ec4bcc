/*
 * Provides a base camera player screen that wires together a toolbar and a player supplied by
 * subclasses, keeps the system bars in step with orientation, and saves player screenshots after
 * asking for storage write permission. On create it blackens the status bar and starts an
 * OrientationManager. initViews then applies the current orientation, attaches the toolbar to
 * navigation, and registers full-screen, tool-visibility and screenshot listeners before calling
 * player.init. Turning to landscape hides the system bars (immersive mode), and turning to
 * portrait shows them again. The status bar colour and the bars are restored when the view is
 * destroyed, and the orientation manager is released in onDestroy.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.common

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import info.zalvirex.app_common.R
import info.zalvirex.app_common.domain.PermissionsChecker
import info.zalvirex.app_common.presentation.common.activities.ABaseActivity
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.main.cameras.detail.ICameraView
import info.zalvirex.app_common.presentation.main.cameras.players.IPlayerView
import info.zalvirex.app_domain.cameras.Camera

/**
 * V is also cast to View for the window insets controller, so providePlayer must return an object
 * that is a View, or that cast throws.
 */
abstract class ABasePlayerFragment<V : IPlayerView>(viewBinding: Class<out ViewBinding>) :
    ABaseFragment(viewBinding), ICameraView {

    /**
     * Holds a screenshot waiting to be saved. The player callback sets it and
     * requestSaveScreenshot clears it; if permission is denied, it stays held until the next
     * screenshot replaces it.
     */
    private var bitmap: Bitmap? = null
    private var orientationManager: OrientationManager? = null

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * activity result API requires; only a grant leads on to saving.
     */
    private val requestWriteScreenshotPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted)
                requestSaveScreenshot()
        }


    /**
     * Any orientation other than portrait, including undefined, counts as not portrait, so
     * initViews then takes the landscape path.
     */
    protected fun isPortrait() = resources.configuration.orientation == ORIENTATION_PORTRAIT


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the player a black status bar; onDestroyView puts the theme colour back.
        changeStatusBar(true)
        // Turning the device frees the orientation that full screen locked, so it rotates freely again.
        orientationManager = OrientationManager(requireContext()).also {
            it.setOrientationChangedListener { activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED }
            it.enable()
        }
    }

    override fun initViews(view: View) {
        if (isPortrait())
            onPortrait()
        else
            onLandscape()

        val toolbar = provideToolbar()
        toolbar.setupWithNavController(findNavController())
        // Only an ABaseActivity host gets the toolbar as its support action bar; other hosts keep
        // just the navigation setup above.
        activity.let {
            if (it != null && it is ABaseActivity)
                it.setSupportActionBar(toolbar)
        }

        setHasOptionsMenu(true)

        val player = providePlayer()
        player.setFullScreenListener {
            // Toggles between sensor landscape and fixed portrait, so leaving full screen locks
            // the screen to portrait until the device is turned.
            activity?.requestedOrientation = if (isPortrait())
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Animates the toolbar hiding or showing along with the player's own controls.
        player.setOnChangeVisibleToolsListener { shown ->
            val toolbar = provideToolbar()
            TransitionManager.beginDelayedTransition(toolbar)

            toolbar.visibility = if (shown) View.VISIBLE else View.GONE
        }
        // If permission is already granted, the screenshot is saved at once. If the system says a
        // rationale is due, the dialog explains first and its Allow button asks; otherwise the
        // system prompt is shown directly. Without a context the bitmap is kept but nothing else
        // happens.
        player.setOnTakeScreenshotListener {
            bitmap = it
            val ctx = context ?: return@setOnTakeScreenshotListener

            if (PermissionsChecker.isExtStoragePermissionGranted(ctx))
                requestSaveScreenshot()
            else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                showWritePermissionDialog {
                    requestWriteScreenshotPermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            else
                requestWriteScreenshotPermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Called only after every listener above is set, and it receives the fragment's
        // mvpDelegate.
        player.init(mvpDelegate)

        // Serves as a placeholder title until setCamera replaces it with the camera name.
        provideToolbar().title = getString(R.string.app_name)
    }

    /**
     * Only the two named orientations switch modes; any other value leaves the bars as they are.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == ORIENTATION_LANDSCAPE)
            onLandscape()
        else if (newConfig.orientation == ORIENTATION_PORTRAIT)
            onPortrait()
    }

    override fun onDestroyView() {
        // Leaves the activity window with the theme status bar colour and visible system bars for
        // whatever screen comes next.
        changeStatusBar(false)
        changeImmersiveMode(false)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Stops orientation callbacks that would otherwise keep resetting requestedOrientation
        // after the fragment is gone.
        orientationManager?.release()
        super.onDestroy()
    }

    /**
     * Forwards the camera to the player and replaces the app-name title with the camera's name.
     */
    override fun setCamera(camera: Camera) {
        providePlayer().setCamera(camera)
        provideToolbar().title = camera.name
    }

    /**
     * A subclass that overrides this or onLandscape keeps the system bar switching only if it
     * calls super.
     */
    protected open fun onPortrait() {
        changeImmersiveMode(false)
    }

    protected open fun onLandscape() {
        changeImmersiveMode(true)
    }

    /**
     * Clearing the field keeps a later permission grant from saving the same image again; with no
     * bitmap this only resets the field.
     */
    private fun requestSaveScreenshot() {
        bitmap?.let { providePlayer().saveScreenshot(it) }
        bitmap = null
    }

    private fun changeImmersiveMode(isImmersive: Boolean) {
        val window = requireActivity().window
        val view = providePlayer()
        // The player view is passed as the view that supplies the window's insets controller.
        val windowInsetsController = WindowCompat.getInsetsController(window, view as View)

        if (isImmersive) {
            // In landscape the bars are hidden and come back only briefly on a swipe.
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())

        } else {
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    private fun changeStatusBar(hide: Boolean) {
        // Passing true paints the bar black rather than removing it; passing false looks up
        // colorStatusBar against the activity theme.
        requireActivity().window.statusBarColor = if (hide)
            Color.BLACK
        else
            ResourcesCompat.getColor(resources, R.color.colorStatusBar, requireActivity().theme)
    }

    /**
     * Only a positive button is set, so dismissing the dialog drops the request; without a context
     * no dialog shows and callback never runs.
     */
    private fun showWritePermissionDialog(callback: () -> Unit) {
        val ctx = context ?: return
        MaterialAlertDialogBuilder(ctx)
            .setTitle(R.string.enable_write_external)
            .setMessage(R.string.enable_write_external_reason)
            .setPositiveButton(R.string.action_allow) { _, _ -> callback() }
            .show()
    }


    /**
     * Called again on every use, for example on each tool-visibility change and immersive switch,
     * so each change lands on whatever instance it returns at that moment.
     */
    abstract fun provideToolbar(): Toolbar
    abstract fun providePlayer(): V
}
