/*
 * A configuration row that shows an on/off setting as a labelled switch and stores its value as
 * the string form of a boolean. bind restores the checked state and stores the click listener. The
 * init block's click handler forwards each tap to that listener, so it receives taps only after
 * the first bind.
 */
package info.zalvirex.app_common.presentation.settings.config.items

import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.zalvirex.app_common.databinding.ViewSwitchItemBinding
import info.zalvirex.app_domain.cameras.configuration.Switch

import soft.eac.appmvptemplate.views.ABaseView

class SwitchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseView(ViewSwitchItemBinding::class.java,
    context,
    attrs,
    defStyleAttr), IConfigItem<Switch> {

    private val binding: ViewSwitchItemBinding
        get() = viewBinding as ViewSwitchItemBinding


    private var listener: ((View) -> Unit)? = null

    override fun getValue(): String {
        return binding.swConfig.isChecked.toString()
    }

    fun setValue(value: String) {
        // The switch is checked only for "true" in any letter case; every other string unchecks
        // it.
        binding.swConfig.isChecked = value.toBoolean()
    }

    override fun bind(item: Pair<String, Switch>, onClickListener: View.OnClickListener) {
        setValue(item.first)
        listener = { view -> onClickListener.onClick(view) }
    }

    override fun setTitle(title: String) {
        binding.swConfig.text = title
    }

    init {
        binding.swConfig.setOnClickListener {
            listener?.invoke(it)
        }
    }
}
