/*
 * Wraps the tvTariffLabel TextView, exposing its text, start drawable and colour as properties.
 * The init block reads initial values from the TariffLabelView styleable attributes. Setting color
 * tints both the text and whichever compound drawables exist at that moment.
 */
package info.zalvirex.app_common.presentation.tariff.detail

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewTariffLabelBinding
import soft.eac.appmvptemplate.views.ABaseView

class TariffLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(
    ViewTariffLabelBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {
    private val binding: ViewTariffLabelBinding
        get() = viewBinding as ViewTariffLabelBinding

    /**
     * The getter converts the text to String, so it returns an empty string rather than null after
     * null is set.
     */
    var label: String?
        get() = binding.tvTariffLabel.text.toString()
        set(value) {
            binding.tvTariffLabel.text = value
        }

    /**
     * Index 0 of compoundDrawablesRelative is the start slot, which is the only slot the setter
     * fills.
     */
    var drawableStart: Drawable?
        get() = binding.tvTariffLabel.compoundDrawablesRelative.firstOrNull()
        set(value) {
            binding.tvTariffLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                value,
                null,
                null,
                null
            )
        }

    var color: Int
        get() = binding.tvTariffLabel.currentTextColor
        set(value) {
            // Only drawables already attached are tinted, so drawableStart must be assigned before
            // color, as init does.
            binding.tvTariffLabel.run {
                setTextColor(value)
                this.compoundDrawablesRelative.forEach {
                    it?.colorFilter = PorterDuffColorFilter(value, PorterDuff.Mode.SRC_IN)
                }
            }
        }

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.TariffLabelView,
            defStyleAttr,
            0
        ).apply {

            drawableStart = getDrawable(R.styleable.TariffLabelView_tlv_drawable)

            // When tlv_color is absent, the current text colour is kept.
            color = getColor(R.styleable.TariffLabelView_tlv_color, color)

            label = getString(R.styleable.TariffLabelView_tlv_text)

            // Returns the TypedArray to the system's pool, and it must not be read after this
            // call.
            recycle()
        }
    }
}
