/*
 * Dialog content where the user picks or types an SSID and enters a password, both read back as
 * strings. setSsids fills the SSID field's suggestion dropdown. binding is the view binding
 * created by ABaseView, cast to this dialog's binding type.
 */
package info.zalvirex.app_common.presentation.omnipt

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewDialogWifiSettingsBinding

import soft.eac.appmvptemplate.views.ABaseView

class WiFiSettingsDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(ViewDialogWifiSettingsBinding::class.java, context, attrs, defStyleAttr)  {
    /**
     * Returns null when the password layout has no EditText. getSsid has no such case and always
     * returns a string.
     */
    fun getPassword(): String? = binding.tilPassword.editText?.text?.toString()
    fun getSsid(): String = binding.actvSsid.editableText.toString()

    private val binding: ViewDialogWifiSettingsBinding
        get() = viewBinding as ViewDialogWifiSettingsBinding

    fun setSsids(ssids: List<String>) {
        binding.actvSsid.setAdapter(ArrayAdapter(context, R.layout.list_item_spinner_wifi, R.id.tvText, ssids))
    }
}
