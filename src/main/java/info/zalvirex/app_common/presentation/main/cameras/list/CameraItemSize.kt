/*
 * Works out grid span counts and item height for the camera list from the device orientation and
 * display size.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import soft.eac.appmvptemplate.common.Tools

object CameraItemSize {
    const val SPAN_DEFAULT = 1
    private const val SPAN_FULL = 2
    private const val SPAN_FULL_LARGE = 4

    /**
     * Portrait gives a span of 2 and any other orientation gives 4.
     */
    fun fullSpan(resources: Resources): Int = if (isPortraitOrientation(resources)) SPAN_FULL else SPAN_FULL_LARGE

    fun height(context: Context): Int {
        val metrics = context.resources.displayMetrics
        // Takes the width in portrait, otherwise the height, subtracts 24dp, halves it and keeps
        // 90%. For example, 1080 px with 24dp = 72 px gives (1080 − 72) / 2 × 0.9 = 453.6, which
        // becomes 453.
        return (((if (isPortraitOrientation(context.resources)) metrics.widthPixels else metrics.heightPixels) - Tools.dp2px(24f, context)) / 2 * 0.9).toInt()
    }

    private fun isPortraitOrientation(resources: Resources): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}
