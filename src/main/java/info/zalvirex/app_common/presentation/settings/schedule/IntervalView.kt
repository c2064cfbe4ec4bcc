/*
 * Shows one Interval as a list row. Setting interval writes its formatted range into a text view,
 * and bind both sets the interval and attaches the click listener to the settings icon.
 */
package info.zalvirex.app_common.presentation.settings.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.IntervalViewBinding
import info.zalvirex.app_domain.cameras.Interval

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class IntervalView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ABaseView(IntervalViewBinding::class.java, context, attrs, defStyleAttr),
    IListItemView<Interval> {

    var interval: Interval? = null
        set(value) {
            // run on a null Interval yields null, so clearing interval blanks the range text;
            // startTime and endTime fill the interval_range string's placeholders.
            binding.tvIntervalRange.text = value?.run {
                resources.getString(R.string.interval_range, startTime, endTime)
            }
            field = value
        }

    var isEnabledView = true
        set(value) {
            // Only the settings icon's clickability changes; the listener set in bind stays
            // attached.
            binding.ivSettings.isClickable = value
            field = value
        }

    private val binding: IntervalViewBinding
        get() = viewBinding as IntervalViewBinding

    override fun bind(item: Interval, onClickListener: View.OnClickListener) {
        interval = item
        binding.ivSettings.setOnClickListener(onClickListener)
    }
}
