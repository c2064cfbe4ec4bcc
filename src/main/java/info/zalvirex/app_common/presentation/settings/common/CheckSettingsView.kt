/*
 * A settings row showing a title, an optional description, a switch and optional settings, help
 * and menu icons, whose starting state can come from XML attributes. Each property setter updates
 * its field and the bound child views together. Assigning a callback also passes visible whether
 * that callback is set, for the icon or switch it belongs to, and adding a menu action calls
 * visible(true) on the menu icon. Switch changes flow back through isChecked and then to
 * onChangeChecked, while the menu icon builds a popup from the stored actions on every tap.
 */
package info.zalvirex.app_common.presentation.settings.common

import android.content.Context
import android.util.AttributeSet
import android.widget.PopupMenu
import androidx.core.view.isVisible
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewCheckSettingsBinding
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class CheckSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(ViewCheckSettingsBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: ViewCheckSettingsBinding
        get() = viewBinding as ViewCheckSettingsBinding

    var title: String? = null
        @JvmName("assignTitle") set(value) {
            field = value
            binding.tvTitle.apply {
                setText(value)
                isVisible = value.isNullOrBlank().not()
            }
        }

    var description: String? = null
        set(value) {
            field = value
            binding.tvDesc.apply {
                setText(value)
                isVisible = value.isNullOrBlank().not()
            }
        }

    var isChecked: Boolean = false
        @JvmName("assignChecked") set(value) {
            field = value
            // Writing only when the switch differs ends the round trip with the switch listener in
            // init, which calls this setter with the value the switch already holds.
            if (binding.swChecked.isChecked != value) {
                binding.swChecked.isChecked = value
            }
        }

    var isEnabledView: Boolean = true
        @JvmName("assignEnabledView") set(value) {
            // Disabling stops the icons from reacting to taps and disables the switch, but leaves
            // their visibility as it is.
            binding.ivSettings.isClickable = value
            binding.ivQuestion.isClickable = value
            binding.ivMenu.isClickable = value
            binding.swChecked.isEnabled = value
            field = value
        }

    init {
        binding.ivSettings.setOnClickListener {
            onSettings?.invoke(this)
        }
        binding.ivQuestion.setOnClickListener {
            onQuestion?.invoke(this)
        }
        binding.ivMenu.setOnClickListener { view ->
            if (menuActions.isNotEmpty()) {
                val popup = PopupMenu(view.context, view)
                // The item id is the action's index: the second action added gets id 1, which the
                // click handler uses to find it again.
                menuActions.forEachIndexed { index, action ->
                    popup.menu.add(0, index, 0, action.first)
                }
                popup.setOnMenuItemClickListener {
                    menuActions[it.itemId].second.run()
                    // Returning true marks the menu click as handled.
                    return@setOnMenuItemClickListener true
                }
                popup.show()
            }
        }

        // Attributes missing from XML fall back to defaults: title and description become null,
        // which hides their views, and checked and enabled keep the current field values, false
        // and true.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CheckSettingsView, defStyleAttr, 0).apply {
            title = getString(R.styleable.CheckSettingsView_csv_title)
            description = getString(R.styleable.CheckSettingsView_csv_desc)
            isChecked = getBoolean(R.styleable.CheckSettingsView_csv_checked, isChecked)
            isEnabledView = getBoolean(R.styleable.CheckSettingsView_csv_enabled, isEnabledView)
        }.recycle()

        // The listener is registered after the XML attributes are applied, so the initial checked
        // value never invokes onChangeChecked.
        binding.swChecked.setOnCheckedChangeListener { _, isChecked ->
            this.isChecked = isChecked
            onChangeChecked?.invoke(this, isChecked)
        }
    }

    // region Callback's
    var onSettings: ((CheckSettingsView) -> Unit)? = null
        @JvmName("assignOnSettings") set(value) {
            field = value
            // The settings icon's visibility follows whether a callback is set, so it can only
            // appear when tapping it does something.
            binding.ivSettings.visible(value != null)
        }
    var onQuestion: ((CheckSettingsView) -> Unit)? = null
        @JvmName("assignOnQuestion") set(value) {
            field = value
            binding.ivQuestion.visible(value != null)
        }
    var onChangeChecked: ((CheckSettingsView, Boolean) -> Unit)? = null
        @JvmName("assignOnChangeChecked") set(value) {
            field = value
            binding.swChecked.visible(value != null)
        }

    // Setter-style forms of the properties above, as the settings screens call them.
    fun setTitle(value: String?) { title = value }
    fun setChecked(value: Boolean) { isChecked = value }
    fun setEnabledView(value: Boolean) { isEnabledView = value }
    fun setOnSettings(value: ((CheckSettingsView) -> Unit)?) { onSettings = value }
    fun setOnQuestion(value: ((CheckSettingsView) -> Unit)?) { onQuestion = value }
    fun setOnChangeChecked(value: ((CheckSettingsView, Boolean) -> Unit)?) { onChangeChecked = value }

    /**
     * The list is read only when the menu icon is tapped, which happens after construction has
     * created it; the order of entries sets the popup item ids.
     */
    private val menuActions = arrayListOf<Pair<String, Runnable>>()
    fun addMenuAction(title: String, call: Runnable) {
        binding.ivMenu.visible(true)
        menuActions.add(title to call)
    }
    // endregion
}
