/*
 * Paints a sticky header over a RecyclerView. Each onDrawOver pass finds the visible items whose
 * view or holder is a T and snapshots headers into bitmaps cached by decorationIndex. At the top
 * it draws either the first visible header's own bitmap, once that header has scrolled above the
 * top, or the bitmap of the cached header before it. After a draw, an optional ValueAnimator fades
 * the bitmap out, passing alpha to the next pass through two fields. clearCache drops every
 * bitmap.
 */
package info.zalvirex.app_common.presentation.main.events

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.atomic.AtomicBoolean

/**
 * T is checked against either the item view or its ViewHolder. The index lookup reads it from the
 * itemView when that implements Indexed, and from the ViewHolder otherwise.
 */
class StickyHeaderDecor<T : StickyHeaderDecor.Indexed>(
    private val clazz: Class<T>,
    private val fadeoutDelay: Long = 0L,
    private val fadeoutTime: Long = 0L
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Each Cache links to the cached header above it in the list, so the list also forms a chain
     * of earlier headers, whatever order they were captured in.
     */
    private val caches = mutableListOf<Cache>()

    private var animator: ValueAnimator? = null
    private var lastBitmap: Bitmap? = null
    @Volatile private var alphaFromAnimator = -1
    /**
     * Set by each animator update and cleared by the next onDrawOver, so only that one pass uses
     * alphaFromAnimator.
     */
    private val drawFromAnimator = AtomicBoolean()

    /**
     * Callers pass lastBitmap as def, so a detached view reuses the previous image.
     */
    private fun drawToBitmap(viewHolder: RecyclerView.ViewHolder, def: Bitmap?): Bitmap? {
        return if (viewHolder.itemView.isAttachedToWindow) viewHolder.itemView.drawToBitmap() else def
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Every header is reset to full alpha, which undoes the 0 set on an earlier pass for a
        // header above the top.
        val headers = parent.children
            .map(parent::findContainingViewHolder)
            .filter {
                it != null && (clazz.isInstance(it.itemView) || clazz.isInstance(it))
            }
            .also { it.forEach { holder -> holder?.itemView?.alpha = 1f } }

        val topChild = headers.firstOrNull()
        val fromAnimator = drawFromAnimator.get() && alphaFromAnimator >= 0

        // While the fade-out animation is redrawing, no new fade-out is started
        val viewForFadeout = if (fromAnimator) null else parent

        paint.alpha = if (fromAnimator) alphaFromAnimator else 255
        // The flag is cleared before drawing, so a redraw from elsewhere paints at full alpha and
        // restarts the fade-out.
        drawFromAnimator.set(false)

        if (topChild == null) {
            draw(canvas, lastBitmap, viewForFadeout)
        } else {
            val y = topChild.itemView.y
            val hash = ((topChild.itemView as? Indexed) ?: (topChild as Indexed)).decorationIndex
            var cache = getCacheByHash(hash)
            // Example: the top header is at y = 40 and a cached header sits above it. With bitmap
            // height 60, the earlier header is drawn shifted by 40 - 60 = -20, so it slides up as
            // the visible header nears the top. At y = -10, the header's own bitmap is drawn at 0
            // and the item itself is hidden.
            var bitmap = if (y >= 0f) {
                if ((cache?.countPrev() ?: 0) == 0) {
                    if (cache != null) return cancelAnimator()
                    drawToBitmap(topChild, lastBitmap)?.let { cache = addCacheByHash(hash, it, topChild.layoutPosition) }
                }
                cache?.prev?.bitmap
            } else cache?.bitmap
            if (bitmap == null) bitmap = drawToBitmap(topChild, lastBitmap)?.also { addCacheByHash(hash, it, topChild.layoutPosition) }

            topChild.itemView.alpha = if (y < 0) 0f else 1f

            val bitmapHeight = bitmap?.height ?: 0
            val translateY = if (y in 0f..bitmapHeight.toFloat()) y - bitmapHeight else 0f
            // A header below the top with nothing cached above it has no earlier header to show,
            // so nothing is drawn.
            if (y > 0 && cache?.prev == null) return cancelAnimator()
            draw(canvas, bitmap, viewForFadeout, translateY)
        }
    }

    fun clearCache() {
        synchronized(caches) {
            lastBitmap = null
            caches.clear()
        }
    }

    private fun getCacheByHash(hash: String): Cache? = synchronized(caches) { caches.find { it.hash == hash } }

    private fun addCacheByHash(hash: String, bitmap: Bitmap, position: Int): Cache = synchronized(caches) {
        Cache(
            hash,
            bitmap,
            position
        ).also { caches.add(it) }
    }

    private fun draw(canvas: Canvas, bitmap: Bitmap?, view: RecyclerView?, translateY: Float = 0f) {
        lastBitmap = bitmap
        bitmap ?: return
        canvas.drawBitmap(bitmap, 0f, translateY, paint)
        // Each frame drawn outside an animator pass restarts the delay, so the header fades only
        // after redraws stop.
        if (fadeoutDelay > 0 || fadeoutTime > 0) view?.let(::onStartFadeout)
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
        animator?.let {
            animator = null
            it.cancel()
        }
    }

    private inner class Cache(
        val hash: String,
        val bitmap: Bitmap,
        val position: Int
    ) {
        /** The cached header nearest above this one in the list. */
        val prev: Cache? get() = synchronized(caches) { caches.filter { it.position < position }.maxByOrNull { it.position } }

        /**
         * This counts the cached headers above this one. For example, entries at positions 0, 5
         * and 9 give 2 for the entry at 9.
         */
        fun countPrev(): Int = prev?.let { it.countPrev() + 1 } ?: 0
    }

    /**
     * decorationIndex is the cache key, so headers with equal indexes reuse the bitmap found
     * first.
     */
    interface Indexed {
        val decorationIndex: String
    }
}
