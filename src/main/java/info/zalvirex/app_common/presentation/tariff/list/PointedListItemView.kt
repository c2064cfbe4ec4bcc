/*
 * A list row view, inflated through ListItemPointedBinding, that shows one string in its tvMain
 * text view.
 */
package info.zalvirex.app_common.presentation.tariff.list

import android.content.Context
import android.util.AttributeSet

import info.zalvirex.app_common.databinding.ListItemPointedBinding

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class PointedListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(ListItemPointedBinding::class.java, context, attrs, defStyleAttr),
    IListItemView<String> {

    private val binding: ListItemPointedBinding
        get() = viewBinding as ListItemPointedBinding

    /**
     * Only the text is set; the click listener passed in is not attached, so these rows do not
     * react to taps.
     */
    override fun bind(item: String, onClickListener: OnClickListener) {
        binding.tvMain.text = item

    }
}
