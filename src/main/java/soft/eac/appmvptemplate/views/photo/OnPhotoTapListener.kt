package soft.eac.appmvptemplate.views.photo

import android.widget.ImageView

/**
 * Coordinates are relative to the drawable, so they stay stable under zoom and pan. A tap at the
 * centre gives 0.5 and 0.5.
 */
interface OnPhotoTapListener {
    /**
     * A callback to receive where the user taps on a photo. You will only receive a callback if
     * the user taps on the actual photo, tapping on 'whitespace' will be ignored.
     *
     * @param view - View the user tapped.
     * @param x    - where the user tapped from the left of the Drawable, as percentage of the
     * Drawable width.
     * @param y    - where the user tapped from the top of the Drawable, as percentage of the
     * Drawable height.
     */
    fun onPhotoTap(view: ImageView, x: Float, y: Float)
}
