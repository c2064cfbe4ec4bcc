/*
 * Widens the width measure spec a FrameLayout receives by the scaleFactor attribute, keeping the
 * spec mode and leaving the height spec as it is, so the view and its children measure against a
 * scaled width.
 */
package soft.eac.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val scaleFactor: Float

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.WideView)

        try {
            scaleFactor = styledAttrs.getFloat(R.styleable.WideView_scaleFactor, 0f)
        } finally {
            styledAttrs.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A factor of 0 or less, including the missing-attribute default, means no scaling. For
        // example, AT_MOST 500 with factor 1.5 becomes AT_MOST 750, and the product is truncated
        // to an Int.
        val factor = if (scaleFactor > 0f) scaleFactor else 1f
        val newW = MeasureSpec.makeMeasureSpec(
            (MeasureSpec.getSize(widthMeasureSpec) * factor).toInt(), MeasureSpec.getMode(widthMeasureSpec)
        )
        super.onMeasure(newW, heightMeasureSpec)
    }
}
