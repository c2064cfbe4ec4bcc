/*
 * A settings row pairing a titled switch with a container of interval rows that is shown only
 * while the switch is on. The title and initial state come from XML attributes at inflation or
 * from bind() when used as a list item. loadSchedules() rebuilds the container with one
 * IntervalView per distinct interval, and onChangeIntervalClicked receives the clicked one.
 * Toggling the switch updates the container's visibility and then reports through onChangeChecked.
 */
package info.zalvirex.app_common.presentation.settings.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.View
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewNotifyIntervalBinding
import info.zalvirex.app_domain.cameras.Interval
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class NotifyIntervalView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : ABaseView(
  ViewNotifyIntervalBinding::class.java, context, attrs, defStyleAttrs
), IListItemView<Pair<String, Boolean>> {
  var onChangeIntervalClicked: ((Interval) -> Unit)? = null
  var onChangeChecked: ((Boolean) -> Unit)? = null

  var intervals: Set<Interval> = LinkedHashSet()

  private val binding: ViewNotifyIntervalBinding
    get() = viewBinding as ViewNotifyIntervalBinding

  private var title: String? = null
    set(value) {
      value.let {
        field = value
        binding.swChecked.text = value
      }
    }

  private var isChecked: Boolean = false
    set(value) {
      value.let {
        field = value
        binding.swChecked.isChecked = value
        // Unchecking hides the whole interval list without clearing it, so re-checking shows the
        // same rows again.
        binding.llContainer.visibility = if (value) VISIBLE else GONE
      }
    }

  /**
   * Only the switch is disabled; interval rows added by loadSchedules stay clickable.
   */
  var isEnabledView: Boolean = true
    set(value) {
      binding.apply {
        swChecked.isEnabled = value
      }
      field = value
    }

  init {
    context.theme.obtainStyledAttributes(attrs, R.styleable.NotifyIntervalView, defStyleAttrs, 0)
      .apply {
        title = getString(R.styleable.NotifyIntervalView_niv_title)
        isChecked = getBoolean(R.styleable.NotifyIntervalView_niv_checked, false)
        // The typed array must be recycled once the attributes are read.
        recycle()
      }

    // Registered after the attributes are applied, so the initial state does not fire
    // onChangeChecked. A later bind() that changes the switch state does fire it. The inner
    // assignment re-sets the same value, so it does not loop.
    binding.swChecked.setOnCheckedChangeListener { _, isChecked ->
      this.isChecked = isChecked
      onChangeChecked?.invoke(isChecked)
    }
  }

  /**
   * The click listener passed by the list is ignored.
   */
  override fun bind(item: Pair<String, Boolean>, onClickListener: View.OnClickListener) {
    title = item.first
    isChecked = item.second
  }

  fun loadSchedules(intervals: List<Interval>) {
    // Clearing first makes repeated calls replace the rows instead of appending to them.
    binding.llContainer.removeAllViews()
    // A linked set keeps first-seen order and drops duplicates, so [a, b, a] gives two rows, a
    // then b.
    this.intervals = intervals.toMutableSet()

    this.intervals.forEach {
      binding.llContainer.addView(
        IntervalView(binding.llContainer.context).apply {
          bind(it) {
            onChangeIntervalClicked?.invoke(interval!!)
          }
        })
    }
  }
}
