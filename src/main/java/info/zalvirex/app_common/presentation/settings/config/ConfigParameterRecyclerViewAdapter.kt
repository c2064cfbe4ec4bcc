/*
 * Renders config parameter items as subtitle, enum, range, switch or footer rows and writes row
 * edits back into each item's parameter. getItemViewType hands out the item type's ordinal,
 * onCreateViewHolder turns that ordinal into a row view, and onBindViewHolder then picks its
 * branch by the created view's class. Enum, range and switch rows are wired through
 * bindConfigItem. It applies each edit to the parameter and then calls onItemChanged, or passes
 * any exception to onValueFailed. The footer row calls onDefault.
 */
package info.zalvirex.app_common.presentation.settings.config

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_common.presentation.settings.config.items.ConfigFooterItemView
import info.zalvirex.app_common.presentation.settings.config.items.ConfigSubtitleView
import info.zalvirex.app_common.presentation.settings.config.items.EnumItemView
import info.zalvirex.app_common.presentation.settings.config.items.IConfigItem
import info.zalvirex.app_common.presentation.settings.config.items.RangeItemView
import info.zalvirex.app_common.presentation.settings.config.items.SwitchItemView
import info.zalvirex.app_domain.cameras.configuration.Parameter
import info.zalvirex.app_domain.cameras.configuration.Range
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.AListAdapter

class ConfigParameterRecyclerViewAdapter(
    private val onItemChanged: (item: Parameter) -> Unit,
    private val onValueFailed: (e: Exception, item: Parameter, value: String?) -> Unit,
    private val onDefault: () -> Unit
) : AListAdapter<ConfigParameterItem, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any ordinal other than the four listed, such as an unknown or footer type, produces a
        // footer view.
        val view: ABaseView = when (viewType) {
            ConfigParameterItem.Type.TITLE.ordinal -> ConfigSubtitleView(parent.context)
            ConfigParameterItem.Type.ENUM.ordinal -> EnumItemView(parent.context)
            ConfigParameterItem.Type.RANGE.ordinal -> RangeItemView(parent.context)
            ConfigParameterItem.Type.SWITCH.ordinal -> SwitchItemView(parent.context)
            else -> ConfigFooterItemView(parent.context)
        }

        return createDefaultViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch below asserts the field its row needs, so an item whose titleName,
        // parameter, enum, range or switch is null throws while binding.
        val item = getDataSet()[position]

        when (val itemView = holder.itemView) {
            is ConfigSubtitleView ->
                itemView.bind(item.titleName!!) {}
            is EnumItemView -> {
                val parameter = item.parameter!!
                val list = parameter.enum!!
                itemView.bindConfigItem(parameter, "", list) {
                    // A null edit is ignored, so the parameter keeps its value but onItemChanged
                    // still fires afterwards.
                    it?.let { parameter.value(list, it) }
                }
            }
            is RangeItemView -> {
                val parameter = item.parameter!!

                val range: Range = parameter.range!!
                itemView.bindConfigItem(parameter, "", range) {
                    it?.let {
                        // Text that is not a number makes toFloat throw; bindConfigItem catches
                        // that and reports the rejected text through onValueFailed.
                        parameter.value(range, it.toFloat())
                    }
                }
            }
            is SwitchItemView -> {
                val parameter = item.parameter!!
                val switch = parameter.switch!!
                itemView.bindConfigItem(parameter, "false", switch) {
                    // Only a case-insensitive "true" yields true; null or any other text yields
                    // false.
                    parameter.isActive(switch, it.toBoolean())
                }
            }
            is ConfigFooterItemView -> {
                itemView.bind(null) { onDefault.invoke() }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getDataSet()[position].type.ordinal
    }

    private fun <T : Any> IConfigItem<T>.bindConfigItem(
        parameter: Parameter,
        defaultValue: String,
        item: T,
        changeValue: (String?) -> Unit
    ): IConfigItem<T> {

        setTitle(parameter.name)
        // Starting from currentValue means a failure inside parameter.value() is reported with the
        // value the parameter last held.
        var targetValue: String? = parameter.currentValue

        try {
            // If this throws, bind is never called and the row only has its title set.
            targetValue = parameter.value()

            // Every edit is applied to the parameter; failures are reported with the rejected value
            bind((targetValue ?: defaultValue) to item) {
                // The captured variable is overwritten on every edit, so a failure reports the
                // text just entered rather than the bound value.
                targetValue = getValue()

                try {
                    changeValue(targetValue)
                    onItemChanged(parameter)
                } catch (e: Exception) {
                    onValueFailed(e, parameter, targetValue)
                }
            }
        } catch (e: Exception) {
            onValueFailed(e, parameter, targetValue)
        }

        return this
    }
}
