/*
 * Shows TariffDetail rows as single-choice radio items and reports the chosen row's tariff to the
 * listener. The choice is held in selectedPosition. Checking a row updates it, notifies the
 * listener, then redraws all rows so that only that row stays checked.
 */
package info.zalvirex.app_common.presentation.tariff.detail

import android.view.ViewGroup
import info.zalvirex.app_common.databinding.ListItemTariffDetailBinding
import info.zalvirex.app_domain.billing.TariffDetail
import soft.eac.listdelegate.AListAdapter
import soft.eac.listdelegate.AListAdapter.DefaultViewHolder

class TariffDetailAdapter(private val onItemClickListener: ITariffDetailListClickListener) :
        AListAdapter<TariffDetail, DefaultViewHolder<TariffDetail>>() {

    /**
     * Starts at 0, so the first row is shown checked before the user makes any choice.
     */
    var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            createDefaultViewHolder(TariffDetailListItemView(parent.context))

    override fun onBindViewHolder(holder: DefaultViewHolder<TariffDetail>, position: Int) {
        val detail: TariffDetail = dataSet[position]
        val itemView = holder.view as TariffDetailListItemView
        itemView.bind(detail, onClickListener = { })

        (itemView.viewBinding as ListItemTariffDetailBinding).apply {
            // Installed before isChecked is set below, so a row switched on during bind also
            // reaches this listener.
            rbSelected.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedPosition = position
                    onItemClickListener.onClick(detail.showedTariff)
                    // Deferred to the button's message queue so that the full redraw runs after
                    // this callback returns.
                    rbSelected.post {
                        notifyDataSetChanged()
                    }
                }
            }
            rbSelected.isChecked = (position == selectedPosition)
            rbSelected.isSelected = (position == selectedPosition)
        }
    }
}
