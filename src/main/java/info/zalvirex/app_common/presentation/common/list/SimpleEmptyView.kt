/*
 * Placeholder view inflated through ViewSimpleEmptyBinding. Its message can be replaced through
 * the sev_text attribute. As an IEmptyView, it can be passed to EmptyRecyclerView.setEmptyView.
 */
package info.zalvirex.app_common.presentation.common.list

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewSimpleEmptyBinding
import soft.eac.appmvptemplate.views.ABaseView

class SimpleEmptyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ABaseView(ViewSimpleEmptyBinding::class.java, context, attrs, defStyleAttr), IEmptyView {

    /**
     * Typed access to viewBinding, cast again on every read.
     */
    private val binding: ViewSimpleEmptyBinding get() = viewBinding as ViewSimpleEmptyBinding

    init {
        val tvNodDataFoundMessage: TextView = binding.tvNodDataFoundMessage
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.SimpleEmptyView, defStyleAttr, defStyleAttr)
        val text = styledAttributes.getString(R.styleable.SimpleEmptyView_sev_text)
        // A null or blank attribute keeps the layout's own message, so a text of only spaces
        // changes nothing.
        if (text != null && !text.isBlank()) {
            tvNodDataFoundMessage.text = text;
        }
        styledAttributes.recycle()
    }
}
