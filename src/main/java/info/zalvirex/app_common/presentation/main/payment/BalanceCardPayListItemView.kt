/*
 * Renders one payment card row in a list. The bound item decides whether the check mark shows and
 * which card number text appears. Taps on the row area go to the listener the list passes in.
 * Inflation is left to ABaseView, which receives the binding class.
 */
package info.zalvirex.app_common.presentation.main.payment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import info.zalvirex.app_common.databinding.ListItemViewPaymentCardInBalanceBinding
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class BalanceCardPayListItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ABaseView(
  ListItemViewPaymentCardInBalanceBinding::class.java, context, attrs, defStyleAttr
), IListItemView<info.zalvirex.app_domain.payment.CardPayItem> {

  private val binding get() = viewBinding as ListItemViewPaymentCardInBalanceBinding

  override fun bind(item: info.zalvirex.app_domain.payment.CardPayItem, onClickListener: View.OnClickListener) {
    // INVISIBLE rather than GONE keeps the check mark's space in the layout whether or not the
    // card is checked.
    binding.ivCheckedCard.visibility = if (item.isChecked) VISIBLE else INVISIBLE
    binding.tvCardNumberPreview.setText(item.card.number)
    binding.rlChosenCardPreview.setOnClickListener(onClickListener)
  }
}
