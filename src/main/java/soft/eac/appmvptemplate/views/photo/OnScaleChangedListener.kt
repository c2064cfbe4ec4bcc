/*
 * Callback receiving a scale factor and its focus point coordinates.
 */
package soft.eac.appmvptemplate.views.photo

interface OnScaleChangedListener {
    fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float)
}
