/*
 * Collapsible section in which a header row and a checkbox control the visibility of an inner
 * RecyclerView. Header text, header color, checkbox drawable and tint come from SpoilerView
 * attributes, with fallbacks where a default is given. A click on the header is forwarded to the
 * checkbox, and the checked state shows or hides the list at once. When used as an animation
 * listener, the view shows the list at the start if checked and hides it at the end if unchecked.
 */
package info.zalvirex.app_common.presentation.general

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewSpoilerBinding
import info.zalvirex.app_common.presentation.tariff.list.TariffDescriptionListAdapter
import soft.eac.appmvptemplate.views.ABaseView

class SpoilerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ABaseView(
        ViewSpoilerBinding::class.java,
        context,
        attrs,
        defStyleAttr
), Animation.AnimationListener {

    private val binding: ViewSpoilerBinding get() = viewBinding as ViewSpoilerBinding

    /**
     * Assigning this also attaches the value to the inner list, so content can be swapped by
     * setting the property.
     */
    var adapter: RecyclerView.Adapter<*>? = null
    set(value) {
        binding.rvList.adapter = value
        field = value
    }

    init {
        adapter = TariffDescriptionListAdapter()
        binding.rvList.adapter = adapter

        context.obtainStyledAttributes(
                attrs,
                R.styleable.SpoilerView,
                defStyleAttr,
                0
        ).run {
            // getText gives null when headerText is absent, which leaves the header empty.
            binding.tvHeader.text = this.getText(R.styleable.SpoilerView_headerText)
            // Falls back to colorTextOnSurface when headerColor isn't set; buttonTint below uses
            // the same fallback.
            binding.tvHeader.setTextColor(
                    this.getColor(R.styleable.SpoilerView_headerColor, ContextCompat.getColor(context, R.color.colorTextOnSurface))
            )
            // Uses selector_checked_spoiler when backgroundButton isn't set.
            binding.cbOpenList.setButtonDrawable(
                    this.getResourceId(
                            R.styleable.SpoilerView_backgroundButton,
                            R.drawable.selector_checked_spoiler
                    )
            )
            binding.cbOpenList.buttonTintList = ColorStateList.valueOf(
                    this.getColor(R.styleable.SpoilerView_buttonTint, ContextCompat.getColor(context, R.color.colorTextOnSurface))
            )
            // Recycled only after every attribute has been read.
            recycle()
        }

        binding.llHeader.setOnClickListener {
            // performClick toggles the checkbox and fires its checked listener, so a click on the
            // header or on the checkbox takes the same path.
            binding.cbOpenList.performClick()
        }
        binding.cbOpenList.setOnCheckedChangeListener { _, isChecked ->
            binding.rvList.visibility = if (isChecked) VISIBLE else GONE
        }
    }

    /**
     * The list is shown at the start and hidden only at the end, so it stays visible for the whole
     * animation in either direction.
     */
    override fun onAnimationStart(animation: Animation?) {
        if (binding.cbOpenList.isChecked) {
            binding.rvList.visibility = VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (!binding.cbOpenList.isChecked) {
            binding.rvList.visibility = GONE
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // Each repeat makes the list visible, whatever the checked state.
        binding.rvList.visibility = VISIBLE
    }
}
