/*
 * Binds one tariff row: a bestseller badge, a price header and an archive-period name, all read
 * from the item's showed tariff and its grouped tariffs. The constructor hands
 * ViewTariffListItemBinding's class to ABaseView, and binding casts viewBinding back to that type.
 */
package info.zalvirex.app_common.presentation.tariff.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewTariffListItemBinding
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

internal class TariffListItemView : ABaseView,
    IListItemView<TariffListItem> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        ViewTariffListItemBinding::class.java,
        context,
        attrs,
        defStyleAttr
    )

    private val binding get() = viewBinding as ViewTariffListItemBinding

    override fun bind(item: TariffListItem, onClickListener: View.OnClickListener) {
        // An item with no showed tariff returns early, so every view keeps whatever a previously
        // bound item put there.
        val tariff = item.showedTariff ?: return
        binding.apply {
            // INVISIBLE rather than GONE keeps the badge's space, so rows stay aligned whether or
            // not a grouped tariff is the users' choice.
            tvBestseller.visibility =
                if (item.tariffs.any { it.usersChoice }) View.VISIBLE else View.INVISIBLE
            val monthsCount = tariff.payMonths() ?: 1
            // The current tariff or a single-tariff group gets the exact price with its period; a
            // null month count becomes 1, which passes an empty months argument. A group of
            // several tariffs gets the minimum-price string with only the payment.
            tvHeader.text = if (item.itemType == TariffListItem.Type.TARIFF_CURRENT
                || item.tariffs.size == 1) {
                String.format(
                    resources.getString(R.string.tariff_detail_price),
                    tariff.payment,
                    if (monthsCount > 1) "$monthsCount" else ""
                )
            } else {
                String.format(
                    resources.getString(R.string.min_tariff_detail_price),
                    tariff.payment
                )
            }
            // A start tariff always gets the fixed label, whatever its archive days; otherwise 7
            // archive days passes 7 as both plural quantity and format argument, and zero or fewer
            // falls to the no-archive text.
            tvName.text = when {
                item.isStartTariff -> resources
                    .getString(R.string.tariff_data_source_stratum)
                tariff.countArchiveDays > 0 -> resources.getQuantityString(
                    R.plurals.plurals_archive_days,
                    tariff.countArchiveDays,
                    tariff.countArchiveDays
                )
                else -> resources
                    .getString(R.string.tariff_data_source_archive_period_text_without_archive)
            }
        }
    }
}
