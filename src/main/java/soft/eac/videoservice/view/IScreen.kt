/*
 * Describes a playback target: its surface, validity and activity state, a state listener, and
 * release.
 */
package soft.eac.videoservice.view

import android.view.Surface
import soft.eac.videoservice.playback.IPlaybackHost

interface IScreen : IPlaybackHost {
    fun setOnStateChangedListener(listener: ((IScreen) -> Unit)? = null)
    fun getSurface(): Surface?
    fun release()
    fun isActive(): Boolean
    fun isValid(): Boolean
    fun isVirtual(): Boolean
}
