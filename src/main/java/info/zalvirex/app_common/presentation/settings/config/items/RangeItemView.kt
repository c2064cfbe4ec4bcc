/*
 * A configuration row that edits a number with a slider bounded by the range. bind sets the bounds
 * and the current value with a zero step, stores the range's step and re-arms isFirstTouch. The
 * touch listener applies the step on the first drag, and the change listener keeps the stored
 * string and the label in sync. The click listener fires only when a drag ends, giving one event
 * per gesture.
 */
package info.zalvirex.app_common.presentation.settings.config.items

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.material.slider.Slider

import info.zalvirex.app_common.databinding.ViewRangeItemBinding
import info.zalvirex.app_domain.cameras.configuration.Range

import kotlin.math.roundToInt

import soft.eac.appmvptemplate.views.ABaseView

class RangeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseView(ViewRangeItemBinding::class.java,
    context,
    attrs,
    defStyleAttr), IConfigItem<Range> {

    private val binding: ViewRangeItemBinding
        get() = viewBinding as ViewRangeItemBinding

    private var listener: ((View) -> Unit)? = null
    private var value: String? = null
    private var step: Float = 1f
    private var isFirstTouch = true

    override fun getValue(): String? {
        return value
    }


    private fun setValue(value: String?) {
        // The label shows the value rounded, so "2.6" appears as 3, while the stored string keeps
        // the fraction; a non-numeric value leaves the label empty.
        binding.tvValueLabel.text = value?.toFloatOrNull()?.roundToInt()?.toString()
        this.value = value
    }

    override fun bind(item: Pair<String, Range>, onClickListener: View.OnClickListener) {
        binding.slider.apply {
            // Continuous (step 0) while setting bounds and value, so a current value off the real
            // step grid is accepted; the real step waits for the first drag.
            stepSize = 0f
            valueFrom = item.second.minValue
            valueTo = item.second.maxValue
            // A non-numeric value leaves the slider position unchanged, yet setValue below still
            // stores that string.
            item.first.toFloatOrNull()
                ?.let { value = it }
        }.also {
            setValue(item.first)
        }
        listener = { view -> onClickListener.onClick(view) }
        step = item.second.step
        // Reset on every bind, so a recycled row applies its new step on the next first drag.
        isFirstTouch = true
    }

    override fun setTitle(title: String) {
        binding.tvRangeTitle.text = title
    }

    init {
        binding.slider.apply {
            addOnChangeListener { _, value, _ ->
                setValue(value.toString())
            }
            addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                    // The real step is applied only once the user starts dragging
                    if (isFirstTouch) {
                        slider.stepSize = step
                        isFirstTouch = false
                    }
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    listener?.invoke(slider)
                }

            })
        }
    }
}
