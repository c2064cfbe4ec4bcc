/*
 * Footer row shown in the payment check list: ABaseView inflates the footer loader layout, and
 * bind does nothing because the row shows no item data, so any PaymentCheckItem can be bound to
 * it.
 */
package info.zalvirex.app_common.presentation.main.payment.check.list

import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.zalvirex.app_common.databinding.ListItemViewFooterLoaderBinding

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class LoadingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ABaseView(
        ListItemViewFooterLoaderBinding::class.java, context, attrs, defStyleAttr
    ),
    IListItemView<PaymentCheckItem> {

    /**
     * Запускается при установке в данный itemView данных.
     * */
    override fun bind(item: PaymentCheckItem, onClickListener: View.OnClickListener) {
    }
}
