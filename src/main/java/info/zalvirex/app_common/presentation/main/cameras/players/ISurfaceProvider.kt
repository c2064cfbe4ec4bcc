/*
 * Registers and unregisters listeners for surface lifecycle events.
 */
package info.zalvirex.app_common.presentation.main.cameras.players

interface ISurfaceProvider {
    fun addListener(listener: ISurfaceListener)
    fun removeListener(listener: ISurfaceListener)
}
