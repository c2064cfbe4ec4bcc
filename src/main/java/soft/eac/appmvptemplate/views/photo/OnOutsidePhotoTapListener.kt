package soft.eac.appmvptemplate.views.photo

import android.widget.ImageView

/**
 * Fires for taps that land outside the drawable, the counterpart of OnPhotoTapListener.
 */
interface OnOutsidePhotoTapListener {
    /**
     * A callback to receive a notification when the outside photo is tapped.
     * This is only available when the ImageView host is at normal scale
     *
     * @param imageView - View the user tapped.
     */
    fun onOutsidePhotoTap(imageView: ImageView)
}
