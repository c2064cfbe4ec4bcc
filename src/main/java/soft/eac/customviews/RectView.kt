/*
 * Forces itself and every child to one exact rectangle. The larger incoming side is kept, and the
 * other side is that side times scaleFactor. Spec modes and padding are ignored; only the spec
 * sizes are used.
 */
package soft.eac.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Ratio of the derived side to the kept side; changing it triggers a new measure pass.
     */
    var scaleFactor: Float = 1f
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RectView,
            defStyleAttr, 0
        )

        try {
            // Defaults to 1.0, which gives a square.
            scaleFactor = array.getFloat(R.styleable.RectView_rv_scale_factor, 1.0f)
        } finally {
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)


        val width : Int
        val height : Int

        // For example, specs 400x300 with factor 0.5 give 400x200, while ties and taller specs
        // keep the height instead. A zero base side falls back to the other size.
        if (widthSize > heightSize) {
            width = if (widthSize > 0) widthSize else heightSize
            height = (width * scaleFactor).toInt()
        }
        else {
            height = if (heightSize > 0) heightSize else widthSize
            width = (height * scaleFactor).toInt()
        }

        println("RectView.onMeasure: $widthSize; $heightSize; $width; $height")

        val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)

        for (index in 0 until childCount) {
            getChildAt(index).measure(widthSpec, heightSpec)
        }
        setMeasuredDimension(width, height)
    }
}
