package soft.eac.videoservice.common

import android.view.View
import android.view.ViewGroup

/**
 * Depth-first search that also searches the children of matching views. A null or non-group
 * receiver gives an empty list.
 */
fun <T> View?.childViews(clazz: Class<T>): MutableList<T> {

    val result = mutableListOf<T>()

    if(this is ViewGroup)
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i) ?: continue

            if(clazz.isInstance(child))
                clazz.cast(child)?.let { result.add(it) }

            result.addAll(child.childViews(clazz))

        }

    return result

}

/**
 * Same search with the root passed as an argument, for callers that name the root explicitly.
 */
@JvmName("childViewsOf")
fun <T> childViews(view: View?, clazz: Class<T>): MutableList<T> = view.childViews(clazz)
