package soft.eac.appmvptemplate.views.photo

import android.view.View

/**
 * Coordinates are in the view's own pixel space, unlike OnPhotoTapListener, which reports
 * fractions of the drawable.
 */
interface OnViewTapListener {
    /**
     * A callback to receive where the user taps on a ImageView. You will only receive a callback if
     * the user taps on the actual ImageView and not on any 'whitespace' margin.
     *
     * @param view - View the user tapped.
     * @param x    - where the user tapped from the left of the ImageView.
     * @param y    - where the user tapped from the top of the ImageView.
     */
    fun onViewTap(view: View, x: Float, y: Float)
}
