/*
 * Pins a header over the top of a RecyclerView by snapshotting header item views to bitmaps and
 * painting one of them in onDrawOver. Each frame it takes the first visible child whose view or
 * holder matches clazz. Its y offset decides whether that header's own cached bitmap or the bitmap
 * of the nearest cached header above it is drawn, shifted up as the next header arrives. When a
 * fade is configured, scroll-driven draws restart a ValueAnimator whose updates set the alpha and
 * invalidate the list.
 */
package soft.eac.appmvptemplate.tools

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * clazz is checked against both the item view and the holder. The fade only runs when fadeoutDelay
 * or fadeoutTime is above zero; both are in milliseconds.
 */
class StickyHeaderDecor<T : StickyHeaderDecor.Indexed>(
    private val clazz: Class<T>,
    private val fadeoutDelay: Long = 0L,
    private val fadeoutTime: Long = 0L
) :
    RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val caches = mutableListOf<Cache>()

    /**
     * decorationIndex is the cache key, so two headers with the same value share one cached
     * bitmap.
     */
    interface Indexed {
        val decorationIndex: String
    }

    private var lastBitmap: Bitmap? = null
    @Volatile
    private var alphaFromAnimator = -1
    /**
     * Set by every animator update and cleared by every onDrawOver, so only the redraw that
     * directly follows an update uses the animated alpha.
     */
    private val drawFromAnimator = AtomicBoolean(false)
    private var animator: ValueAnimator? = null

    private fun drawToBitmap(
        viewHolder: RecyclerView.ViewHolder,
        default: Bitmap?
    ): Bitmap? =
        if (viewHolder.itemView.isAttachedToWindow)
            /**
             * A detached view is not snapshotted, and the caller's fallback bitmap is returned
             * instead.
             */
            viewHolder.itemView.drawToBitmap()
        else
            default

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val vhs = parent.children.map { v ->
            parent.findContainingViewHolder(v)
        }.filter { viewHolder ->
            viewHolder != null && (clazz.isInstance(viewHolder.itemView) || clazz.isInstance(viewHolder))
        }

        // restore full opacity of the header views
        vhs.forEach { it?.itemView?.alpha = 1f }

        val viewHolder = vhs.firstOrNull()

        // while the fade-out animation drives the redraw, no new fade-out is started
        var canvasScroll: RecyclerView? = null
        var paintAlpha = 255
        // If an update produced 128, the paint uses alpha 128 and canvasScroll stays null, so draw
        // does not restart the fade. Any other redraw uses full opacity and passes parent, which
        // restarts the fade.
        if (drawFromAnimator.get() && alphaFromAnimator >= 0) {
            paintAlpha = alphaFromAnimator
        } else {
            canvasScroll = parent
        }

        paint.alpha = paintAlpha
        drawFromAnimator.set(false)

        when (viewHolder) {
            null -> {
                draw(c, lastBitmap, canvasScroll)
            }
            else -> {
                val index = ((viewHolder.itemView as? Indexed) ?: (viewHolder as Indexed)).decorationIndex
                val offset = viewHolder.itemView.y

                var cache = getCacheByHash(index)

                // a header scrolled above the top shows its own bitmap, otherwise the previous header's one
                val bitmap = when {
                    offset < 0 -> {
                        cache?.bitmap
                    }
                    else -> {
                        // countPrev of 0 means no cached header sits above this one. If this
                        // header is already cached, nothing is drawn this frame. Otherwise it is
                        // snapshotted and cached now.
                        if ((cache?.countPrev() ?: 0) == 0) {
                            if (cache != null) {
                                cancelAnimator()
                                return
                            }
                            val bitmapById = drawToBitmap(viewHolder, lastBitmap)
                            if (bitmapById != null) cache = addCacheByHash(index, bitmapById, viewHolder.layoutPosition)
                        }
                        cache?.prev?.bitmap
                    }
                } ?: drawToBitmap(viewHolder, lastBitmap)?.also { bmp ->
                    addCacheByHash(index, bmp, viewHolder.layoutPosition)
                }

                // Once the real header is above the top it is hidden, so only its bitmap shows.
                viewHolder.itemView.alpha = if (offset < 0) 0f else 1f

                // push the sticky bitmap up while the next header approaches the top
                val bitmapHeight = bitmap?.height ?: 0
                // With a bitmap 100 high and the next header at y=40, the offset is -60, so the
                // bitmap spans -60..40 and ends where that header begins. At y=150 or y=-5 the
                // offset is 0.
                val offsetValue = when {
                    offset !in 0f..bitmapHeight.toFloat() -> 0f
                    else -> offset - bitmapHeight
                }

                // A header below the top with no earlier cached header leaves the top empty.
                if (offset > 0f && cache?.prev == null) {
                    cancelAnimator()
                    return
                }

                draw(c, bitmap, canvasScroll, offsetValue)
            }
        }
    }

    fun clearCache() {
        synchronized(caches) {
            lastBitmap = null
            caches.clear()
        }
    }

    private fun getCacheByHash(hash: String): Cache? =
        synchronized(caches) { caches.firstOrNull { it.hash == hash } }

    private fun addCacheByHash(hash: String, bitmap: Bitmap, position: Int): Cache =
        synchronized(caches) {
            // Each entry links to the cached header above it in the list, in whatever order the
            // headers were cached.
            Cache(hash, bitmap, position).also {
                caches.add(it)
            }
        }

    private fun draw(c: Canvas, bitmap: Bitmap?, canvasScroll: RecyclerView?, offsetValue: Float = 0f) {
        // Stored even when null, so a later frame with no header draws nothing.
        lastBitmap = bitmap
        if (bitmap == null) return
        c.drawBitmap(bitmap, 0f, offsetValue, paint)
        if ((fadeoutDelay > 0L) || (fadeoutTime > 0L)) {
            canvasScroll?.also { view: RecyclerView ->
                onStartFadeout(view)
            }
        }
    }

    private fun onStartFadeout(view: RecyclerView) {
        cancelAnimator()
        animator = ValueAnimator.ofInt(255, 0).apply {
            startDelay = fadeoutDelay
            duration = fadeoutTime
            addUpdateListener {
                alphaFromAnimator = it.animatedValue as Int
                drawFromAnimator.set(true)
                view.invalidate()
            }
            start()
        }
    }

    private fun cancelAnimator() {
        animator?.also {
            animator = null
            it.cancel()
        }
    }

    private inner class Cache(val hash: String, val bitmap: Bitmap, val position: Int) {
        /**
         * Recomputed on every access by scanning caches, and countPrev recurses through this
         * chain.
         */
        val prev: Cache? get() = synchronized(caches) { caches.filter { it.position < position }.maxByOrNull { it.position } }

        fun countPrev(): Int = prev?.let { it.countPrev() + 1 } ?: 0
    }
}
