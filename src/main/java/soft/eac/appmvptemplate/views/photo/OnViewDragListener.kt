package soft.eac.appmvptemplate.views.photo

/**
 * Deltas are in view pixels since the previous drag event, not since the drag began.
 */
interface OnViewDragListener {
    /**
     * Callback for when the photo is experiencing a drag event. This cannot be used to determine
     * when the user has _stopped_ dragging the image; [IPhotoView] does not support
     * this at the moment.
     *
     * @param dx - change in the x position of the drag
     * @param dy - change in the y position of the drag
     */
    fun onDrag(dx: Float, dy: Float)
}
