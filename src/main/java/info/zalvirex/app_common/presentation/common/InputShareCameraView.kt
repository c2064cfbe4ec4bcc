/*
 * Compound input that collects a contact name and a login, entered either as a phone number or as
 * free text. The mode is not stored on its own: it is read from the phone field's visibility, and
 * the toggle button flips it by swapping which field is shown. login returns the value for the
 * active mode, formatting the phone number through the injected use case.
 */
package info.zalvirex.app_common.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.databinding.ViewInputShareCameraBinding
import info.zalvirex.app_domain.user.interactor.GetFormattedPhoneNumberUseCase

import javax.inject.Inject

import soft.eac.appmvptemplate.views.ABaseView

class InputShareCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ABaseView(ViewInputShareCameraBinding::class.java, context, attrs, defStyleAttr) {

    @Inject
    lateinit var getFormattedPhoneNumberUseCase: GetFormattedPhoneNumberUseCase

    private val binding
        inline get() = viewBinding as ViewInputShareCameraBinding

    override fun inject() {
        CommonApp.getInstance().androidInjector().inject(this)
    }

    init {
        with(binding) {
            // The toggle is hidden when the enableNonNumericLogin resource is true, leaving
            // whichever field the layout shows first.
            btnShareBy.visibility = if (btnShareBy.resources.getBoolean(R.bool.enableNonNumericLogin)) View.GONE else View.VISIBLE
            btnShareBy.setOnClickListener { isByNumber = !isByNumber }
        }
    }

    private var isByNumber: Boolean
        get() = binding.ppvNumber.visibility == View.VISIBLE
        set(value) {
            with(binding) {
                ppvNumber.visibility = if (value) View.VISIBLE else View.GONE
                tilLogin.visibility = if (value) View.GONE else View.VISIBLE
                btnShareBy.setText(if (value) R.string.share_by_login else R.string.share_by_number)
            }
        }

    val login: String?
        get() = if (isByNumber) {
            // Returns null when the entry is not a valid full number; otherwise the use case
            // formats it with the country code.
            binding.ppvNumber.takeIf { it.isValidFullNumber }?.fullNumber?.run { getFormattedPhoneNumberUseCase(this, binding.ppvNumber.countryCode) }
        } else {
            binding.tilLogin.editText?.text.toString()
        }

    val contactName: String
        get() = binding.etContactName.text.toString()
}
