/*
 * Shows a barcode scanner whose viewfinder is a square frame with white corners over a dimmed
 * mask. The scanner's factory hook returns the custom finder. The finder's init block styles it,
 * and its getFramingRect override passes the parent's rectangle through extend.
 */
package soft.eac.barcodescanner

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView

class CustomZXingScannerView(context: Context, attrs: AttributeSet? = null) :
    ZXingScannerView(context, attrs) {

    override fun createViewFinderView(context: Context?): IViewFinder {
        return CustomViewFinderView(context)
    }

    class CustomViewFinderView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
        ViewFinderView(context, attrs) {

        init {
            init()
        }

        private fun init() {
            // Square frame with a dimmed mask around it
            setSquareViewFinder(true)
            setMaskColor(ResourcesCompat.getColor(resources, R.color.black_70, null))

            // Set the angle length
            setBorderLineLength(dp2px(50F, context).toInt())
            setBorderColor(Color.WHITE)
            setBorderStrokeWidth(dp2px(4F, context).toInt())
        }

        override fun getFramingRect(): Rect {
            val framingRect = super.getFramingRect()
            return extend(framingRect)
        }

        /**
         * Widens the frame by one padding on each side and moves it upward. At 40dp and density 2
         * (80px), the rect (100,400,500,800) becomes (20,80,580,560), so the height grows by one
         * padding (400 to 480).
         */
        private fun extend(rect: Rect): Rect {
            val paddingSize = dp2px(40F, context).toInt()

            return Rect(
                rect.left - paddingSize, rect.top - paddingSize * 4,
                rect.right + paddingSize, rect.bottom - paddingSize * 3
            )
        }

        /**
         * Converts density-independent pixels to pixels using the display metrics; 50dp at density
         * 2.0 gives 100px, and callers truncate the result with toInt.
         */
        private fun dp2px(value: Float, context: Context): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value, context.resources.displayMetrics
            )
        }
    }
}
