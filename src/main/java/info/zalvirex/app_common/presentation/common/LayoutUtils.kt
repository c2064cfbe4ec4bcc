/*
 * Static view helpers callable from Kotlin and Java. makeLinks rebuilds a TextView's text with
 * click spans, and getAllChildren walks a view tree recursively.
 */
package info.zalvirex.app_common.presentation.common

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * View helpers: clickable parts of a text and a search of a view tree by class.
 */
object LayoutUtils {

    /**
     * Turns each given part of the TextView's text into a link that runs its listener. A part not
     * found in the text is skipped; only its first occurrence becomes a link.
     */
    @JvmStatic
    fun makeLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) {
        val spannable = SpannableString(textView.text)
        for ((part, listener) in links) {
            // The match is exact and case-sensitive. In "Accept terms and privacy", the part
            // "terms" starts at 7, so its span covers 7 to 12.
            val start = spannable.indexOf(part)
            // An empty part would match at 0, so it is rejected here.
            if (part.isEmpty() || start < 0) continue
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onClick(widget)
                }
            }
            spannable.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Spans are clickable only with a link movement method.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Both versions compile to makeLinks(TextView, Pair[]) in this object, so the extension needs
     * another JVM name.
     */
    @JvmName("makeLinksOn")
    fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) = makeLinks(this, *links)

    /**
     * All descendants of view (not view itself) that are instances of type, depth first in
     * child order.
     */
    @JvmStatic
    fun <T : View> getAllChildren(view: View, type: Class<T>): List<T> {
        val result = mutableListOf<T>()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                // A matching child is still searched, so nested matches come out too. A layout
                // holding a TextView and a FrameLayout with a Button, asked for TextView, gives
                // [TextView, Button].
                if (type.isInstance(child)) result.add(type.cast(child)!!)
                result.addAll(getAllChildren(child, type))
            }
        }
        return result
    }
}
