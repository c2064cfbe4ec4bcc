/*
 * Callbacks fired when a rendering surface is created or destroyed.
 */
package info.zalvirex.app_common.presentation.main.cameras.players

import android.view.Surface
import android.view.TextureView

interface ISurfaceListener {
    fun onCreate(surface: Surface, view: TextureView)
    fun onDestroy(surface: Surface)
}
