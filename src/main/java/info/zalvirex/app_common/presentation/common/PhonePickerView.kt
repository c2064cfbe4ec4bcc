/*
 * Combines a country-code picker with a phone text field and reports the full number, its validity
 * and the selected country name code to optional callbacks. Construction reads styled attributes
 * and links the picker to the field so the picker parses the typed digits. A boolean resource sets
 * up country selection: when international features are off, the country is locked to RU, and the
 * fullNumber and countryCode setters keep forcing it. A text watcher reports each non-empty edit,
 * and a focus listener reports when the field loses focus while it holds text.
 */
package info.zalvirex.app_common.presentation.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewPhonePickerBinding
import soft.eac.appmvptemplate.views.ABaseView

class PhonePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(
    ViewPhonePickerBinding::class.java, context, attrs, defStyleAttr
) {
    /**
     * Read live from the field, not from the backing field; with no edit text, null.toString()
     * gives the string "null".
     */
    var text: String? = null
        get() = binding.tilPhone.editText?.text.toString()
        set(text) {
            field = text
            binding.tilPhone.editText?.setText(text)
        }
    /**
     * Invoked only when the field loses focus while it holds text.
     */
    private var focusChangeListener: ((fullNumber: String, isValid: Boolean, countryCodeName: String) -> Unit)? =
        null
    fun setFocusChangeListener(listener: (fullNumber: String, isValid: Boolean, countryCodeName: String) -> Unit) { focusChangeListener = listener }

    var endIcon: Drawable? = null
        set(value) {
            binding.tilPhone.endIconDrawable = value
            field = value
        }

    /**
     * Starts from the field's current hint color; a null assignment is stored but leaves the views
     * unchanged.
     */
    var hintColor: Int? = binding.tilPhone.editText?.currentHintTextColor
        set(value) {
            value?.let {
                binding.tilPhone.apply {
                    editText?.setHintTextColor(it)
                    setEndIconTintList(ColorStateList.valueOf(it))
                }
            }
            field = value
        }

    /**
     * Applied to both the picker's content and the field, so the country code and the number share
     * one color.
     */
    var textColor: Int? = binding.tilPhone.editText?.currentTextColor
        set(value) {
            value?.let {
                binding.apply {
                    ccpPhoneCode.setContentColor(it)
                    tilPhone.editText?.setTextColor(it)
                }
            }
            field = value
        }
    private var textChangeListener: ((fullNumber: String, isValid: Boolean, countryCodeName: String) -> Unit)? =
        null
    fun setTextChangeListener(listener: (fullNumber: String, isValid: Boolean, countryCodeName: String) -> Unit) { textChangeListener = listener }
    /**
     * Any assignment, even null, switches the end icon to custom mode.
     */
    var onEndIconClickListener: View.OnClickListener? = null
        set(value) {
            binding.tilPhone.run {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                setEndIconOnClickListener(value)
            }
            field = value
        }

    /**
     * Resolved on first use; it decides whether the user may change the country.
     */
    private val isEnableNumberPhoneInternational by lazy {
        resources.getBoolean(R.bool.enableInternationalFeatures)
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PhonePickerView, defStyleAttr, 0)
            .apply {
                endIcon = getDrawable(R.styleable.PhonePickerView_ppv_endIcon)
                // Fallback order: the attribute value, then the color read from the field, then
                // INIT_COLOR_RES when that was null.
                hintColor = getColor(R.styleable.PhonePickerView_ppv_hintColor, hintColor ?: INIT_COLOR_RES)
                textColor = getColor(R.styleable.PhonePickerView_ppv_textColor, textColor ?: INIT_COLOR_RES)
                // A disabled view loses the country arrow, picker clicks and touch focus, as well
                // as field input.
                val isEnabled = getBoolean(R.styleable.PhonePickerView_android_enabled, true)
                binding.ccpPhoneCode.apply {
                    // Linking lets the picker compute fullNumber and isValidFullNumber from the
                    // field text.
                    registerCarrierNumberEditText(
                        binding.tilPhone.editText
                    )
                    setDefaultCountryUsingNameCode(RUSSIA_NAME_CODE)
                    // International mode detects the SIM country and marks RU as preferred;
                    // otherwise the arrow is hidden, clicks are blocked and RU is fixed.
                    if (isEnableNumberPhoneInternational){
                        detectSIMCountry(true)
                        setCountryPreference(RUSSIA_NAME_CODE)
                    } else {
                        showArrow(false)
                        setCcpClickable(false)
                        setCountryForNameCode(RUSSIA_NAME_CODE)
                    }
                    // Applied after the branch; the picker stays locked when international
                    // features are off.
                    showArrow(isEnabled && isEnableNumberPhoneInternational)
                    setCcpClickable(isEnabled && isEnableNumberPhoneInternational)
                    setFocusableInTouchMode(isEnabled)
                }
                binding.tilPhone.editText?.apply {
                    this.isEnabled = isEnabled
                    isFocusableInTouchMode = isEnabled
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // Clearing the field sends no callback, so listeners never get an
                            // empty number from this watcher.
                            if (s.isNullOrEmpty()) {
                                return
                            }
                            binding.ccpPhoneCode.let {
                                textChangeListener?.invoke(it.fullNumber, it.isValidFullNumber, it.selectedCountryNameCode)
                            }
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    })
                    setOnFocusChangeListener { view, hasFocus ->
                        val phone = (view as EditText).text.toString()
                        if (hasFocus) {
                            return@setOnFocusChangeListener
                        }
                        if (phone.isEmpty()) {
                            return@setOnFocusChangeListener
                        }
                        binding.ccpPhoneCode.run {
                            focusChangeListener?.invoke(
                                fullNumber,
                                isValidFullNumber,
                                selectedCountryNameCode
                            )
                        }
                    }
                }
                // Frees the TypedArray; every attribute read must come before this call.
                recycle()
            }
    }

    val isValidFullNumber: Boolean
        get() = binding.ccpPhoneCode.isValidFullNumber

    /**
     * Setting a number may let the picker change the country; with international features off, the
     * country is then reset to RU.
     */
    var fullNumber: String?
        get() = binding.ccpPhoneCode.fullNumber
        set(fullNumber) {
            binding.ccpPhoneCode.fullNumber = fullNumber
            if (!isEnableNumberPhoneInternational) {
                countryCode = RUSSIA_NAME_CODE
            }
        }

    var countryCode: String
        get() = binding.ccpPhoneCode.selectedCountryNameCode
        set(countryCode) {
            // With international features off, the argument is ignored: assigning any other code
            // still selects RU.
            binding.ccpPhoneCode.setCountryForNameCode(if (!isEnableNumberPhoneInternational) RUSSIA_NAME_CODE else countryCode)
        }

    /**
     * Casts the binding that ABaseView created from the class passed to the constructor.
     */
    private val binding: ViewPhonePickerBinding
        get() = viewBinding as ViewPhonePickerBinding

    companion object {
        private const val INIT_COLOR_RES = -1
        private const val RUSSIA_NAME_CODE = "RU"
    }
}
