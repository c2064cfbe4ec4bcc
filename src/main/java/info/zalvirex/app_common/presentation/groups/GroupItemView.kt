/*
 * Shows one group row with a title, a camera count in Russian plural form and a settings button.
 * bind stores the group and fills the widgets. The settingsListener setter makes the button report
 * whichever group is stored when it is clicked. The injected user repository decides whether the
 * button is shown.
 */
package info.zalvirex.app_common.presentation.groups

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.databinding.ViewGroupItemBinding
import info.zalvirex.app_domain.group.Group
import info.zalvirex.app_domain.user.IUserRepository

import java.util.Locale

import javax.inject.Inject

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class GroupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(ViewGroupItemBinding::class.java, context, attrs, defStyleAttr), IListItemView<Group> {

    /**
     * bind reads this, so it must be injected through inject() before the first bind.
     */
    @Inject
    lateinit var userRepository: IUserRepository

    private var group: Group? = null

    /**
     * The setter only wires the settings button. A click does nothing while no group has been
     * bound or when the assigned listener is null.
     */
    var settingsListener: ((item: Group) -> Unit)? = null
        set(value) {
            binding.ibSettings.setOnClickListener {
                val currentGroup = group
                if (currentGroup != null && value != null) {
                    value.invoke(currentGroup)
                }
            }
        }

    override fun inject() {
        CommonApp.instance.androidInjector().inject(this)
    }

    override fun bind(item: Group, onClickListener: OnClickListener) {
        this.group = item
        binding.rlContainer.setOnClickListener(onClickListener)
        // A null name falls back to the without_name string.
        binding.tvGroupTitle.text = item.name ?: context.getString(R.string.without_name)

        // Строки множественного числа берём из ресурсов с применённой локалью RU
        val camerasCount = item.camerasCount ?: 0
        // A count of 3 picks the Russian quantity string for 3 with 3 formatted in. A null, 0 or
        // negative count shows empty_group instead.
        val camerasCountText = if (camerasCount > 0) {
            resourcesByRuLocale(context).getQuantityString(R.plurals.plurals_cameras, camerasCount, camerasCount)
        } else {
            context.getString(R.string.empty_group)
        }
        binding.tvGroupCamerasCount.text = camerasCountText

        // The button shows only when demo mode is off and the group passes isValidGroup. Otherwise
        // it is GONE and takes no space.
        binding.ibSettings.visibility = if (!userRepository.isDemoModeEnabled() && item.isValidGroup()) View.VISIBLE else View.GONE
    }

    private val binding: ViewGroupItemBinding
        get() = viewBinding as ViewGroupItemBinding

    /**
     * Copies the view's current configuration and changes only the locale, so the other settings
     * carry over. Each call builds a new configuration context.
     */
    private fun resourcesByRuLocale(context: Context): Resources {
        val config = Configuration(resources.configuration)
        config.setLocale(Locale("ru"))
        return context.createConfigurationContext(config).resources
    }
}
