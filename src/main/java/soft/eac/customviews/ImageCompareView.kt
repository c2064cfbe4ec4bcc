/*
 * Overlays two full-size containers and shows the first on one side of a movable split and the
 * second on the other, so two images or views can be compared. On each frame, drawChild renders
 * each container into its own offscreen bitmap, sized in onMeasure. It then copies only the part
 * before or after the split fraction `bound` onto the canvas, and dispatchDraw paints the splitter
 * line and an optional handle bitmap on top. A touch that starts inside the handle rectangle drags
 * the split, updating bound and moving the handle. Images can also come from a URL: load downloads
 * them on a worker thread and they are posted back to the view.
 */
package soft.eac.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.get
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread
import kotlin.math.max

class ImageCompareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the view compared on the start side (left, or top when isVertical); container2 holds
     * the end side. Both fill this layout and are added in init in this order.
     */
    private val container1 = FrameLayout(context)
    private val container2 = FrameLayout(context)

    /**
     * Shared by both containers in drawChild; it is pointed at the matching mask bitmap just
     * before each child draws.
     */
    private val maskCanvas = Canvas()
    /**
     * One offscreen copy per container, matching the measured size. They stay null until the first
     * measure with a non-zero size, and until then drawChild draws neither container.
     */
    private var maskBitmap1: Bitmap? = null
    private var maskBitmap2: Bitmap? = null

    val image1: ImageView
        get() {
            // Returns the first ImageView that RollerView.childViews finds in container1. If there
            // is none, a new AppCompatImageView is created and setView1 replaces the container's
            // content with it, so reading image1 discards any non-ImageView set through setView1.
            val imageView = RollerView.childViews(container1, ImageView::class.java)
                .firstOrNull()

            return imageView ?: AppCompatImageView(context)
                .also(this::setView1)
        }

    val image2: ImageView
        get() {
            val imageView = RollerView.childViews(container2, ImageView::class.java)
                .firstOrNull()

            return imageView ?: AppCompatImageView(context)
                .also(this::setView2)
        }

    /**
     * Reads image1 and image2, so calling this creates image views in both containers when they
     * hold none.
     */
    fun setScaleType(value: ImageView.ScaleType): ImageCompareView {
        image1.scaleType = value
        image2.scaleType = value
        return this
    }

    /**
     * Requires that container1 already holds a child: index 0 of an empty container throws.
     */
    val view1: View
        get() = container1[0]

    val view2: View
        get() = container2[0]

    /**
     * Replaces any previous content; the view is laid out to fill the container, which in turn
     * fills this layout.
     */
    fun setView1(view: View): ImageCompareView {
        container1.removeAllViews()
        container1.addView(view, layoutParams())
        return this
    }

    fun setView2(view: View): ImageCompareView {
        container2.removeAllViews()
        container2.addView(view, layoutParams())
        return this
    }

    /**
     * Only a BitmapDrawable is drawn as the handle. When this is null, correctDragArea leaves the
     * rectangle where createDragRect put it, at the origin.
     */
    private var dragImage: Drawable? = null
    /**
     * Handle rectangle in view coordinates, used both to draw dragImage and as the touch target
     * that starts a drag; built by createDragRect.
     */
    private var dragArea: Rect? = null

    private val splitterPaint = Paint().apply { strokeWidth = 20f }
    /**
     * dragAlong is the handle size along the splitter line and dragAcross its size across it; init
     * overwrites both from attributes, with a default of 50 pixels.
     */
    private var dragAlong: Int = 25
    private var dragAcross: Int = 25
    /**
     * Fraction of half the view's length along the splitter by which the handle is moved off
     * centre; init clamps it to -1..1.
     */
    private var dragShift: Float = 0f

    /**
     * Split position as a fraction of the width, or of the height when isVertical. A value of 0
     * shows only container2 and 1 shows only container1.
     */
    var bound: Float = 0.5f
        set(bound) {
            if (field != bound) {
                field = bound.coerceIn(0f, 1f)
                // Keeps the handle centred on the moved line before redrawing.
                correctDragArea(width, height)
                invalidateIfCan()
            }
        }

    /**
     * When true the split runs across the height: container1 sits above a horizontal line and
     * container2 below it. Changing it swaps the handle's dimensions through createDragRect.
     */
    var isVertical: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                createDragRect(width, height)
                invalidateIfCan()
            }
        }

    var splitterColor: Int = Color.BLACK
        set(value) {
            if (field != value) {
                field = value
                splitterPaint.color = value
                invalidateIfCan()
            }
        }

    /**
     * Line thickness in pixels, applied through splitterPaint.
     */
    var splitterWidth: Float = 20f
        set(value) {
            if (field != value) {
                field = max(0f, value)

                splitterPaint.strokeWidth = value
                invalidateIfCan()
            }
        }

    var isVisibleSplitter: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                invalidateIfCan()
            }
        }

    init {
        addView(container1, layoutParams())
        addView(container2, layoutParams())

        val array = context.obtainStyledAttributes(attrs, R.styleable.ImageCompareView)
        try {

            // The attribute holds an enum ordinal that is matched against ImageView.ScaleType; a
            // value that matches no constant leaves the scale type unchanged.
            val scaleTypeOrdinal = array.getInt(R.styleable.ImageCompareView_typeScale, ImageView.ScaleType.FIT_CENTER.ordinal)
            val scaleType = ImageView.ScaleType.values()
                .firstOrNull { type ->
                    type.ordinal == scaleTypeOrdinal
                }
            scaleType?.let { setScaleType(it) }

            bound = array.getFloat(R.styleable.ImageCompareView_bound, 0.5f)
            isVertical = array.getBoolean(R.styleable.ImageCompareView_isVertical, false)
            isVisibleSplitter = array.getBoolean(R.styleable.ImageCompareView_isVisibleSplitter, true)

            val drawable1 = array.getDrawable(R.styleable.ImageCompareView_image1)
            drawable1?.let { setImage1(it) }


            val drawable2 = array.getDrawable(R.styleable.ImageCompareView_image2)
            drawable2?.let { setImage2(it) }

            // Without the attribute the splitter is white, not the property's initial black; the
            // width defaults to 20 px.
            splitterColor = array.getColor(R.styleable.ImageCompareView_splitterColor, Color.WHITE)
            splitterWidth = array.getDimensionPixelSize(R.styleable.ImageCompareView_splitterWidth, 20).toFloat()

            dragShift = array.getFloat(R.styleable.ImageCompareView_dragShift, 0f).coerceIn(-1f, 1f)
            dragAlong = max(0, array.getDimensionPixelSize(R.styleable.ImageCompareView_dragAlong, 50))
            dragAcross = max(0, array.getDimensionPixelSize(R.styleable.ImageCompareView_dragAcross, 50))

            // Read after bound and isVertical, so their setters ran with no handle image and left
            // the handle unplaced; it gets positioned once measuring calls createMasks.
            dragImage = array.getDrawable(R.styleable.ImageCompareView_dragImage)

        } finally {
            array.recycle()
        }

        setWillNotDraw(false)

        setOnTouchListener(object : View.OnTouchListener {
            // Touch state private to this listener: isDrag is true from a DOWN inside the handle
            // until the matching UP.
            private var isDrag = false
            private var lastX = 0f
            private var lastY = 0f

            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (view == null)
                    return false

                if (event == null)
                    return false

                val x = event.x
                val y = event.y

                var isConsumed = false

                // With the splitter hidden no touch is consumed, so the split cannot be dragged.
                if (isVisibleSplitter) {
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            if (inDragArea(x, y)) {
                                // Stops scrolling parents from taking over the gesture while the
                                // splitter is dragged.
                                view.parent.requestDisallowInterceptTouchEvent(true)
                                isDrag = true
                                isConsumed = true
                            }
                        }
                        MotionEvent.ACTION_MOVE -> {
                            if (isDrag) {
                                // Maps the finger position to a fraction. On a 1000 px wide view,
                                // a move to x = 250 gives bound 0.25; positions outside the view
                                // clamp to 0 or 1.
                                bound = (if (isVertical) y / view.height else x / view.width).coerceIn(0f, 1f)
                                correctDragArea(view.width, view.height)
                                invalidateIfCan()
                                isConsumed = true
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            if (isDrag) {
                                view.parent.requestDisallowInterceptTouchEvent(false)
                                isDrag = false
                                invalidateIfCan()
                                isConsumed = true
                            }
                        }
                        else -> isConsumed = isDrag
                    }

                    if (isConsumed) {
                        lastX = x
                        lastY = y
                    }
                }
                return isConsumed
            }
        })
    }

    fun setImage1(drawable: Drawable): ImageCompareView {
        image1.setImageDrawable(drawable)
        return this
    }

    fun setImage1(bitmap: Bitmap): ImageCompareView {
        image1.setImageBitmap(bitmap)
        return this
    }

    @JvmOverloads
    fun setImage1(link: String, call: ((Boolean) -> Unit)? = null): ImageCompareView {
        // The callback runs on the background thread from load, so call is invoked off the main
        // thread; the image itself is posted to the main thread.
        load(link) { byte ->
            if (byte != null) {
                // A payload that does not decode reports false exactly like a failed download. On
                // success, true is reported before the posted setImage1 has run.
                val image = BitmapFactory.decodeByteArray(byte, 0, byte.size)

                if (image != null) {
                    post { setImage1(image) }
                    call?.invoke(true)
                } else call?.invoke(false)
            } else
                call?.invoke(false)
        }
        return this
    }

    fun setImage2(drawable: Drawable): ImageCompareView {
        image2.setImageDrawable(drawable)
        return this
    }

    fun setImage2(bitmap: Bitmap): ImageCompareView {
        image2.setImageBitmap(bitmap)
        return this
    }

    /**
     * Mirrors setImage1(link) for the end-side image: call runs on load's worker thread and may
     * run before the posted setImage2.
     */
    @JvmOverloads
    fun setImage2(link: String, call: ((Boolean) -> Unit)? = null): ImageCompareView {
        load(link) { byte ->
            if (byte != null) {
                val image = BitmapFactory.decodeByteArray(byte, 0, byte.size)

                if (image != null) {
                    post { setImage2(image) }
                    call?.invoke(true)
                } else call?.invoke(false)
            } else
                call?.invoke(false)
        }
        return this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Masks must match the measured size because drawStart and drawEnd copy regions in view
        // pixels.
        createMasks(measuredWidth, measuredHeight)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // super draws the children through drawChild, so the splitter and handle land on top of
        // both sides.
        super.dispatchDraw(canvas)

        if (canvas == null) return
        // The handle bitmap is stretched into dragArea, which must exist by now; other drawable
        // types are not drawn.
        if (!isVisibleSplitter) return

        (dragImage as? BitmapDrawable)?.bitmap?.let { canvas.drawBitmap(it, null, dragArea!!, null) }

        if (isVertical) {
            // Example: on a 600 px tall view with bound 0.5, the line is drawn at y = 300, with
            // the stroke centred on it.
            val y = canvas.height * bound
            canvas.drawLine(0f, y, canvas.width.toFloat(), y, splitterPaint)
        } else {
            val x = canvas.width * bound
            canvas.drawLine(x, 0f, x, canvas.height.toFloat(), splitterPaint)
        }
    }

    // Each container is rendered into its own offscreen mask; only its side of the splitter is copied to the canvas.
    override fun drawChild(canvas: Canvas?, child: View, drawingTime: Long): Boolean {
        if (canvas == null) return false

        // Both containers get custom handling and report true even when no mask exists yet; any
        // other child is drawn normally.
        return when (child) {
            container1 -> {
                val maskBitmap = maskBitmap1

                if (maskBitmap != null) {
                    maskCanvas.setBitmap(maskBitmap)
                    maskBitmap.eraseColor(Color.TRANSPARENT)
                    child.draw(maskCanvas)
                    // The mask bitmap is reused on every frame and is cleared before child.draw
                    // paints over it.
                    drawStart(canvas, maskBitmap, bound, isVertical);
                }

                true
            }
            container2 -> {
                val maskBitmap = maskBitmap2

                if (maskBitmap != null) {
                    maskCanvas.setBitmap(maskBitmap)
                    maskBitmap.eraseColor(Color.TRANSPARENT)
                    child.draw(maskCanvas)
                    // Container2 copies from the split to the far edge, so with width 1000 and
                    // bound 0.3 container1 shows x 0..300 and container2 shows x 300..1000.
                    drawEnd(canvas, maskBitmap, bound, isVertical);
                }

                true
            }
            else -> super.drawChild(canvas, child, drawingTime)
        }
    }

    private fun layoutParams(): LayoutParams {
        // Each call makes new params that fill the parent; both containers and every view set
        // through setView1 or setView2 use them.
        return FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private fun createMasks(width: Int, height: Int) {
        if (width < 1 || height < 1) return

        // Only maskBitmap1's size is checked, but both bitmaps are replaced together so they stay
        // the same size, and the handle is rebuilt for the new size.
        if (maskBitmap1?.width != width || maskBitmap1?.height != height) {
            maskBitmap1 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            maskBitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            createDragRect(width, height)
        }
    }

    private fun createDragRect(width: Int, height: Int) {
        // In vertical mode the splitter is horizontal, so the handle's width is dragAlong and its
        // height dragAcross; otherwise the two swap.
        dragArea = if (isVertical) {
            Rect(0, 0, dragAlong, dragAcross)
        } else {
            Rect(0, 0, dragAcross, dragAlong)
        }
        correctDragArea(width, height)
    }

    private fun drawStart(canvas: Canvas, bitmap: Bitmap, bound: Float, isVertical: Boolean) {
        val rectBegin = if (isVertical) {
            // The rectangle is both source and destination, so pixels keep their position; the
            // edge at bound is truncated toward zero.
            Rect(0, 0, bitmap.width, (bitmap.height * bound).toInt())
        } else {
            Rect(0, 0, (bitmap.width * bound).toInt(), bitmap.height)
        }
        canvas.drawBitmap(bitmap, rectBegin, rectBegin, null)
    }

    private fun drawEnd(canvas: Canvas, bitmap: Bitmap, bound: Float, isVertical: Boolean) {
        val rectEnd = if (isVertical) {
            // Starts at the same truncated edge where drawStart ends, so the two parts meet
            // without a gap or overlap.
            Rect(0, (bitmap.height * bound).toInt(), bitmap.width, bitmap.height)
        } else {
            Rect((bitmap.width * bound).toInt(), 0, bitmap.width, bitmap.height)
        }
        canvas.drawBitmap(bitmap, rectEnd, rectEnd, null)
    }

    private fun invalidateIfCan() {
        // Before attachment nothing is invalidated; the first draw after attachment uses the
        // latest values.
        if (isAttachedToWindow)
            invalidate()
    }

    /**
     * Touch coordinates are truncated to whole pixels; this throws if createDragRect has not run
     * yet.
     */
    private fun inDragArea(x: Float, y: Float): Boolean = dragArea!!.contains(x.toInt(), y.toInt())

    // Centers the drag handle on the splitter; dragShift moves it along the splitter by up to half the view.
    private fun correctDragArea(width: Int, height: Int) {
        if (dragImage == null) return
        val area = dragArea ?: return

        val (x, y) = if (isVertical) {
            val x = width / 2 - area.width() / 2 + (width / 2 * dragShift).toInt()
            val y = (height * bound).toInt() - area.height() / 2
            x to y
        } else {
            // Example in horizontal mode: with width 1000, height 600, bound 0.5, a 50×50 handle
            // and dragShift 0, the handle lands at (475, 275); dragShift 0.5 adds 300 × 0.5 = 150,
            // giving y = 425.
            val x = (width * bound).toInt() - area.width() / 2
            val y = height / 2 - area.height() / 2 + (height / 2 * dragShift).toInt()
            x to y
        }

        // offsetTo keeps the handle's size and moves only its top-left corner.
        area.offsetTo(x, y)
    }

    companion object {
        /**
         * Starts a new thread that reads the whole response into memory and hands it to call on
         * that same thread, then returns the already started Thread. Any failure, including a
         * non-HTTP URL failing the cast, prints the stack trace and passes null.
         */
        fun load(url: String, call: (ByteArray?) -> Unit): Thread {
            return thread {
                try {
                    val connection = URL(url).openConnection()
                    connection.connect()
                    val input =  connection.getInputStream()
                    val buffer = input.readBytes()
                    (connection as HttpURLConnection).disconnect()
                    call.invoke(buffer)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    call.invoke(null)
                }
            }
        }
    }
}
