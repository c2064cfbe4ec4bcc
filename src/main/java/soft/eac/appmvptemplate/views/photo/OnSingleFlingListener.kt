package soft.eac.appmvptemplate.views.photo

import android.view.MotionEvent

/**
 * Interface definition for a callback to be invoked when a fling is detected.
 */
interface OnSingleFlingListener {
    /**
     * A callback to be invoked when a fling event is detected in this view.
     *
     * @param e1        - The first down motion event that started the fling.
     * @param e2        - The move motion event that triggered the current onFling.
     * @param velocityX - The velocity of this fling measured in pixels per second along the x axis.
     * @param velocityY - The velocity of this fling measured in pixels per second along the y axis.
     *
     * @return If a scrolling container is fully scrolled it will return false.
     * Otherwise it will return true.
     */
    //GestureDetector.OnGestureListener#onFling(android.view.MotionEvent, android.view.MotionEvent, float, float)
    fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean
}
