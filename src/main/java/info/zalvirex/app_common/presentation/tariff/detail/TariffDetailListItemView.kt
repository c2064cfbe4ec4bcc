/*
 * Renders one tariff row of a list. bind writes a period label into the radio button, a price line
 * into tvPrice, and shows tvIsConnected only when item.isCurrentTariff is true. The period label
 * is pluralised with resources forced to the Russian locale. setSelection is called separately to
 * check the row's radio button.
 */
package info.zalvirex.app_common.presentation.tariff.detail

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ListItemTariffDetailBinding
import info.zalvirex.app_domain.billing.TariffDetail
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView
import java.util.Locale

class TariffDetailListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(
    ListItemTariffDetailBinding::class.java,
    context,
    attrs,
    defStyleAttr
), IListItemView<TariffDetail> {
    private val binding: ListItemTariffDetailBinding
        get() = viewBinding as ListItemTariffDetailBinding

    override fun bind(item: TariffDetail, onClickListener: View.OnClickListener) {
        val tariff = item.showedTariff
        val isCurrentTariff = item.isCurrentTariff
        val months = tariff.payMonths()
        months?.let {
            // A whole number of years is shown in years and anything else in months: 18 gives the
            // months plural for 18, while 24 gives the years plural for 2. If payMonths returns
            // null, the label keeps its previous text.
            binding.rbSelected.text = if (months % MONTHS_IN_YEAR != 0)
                resourcesByRuLocale(context).getQuantityString(R.plurals.months, it, it)
            else
                resourcesByRuLocale(context).getQuantityString(
                    R.plurals.years,
                    it / MONTHS_IN_YEAR,
                    it / MONTHS_IN_YEAR
                )
        }
        // Only a one-month period uses the monthly template. Any other value, null included,
        // passes fullPayment and payment into the period template.
        binding.tvPrice.text = when (months) {
            1 -> context.getString(R.string.price_on_month, "${tariff.payment}")
            else -> {
                context.getString(
                    R.string.price_on_period,
                    "${tariff.fullPayment}",
                    "${tariff.payment}"
                )
            }
        }
        binding.tvIsConnected.visibility = if (isCurrentTariff) View.VISIBLE else View.GONE
    }

    /**
     * Builds a copy of the view's configuration, so the live one is not changed, and sets Russian
     * on that copy. Resources from that configuration context apply Russian plural rules whatever
     * the device language.
     */
    private fun resourcesByRuLocale(context: Context): Resources {
        var resources = resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(Locale("ru"))
        resources = context.createConfigurationContext(configuration).resources
        return resources
    }

    fun setSelection() {
        binding.rbSelected.isChecked = true
        binding.rbSelected.isSelected = true
    }

    companion object {
        const val MONTHS_IN_YEAR = 12
    }
}
