/*
 * Section header row for the tariff list. For the current-tariff header it shows the camera's
 * short name and its end date. For any other item type it shows a fixed available-tariffs title
 * and hides the subtitle.
 */
package info.zalvirex.app_common.presentation.tariff.list

import android.content.Context
import android.util.AttributeSet

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewTariffHeaderListItemBinding

import java.text.SimpleDateFormat
import java.util.Locale

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class TariffHeaderListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(
    ViewTariffHeaderListItemBinding::class.java,
    context, attrs, defStyleAttr
), IListItemView<TariffListItem> {

    companion object {
        /**
         * One formatter is shared by all instances and prints dates as two-digit day and month,
         * dot-separated, with a four-digit year.
         */
        private val format = SimpleDateFormat("dd.MM.yyyy", Locale.US)
    }

    private val binding: ViewTariffHeaderListItemBinding
        get() = viewBinding as ViewTariffHeaderListItemBinding

    override fun bind(item: TariffListItem, onClickListener: OnClickListener) {
        if (item.itemType == TariffListItem.Type.HEADER_CURRENT_TARIFF) {
            binding.tvTitle.text = resources.getString(
                R.string.tariff_current,
                item.camera?.shortName
            )
            binding.subTitle.visibility = VISIBLE
            val date = item.camera?.dateEndPeriod
            binding.subTitle.text = resources.getString(R.string.expired_in, format.format(date))
        } else {
            binding.tvTitle.text = resources.getString(R.string.tariff_available)
            // Visibility is set in both branches because rows are recycled; otherwise a reused
            // current-tariff header would keep showing its old subtitle.
            binding.subTitle.visibility = GONE
        }
    }
}
