/*
 * Header row of the payment check list: bind reads the item's paymentCheck, writes its date into
 * tvDate and puts its fullsumm, passed through formatSumWithoutZero, into the sumWithRubleSymbol
 * string shown in tvBalance. ABaseView inflates the layout from the given binding class, and the
 * binding getter casts it back.
 */
package info.zalvirex.app_common.presentation.main.payment.check.list

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ListItemViewPaymentCheckHeaderBinding
import info.zalvirex.app_common.presentation.common.formatSumWithoutZero
import java.text.SimpleDateFormat
import java.util.Locale

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class HeaderPaymentCheckItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ABaseView(
        ListItemViewPaymentCheckHeaderBinding::class.java, context, attrs, defStyleAttr
    ),
    IListItemView<PaymentCheckItem> {

    /**
     * Pattern "d MMMM" gives the day without padding followed by the full month name; the default
     * locale is read once, when the view is built.
     */
    @SuppressLint("SimpleDateFormat")
    private val format = SimpleDateFormat("d MMMM", Locale.getDefault())

    private val binding: ListItemViewPaymentCheckHeaderBinding
        get() = viewBinding as ListItemViewPaymentCheckHeaderBinding

    /**
     * Запускается при установке в данный itemView данных.
     * */
    override fun bind(item: PaymentCheckItem, onClickListener: View.OnClickListener) {
        // If the check or its date is null the whole block is skipped and both texts keep what
        // they showed before; a null fullsumm inside the block falls back to 0.
        item.paymentCheck?.date?.let {
            binding.tvDate.text = format.format(it)
            binding.tvBalance.text =
                resources.getString(R.string.sumWithRubleSymbol, (item.paymentCheck?.fullsumm ?: 0f).formatSumWithoutZero())
        }
    }
}
