package soft.eac.appmvptemplate.views.photo

import android.graphics.RectF

/**
 * Notified whenever the displayed bounds of the drawable move or resize.
 */
interface OnMatrixChangedListener {
    /**
     * Callback for when the Matrix displaying the Drawable has changed. This could be because
     * the View's bounds have changed, or the user has zoomed.

     * @param rect - Rectangle displaying the updated Matrix bounds
     */
    fun onMatrixChanged(rect: RectF)
}
