package info.zalvirex.app_common.presentation.main.cameras.players

/**
 * Mutable width and height in pixels, used by the player frame for its view, surface and
 * container sizes. One instance may be shared, so changing it changes every holder's size.
 */
class Size(var width: Float, var height: Float)
