/*
 * Draws a list section header that shows its title in a chip and reports that same title to the
 * sticky header decoration as its index, so headers with equal titles share an index.
 */
package info.zalvirex.app_common.presentation.main.events

import android.content.Context
import android.util.AttributeSet

import info.zalvirex.app_common.databinding.ViewEventsListTitleBinding

import soft.eac.appmvptemplate.views.ABaseView

class EventHeader(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ABaseView(
    ViewEventsListTitleBinding::class.java, context, attrs, defStyleAttr
), StickyHeaderDecor.Indexed {

    /**
     * The index is read from the title set by bind and is empty until bind has been called.
     */
    override val decorationIndex: String get() = title

    private var title: String = ""
        set(value) {
            field = value
            binding.chipHeader.text = value
        }

    private val binding: ViewEventsListTitleBinding
        get() = viewBinding as ViewEventsListTitleBinding

    private var position: Int = 0

    fun bind(title: String, position: Int) {
        this.title = title
        this.position = position
    }
}
