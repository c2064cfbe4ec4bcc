/*
 * A configuration row that lets the user pick one of several options from a spinner. bind installs
 * the options, then restores the current value, then stores the click listener, which the init
 * block's selection listener calls on every selection change. The enum array and the adapter list
 * are built from the same array in the same order, so a spinner position indexes straight into the
 * array; getValue relies on this to map the selection back to an option value.
 */
package info.zalvirex.app_common.presentation.settings.config.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewEnumItemBinding
import info.zalvirex.app_domain.cameras.configuration.ParameterEnum

import soft.eac.appmvptemplate.views.ABaseView

class EnumItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseView(ViewEnumItemBinding::class.java,
    context,
    attrs,
    defStyleAttr), IConfigItem<List<ParameterEnum>> {

    private val binding: ViewEnumItemBinding
        get() = viewBinding as ViewEnumItemBinding

    private var listener: ((View) -> Unit)? = null
    private var enum = arrayOf<ParameterEnum>()

    override fun getValue(): String? {
        // Returns null when no item is selected (position -1) or the option list is empty.
        return enum.getOrNull(binding.spinnerEnum.selectedItemPosition)?.value
    }

    private fun setValue(value: String?) {
        if (value != getValue()) {
            // A null or empty value leaves the spinner's current selection unchanged.
            if (!value.isNullOrEmpty()) {
                binding.spinnerEnum.setSelection(enum.map { it.value }.indexOf(value))
            }
        }
    }

    private fun setEnum(value: Array<ParameterEnum>) {
        binding.spinnerEnum.adapter = ArrayAdapter(context,
            R.layout.list_item_spinner_dark,
            value.map { it.text }).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        // Assigned right after the adapter, so the array and the spinner describe the same options
        // from here on.
        this.enum = value
    }

    override fun bind(item: Pair<String, List<ParameterEnum>>, onClickListener: View.OnClickListener) {
        setEnum(item.second.toTypedArray())
        setValue(item.first)
        listener = { view -> onClickListener.onClick(view) }
    }

    init {
        binding.spinnerEnum.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>,
                                        view: View?,
                                        position: Int,
                                        id: Long,
            ) {
                // view can be null when the spinner has no item view for the selection, so the
                // spinner itself is passed instead.
                listener?.invoke(view ?: parent)
            }

            override fun onNothingSelected(parent: AdapterView<*>) = Unit
        }
    }

    override fun setTitle(title: String) {
        binding.tvEnumTitle.text = title
    }

}
