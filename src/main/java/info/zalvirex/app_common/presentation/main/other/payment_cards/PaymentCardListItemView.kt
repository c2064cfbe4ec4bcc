/*
 * Fills one payment-card row with the expiry date, card number and auto-renewal switch. Delete,
 * switch and hint taps for that card go to the optional cardClickListener.
 */
package info.zalvirex.app_common.presentation.main.other.payment_cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.isVisible

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ListItemViewPaymentCardBinding
import info.zalvirex.app_domain.billing.PaymentCard

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class PaymentCardListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    var cardClickListener: IPaymentCardClickListener? = null
) : ABaseView(
    ListItemViewPaymentCardBinding::class.java, context, attrs, defStyleAttr
), IListItemView<PaymentCard> {
    private val binding get() = viewBinding as ListItemViewPaymentCardBinding

    override fun bind(item: PaymentCard, onClickListener: View.OnClickListener) {
        // The API date, e.g. 2027-03-31T00:00:00, is parsed with a fixed US locale and reformatted
        // as month/year, giving 03/27; a string that does not match the pattern makes parse throw
        // ParseException.
        val dateFromApiFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val expiredFormatted = dateFromApiFormat.parse(item.expired)
        val expiredPattern: DateFormat = SimpleDateFormat("MM/yy", Locale.US)
        val expired = expiredPattern.format(expiredFormatted)

        binding.apply {
            tvExpired.text = expired
            tvCardNumber.text = item.number
            // The auto-renewal block shows where auto-payment switching is enabled in resources.
            flAutoRenewal.isVisible = resources.getBoolean(R.bool.enableAutoPaymentSwitching)
            swcAutoRenewal.apply {
                // The listener is detached before isChecked is set. Otherwise, on a recycled row,
                // the old listener would report the new card's stored state as a user change to
                // the previously bound card.
                setOnCheckedChangeListener(null)
                isChecked = item.isAutoRenewal
                setOnCheckedChangeListener { _, isChecked ->
                    cardClickListener?.onAutoRenewalSwitchCheckedChanged(item, isChecked)
                }
            }
            ibDelete.setOnClickListener {
                cardClickListener?.onDeleteClicked(item)
            }
            // The tooltip is anchored to this row's vTooltip view, not to the tapped text.
            tvAutoRenewal.setOnClickListener { cardClickListener?.onAutoRenewalTextClicked(item, vTooltip) }
        }
    }
}
