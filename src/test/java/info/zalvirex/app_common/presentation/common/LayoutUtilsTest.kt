/*
 * Checks three LayoutUtils helpers on real views in the Robolectric application. They are link
 * spans in a TextView, a depth-first search of a view tree filtered by class, and float formatting
 * that drops only a zero fraction.
 */
package info.zalvirex.app_common.presentation.common

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import info.zalvirex.app_common.KitApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Clickable parts of a text, the search of a view tree by class, and sums shown without a trailing ".0". */
@RunWith(RobolectricTestRunner::class)
@Config(application = KitApp::class)
class LayoutUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun makeLinksTurnsTheFirstFoundPartIntoALink() {
        val clicked = mutableListOf<String>()
        val text = TextView(context).apply { text = "Принимаю условия оферты; условия" }

        // Only the first occurrence of the first key gets a span. It runs from 9 to 16, because
        // the leading word has 8 letters plus a space and the key has 7 letters. The second key is
        // not in the text and the empty key adds nothing, so exactly one ClickableSpan exists.
        LayoutUtils.makeLinks(text,
            "условия" to View.OnClickListener { clicked += "terms" },
            "политику" to View.OnClickListener { clicked += "policy" },
            "" to View.OnClickListener { clicked += "empty" })

        val spanned = text.text as Spanned
        val span = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single()
        assertEquals(9 to 16, spanned.getSpanStart(span) to spanned.getSpanEnd(span))
        // Clicking the span runs its own listener, and the text gets LinkMovementMethod so that
        // taps reach the span.
        span.onClick(text)
        assertEquals(listOf("terms"), clicked)
        assertTrue(text.movementMethod is LinkMovementMethod)
    }

    @Test
    fun getAllChildrenFindsDescendantsDepthFirst() {
        val first = TextView(context)
        val nested = Button(context)
        val last = TextView(context)
        val box = FrameLayout(context).apply { addView(nested) }
        // The root holds first, then a FrameLayout containing the button, then last.
        val root = LinearLayout(context).apply { addView(first); addView(box); addView(last) }

        // Button extends TextView, so it passes the TextView filter, while the FrameLayout passes
        // only the View filter and is listed before its child.
        assertEquals(listOf(first, nested, last), LayoutUtils.getAllChildren(root, TextView::class.java))
        assertEquals(listOf(first, box, nested, last), LayoutUtils.getAllChildren(root, View::class.java))
    }

    @Test
    fun sumsDropOnlyAZeroFraction() {
        // 399f becomes 399, while 98.5f keeps its fraction.
        assertEquals("399", 399f.formatSumWithoutZero())
        assertEquals("98.5", 98.5f.formatSumWithoutZero())
    }
}
