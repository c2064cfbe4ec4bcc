/*
 * A list row that shows a plain string as a section subtitle and takes no input.
 */
package info.zalvirex.app_common.presentation.settings.config.items

import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.zalvirex.app_common.databinding.ViewConfigSubtitleBinding

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class ConfigSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseView(ViewConfigSubtitleBinding::class.java,
    context,
    attrs,
    defStyleAttr), IListItemView<String> {

    /**
     * The cast relies on the constructor having handed ViewConfigSubtitleBinding to the base view.
     */
    private val binding: ViewConfigSubtitleBinding
        get() = viewBinding as ViewConfigSubtitleBinding



    /**
     * The click listener is ignored, so binding this row never wires up any tap handling.
     */
    override fun bind(item: String, onClickListener: View.OnClickListener) {
        binding.tvSubtitle.text = item
    }
}
