/*
 * Row for one payment check: bind decides from paymentCheck.type whether the row is tappable, then
 * sets click handling, the touch-feedback foreground on API 23+, the visibility of ivShowCheck,
 * the operation label, the icon and the formatted money. Type "2" makes the row clickable and type
 * "1" switches the label and icon. Any other value, or a null check, gets the default label and
 * icon and no click.
 */
package info.zalvirex.app_common.presentation.main.payment.check.list

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ListItemViewPaymentCheckBinding
import info.zalvirex.app_common.presentation.common.formatSumWithoutZero

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class PaymentCheckItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
        ABaseView(
            ListItemViewPaymentCheckBinding::class.java, context, attrs, defStyleAttr
        ),
        IListItemView<PaymentCheckItem> {

        private val binding: ListItemViewPaymentCheckBinding
                get() = viewBinding as ListItemViewPaymentCheckBinding

        /**
         * Запускается при установке в данный itemView данных.
         * */
        override fun bind(item: PaymentCheckItem, onClickListener: View.OnClickListener) {
                binding.let { ui ->
                        val click = item.paymentCheck?.type == "2"
                        // The lambda forwards taps to the listener given to bind; rows that are
                        // not clickable get a null listener.
                        ui.rlRoot.setOnClickListener(
                            if (click) {
                                { v -> onClickListener.onClick(v) }
                            } else null
                        )
                        // setOnClickListener marks a view clickable even when passed null, so
                        // clickable and focusable are set afterwards to match click.
                        ui.rlRoot.isClickable = click
                        ui.rlRoot.isFocusable = click

//                         выделяем корень, если надо симулировать изменение карточки по клику
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                if (click) {
                                        val outValue = TypedValue()
                                        ui.rlRoot.context.theme.resolveAttribute(
                                            android.R.attr.selectableItemBackground,
                                            outValue,
                                            true
                                        )
                                        // Resolving selectableItemBackground from the theme gives
                                        // the standard touch feedback drawable. The else branch
                                        // clears it so a row bound earlier as clickable does not
                                        // keep it.
                                        ui.rlRoot.foreground =
                                            AppCompatResources.getDrawable(ui.rlRoot.context, outValue.resourceId)
                                } else ui.rlRoot.foreground = null
                        ui.ivShowCheck.visibility = if (click) View.VISIBLE else View.GONE

                        // Defaults are written on every bind before the type "1" override, so a
                        // row rebound to another check does not keep the subscription-fee label or
                        // the negative icon.
                        ui.tvTypeOperation.text = resources.getString(R.string.list_item_payment_check_tv_type_operation_text)
                        ui.ivIcon.setImageResource(R.drawable.ic_balance_check_positive)
                        if (item.paymentCheck?.type == "1") {
                                ui.tvTypeOperation.text = context.getString(R.string.subscription_fee)
                                ui.ivIcon.setImageResource(R.drawable.ic_balance_check_negative)
                        }
                        // Sum text is set only when a check is present; with a null check it keeps
                        // its previous text.
                        item.paymentCheck?.let { check ->
                                ui.tvSumOperation.text =
                                    resources.getString(R.string.sumWithRubleSymbol, check.money.formatSumWithoutZero())
                        }

                }
        }
}
