/*
 * A data-less list row, hence its nullable Void item type, whose only behaviour is the
 * save-default button.
 */
package info.zalvirex.app_common.presentation.settings.config.items

import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.zalvirex.app_common.databinding.ViewConfigFooterItemBinding

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class ConfigFooterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseView(ViewConfigFooterItemBinding::class.java,
    context,
    attrs,
    defStyleAttr), IListItemView<Void?> {

    private val binding: ViewConfigFooterItemBinding
        get() = viewBinding as ViewConfigFooterItemBinding


    override fun bind(item: Void?, onClickListener: View.OnClickListener) {
        // Only the button receives the listener, so taps elsewhere on the row are not forwarded,
        // and each bind replaces the listener set by the previous one.
        binding.btnSaveDefault.setOnClickListener(onClickListener)
    }
}
