/*
 * Shows an overlay with a blurred preview, a formatted time and a fixed message. It starts hidden.
 * show blurs the given bitmap with RenderScript, formats the time for the given GMT offset and
 * then sets visibility. Clicks on the frame are sent to its tvToNextSegment child instead.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import androidx.core.view.isVisible

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.SegmentNotExistFrameBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import soft.eac.appmvptemplate.views.ABaseView

class SegmentNotExistFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(
    SegmentNotExistFrameBinding::class.java,
    context,
    attrs,
    defStyleAttr
), ISegmentNotExistView {

    private val binding: SegmentNotExistFrameBinding
        get() = viewBinding as SegmentNotExistFrameBinding

    /**
     * Uses the full month name in the device's default locale and a 24-hour clock.
     */
    private val formatTimeNotSegment = SimpleDateFormat("dd MMMM в HH:mm:ss", Locale.getDefault())

    /**
     * Set after a blur runs and cleared by show(false), so at most one blur happens between hides.
     */
    private var isBlur = false

      init {
          isVisible = false
      }

    /**
     * Example: the first show(true) blurs its bitmap, and a second show(true) before any
     * show(false) shows its bitmap as given, without blurring.
     */
    override fun show(isShow: Boolean, time: Long, bitmap: Bitmap, timeZone: Int) {
        val blurBitmap: Bitmap
        if (isBlur.not()) {
            val renderScript = RenderScript.create(context)
            val bitmapAlloc = Allocation.createFromBitmap(renderScript, bitmap)
            val blurScript = ScriptIntrinsicBlur.create(renderScript, bitmapAlloc.element)
            blurScript.setInput(bitmapAlloc)
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            blurScript.setRadius(25f)
            blurScript.forEach(bitmapAlloc)
            // Writes the blurred pixels back into the caller's bitmap, so the caller's bitmap is
            // changed in place.
            bitmapAlloc.copyTo(bitmap)
            // The script, allocation and context are destroyed on every blur, so none carries over
            // between calls.
            blurScript.destroy()
            bitmapAlloc.destroy()
            renderScript.destroy()
            isBlur = true
        }

        // A hide call still blurs first if isBlur was false, then clears the flag so the next show
        // blurs again.
        if (isShow.not()) {
            isBlur = false
        }
        blurBitmap = bitmap
        binding.ivPreviewBlur.setImageBitmap(blurBitmap)
        // timeZone is a whole-hour offset, so 3 gives "GMT+3"; a negative value gives "GMT-3".
        formatTimeNotSegment.timeZone = TimeZone.getTimeZone(if (timeZone < 0) "GMT$timeZone" else "GMT+$timeZone")
        // trimIndent removes the shared indent, leaving two lines: the formatted date, then the
        // string resource.
        binding.tvTime.text = """
            ${formatTimeNotSegment.format(Date(time))}
            ${resources.getString(R.string.not_segment_this_time)}
            """.trimIndent()
        // Visibility changes last, so the frame appears only after its image and text are updated.
        isVisible = isShow
    }

    /**
     * Overridden so listeners set on the frame go to tvToNextSegment, not to the frame itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.tvToNextSegment.setOnClickListener(l)
    }


}
