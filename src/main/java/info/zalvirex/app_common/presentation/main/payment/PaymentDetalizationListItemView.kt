package info.zalvirex.app_common.presentation.main.payment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ListItemViewPaymentDetalizationBinding
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.CameraTariff
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

/**
 * Реализация для отображения информации об абонплате.
 */
class PaymentDetalizationListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ABaseView(
    ListItemViewPaymentDetalizationBinding::class.java,
    context,
    attrs,
    defStyle
), IListItemView<Pair<CameraTariff, CameraBilling?>> {

    private val binding get() = viewBinding as ListItemViewPaymentDetalizationBinding

    /**
     * Заполнить View данными.
     * @param item тариф камеры и её биллинг.
     * @param onClickListener обработчик нажатия.
     */
    override fun bind(
        item: Pair<CameraTariff, CameraBilling?>,
        onClickListener: View.OnClickListener
    ) = with(binding) {
        tvCameraName.text = item.second?.shortName
        // An empty or missing short name hides the row instead of leaving a blank gap.
        tvCameraName.visibility = if (tvCameraName.text.isNullOrBlank()) View.GONE else View.VISIBLE

        // Storage duration comes from the tariff, not the billing, so it is shown even when
        // billing is null.
        tvDescriptionRecommendedPay.text =
            context.getString(R.string.storage_duration, item.first.archivePeriodName)
        // Without an end-of-period date the pay-date text is cleared, since the view may
        // be reused for another item.
        tvPayDate.text = item.second?.dateEndPeriod?.let {
            context.getString(R.string.debit, PaymentUtils.DATE_PAYMENT_FORMATTER.format(it))
        }

        // The fee is passed as its toString form, so a value of 150.0 reads as "150.0" in the
        // template.
        tvAbonPay.text = context.getString(R.string.sumWithRubleSymbol, item.first.abonPlata.toString())
    }
}
