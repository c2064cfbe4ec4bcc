/*
 * Null-tolerant View helpers for visibility and a typed search of descendants, plus conversions of
 * a Float from dp or sp units to pixels using the context's display metrics.
 */
package soft.eac.appmvptemplate.common

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 * False for a null view and for both INVISIBLE and GONE; only VISIBLE counts as true.
 */
val View?.isVisible
    get() = !(this == null || View.VISIBLE != this.visibility)

/**
 * Hiding uses GONE, not INVISIBLE, so the view also leaves the layout; a null receiver does
 * nothing.
 */
fun View?.visible(active: Boolean = true) {
    this?.visibility = if (active) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun View?.gone() {
    this?.visibility = View.GONE
}

// Collects all descendants of the given type, searching recursively
fun <T> View?.childViews(clazz: Class<T>): List<T> {
    val list = mutableListOf<T>()
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i)?.let {
                if (clazz.isInstance(it)) {
                    clazz.cast(it)?.let {
                        list.add(it)
                    }
                }
                // Descends into every child, matching or not, so a matching group is listed before
                // its matching children; a non-group child adds nothing.
                list.addAll(it.childViews(clazz))
            }
        }
    }
    return list
}

/**
 * Treats the receiver as dp and returns pixels, e.g. 8f at density 2.0 gives 16f.
 */
fun Float.toDp(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

/**
 * Same for sp, which also scales by the user's font size setting.
 */
fun Float.toSp(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics)
