/*
 * Wraps one text field that holds a group name. The name property reads the field trimmed and
 * writes values unchanged.
 */
package info.zalvirex.app_common.presentation.groups

import android.content.Context
import android.util.AttributeSet

import info.zalvirex.app_common.databinding.ViewGroupNameBinding

import soft.eac.appmvptemplate.views.ABaseView

class GroupNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(ViewGroupNameBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: ViewGroupNameBinding
        get() = viewBinding as ViewGroupNameBinding

    /**
     * Setting " Home " stores the spaces, but reading it back returns "Home".
     */
    var name: String
        get() = binding.tvGroupName.text.toString().trim()
        set(value) {
            binding.tvGroupName.setText(value)
        }
}
