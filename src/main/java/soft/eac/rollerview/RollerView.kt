/*
 * Slides a view off toward one edge and back, with optional fading and drag support. Visibility
 * changes go through setInternalVisible, which records the new state at once and then either runs
 * or posts show or hide. Those two cancel any running animator and move the rolling view (the
 * first child in child-view mode, otherwise this layout) to zero translation, or to its span plus
 * margins off-edge. On attach the current state is reapplied without animation. The first
 * IDragView found among the descendants gets a listener that moves the rolling view and settles it
 * on release.
 */
package soft.eac.rollerview

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

/**
 * ViewGroup visible off-screen margin events.
 */
class RollerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface IDragView {
        fun setDragListener(listener: IDragListener?)
    }

    interface IDragListener {
        fun onDragStart()
        fun onDragMove(dx: Float, dy: Float)
        fun onDragStop()
    }

    /**
     * These values are compared against the integer read from rv_slide_direction. Any other value
     * makes hide use zero translation on both axes.
     */
    companion object {
        private const val DIRECTION_LEFT = 0
        private const val DIRECTION_TOP = 1
        private const val DIRECTION_RIGHT = 2
        private const val DIRECTION_DOWN = 3
    }

    private val interpolator = DecelerateInterpolator()
    /**
     * Holds the running show or hide animation so the next call can cancel it. It is cleared when
     * the animation ends or is cancelled.
     */
    private var animator: ViewPropertyAnimator? = null

    var isVisible = false
        private set

    /** Direction to the point hidden. */
    internal var direction = 0

    /** Boundary relative value for drag visibility logic. */
    internal var dragShowBoundary = 0.5f

    /** Should the alpha logic be used? */
    private var isUseAlpha: Boolean = false

    /** Should child views be used for the animation? */
    private var isUseChildView: Boolean = false

    init {
        if (childCount > 1) throw IllegalStateException("Only one children view")
        context.theme.obtainStyledAttributes(attrs, R.styleable.RollerView, defStyleAttr, 0).run {
            direction = getInt(R.styleable.RollerView_rv_slide_direction, DIRECTION_LEFT)
            dragShowBoundary = getFloat(R.styleable.RollerView_rv_drag_show_boundary, dragShowBoundary)
            isUseAlpha =
                getBoolean(R.styleable.RollerView_rv_use_alpha, isUseAlpha)
            isUseChildView =
                getBoolean(R.styleable.RollerView_rv_use_child_view, isUseChildView)
            // The view starts in its initial state immediately, with no animation, so it is never
            // drawn in the wrong place first. In child view mode the state is applied on attach,
            // when the child exists.
            isVisible = getBoolean(R.styleable.RollerView_rv_visible, isVisible)
            if (!isUseChildView) setInternalVisible(isVisible, true)
            recycle()
        }
        // Keeps the boundary within 0 to 1, because onDragStop multiplies it by the view's span.
        if (dragShowBoundary > 1) dragShowBoundary = 1f else if (dragShowBoundary < 0) dragShowBoundary =
            0f
    }

    /** Visibility change listener. */
    var onChangeShowListener: ((RollerView, Boolean) -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reapplies the stored state without animation, which is what places the child in
        // child-view mode.
        setInternalVisible(isVisible, true)
        // Captured once here, so the drag listener keeps moving this view even if the children
        // change later.
        val rollingView = getRollingView()
        // Only the first match from a depth-first search of all descendants receives the listener.
        childViews(this@RollerView, IDragView::class.java).firstOrNull()?.setDragListener(object :
            IDragListener {
            override fun onDragStart() {}

            override fun onDragMove(dx: Float, dy: Float) {
                // Offsets accumulate on the current translation, so each dx and dy is a delta
                // since the previous move.
                var x = rollingView.translationX
                var y = rollingView.translationY
                when (direction) {
                    DIRECTION_DOWN, DIRECTION_TOP -> {
                        y += dy
                        // Translation is clamped between 0 and the hidden side's height (or width)
                        // on the drag axis, so dragging never moves the view past its own span.
                        y = if (direction == DIRECTION_TOP) y.coerceIn(-height.toFloat(), 0f)
                        else y.coerceIn(0f, height.toFloat())
                    }
                    DIRECTION_RIGHT, DIRECTION_LEFT -> {
                        x += dx
                        x = if (direction == DIRECTION_LEFT) x.coerceIn(-width.toFloat(), 0f)
                        else x.coerceIn(0f, width.toFloat())
                    }
                }
                rollingView.translationX = x
                rollingView.translationY = y
            }

            override fun onDragStop() {
                // The final state is decided from the rolling view's translation. With LEFT and a
                // boundary of 0.5, a view 200 wide shows when translationX is over -100.
                setInternalVisible(
                    (direction == DIRECTION_LEFT && rollingView.translationX > -width * dragShowBoundary) ||
                            (direction == DIRECTION_RIGHT&& rollingView.translationX < width * dragShowBoundary) ||
                            (direction == DIRECTION_TOP && rollingView.translationY > -height * dragShowBoundary) ||
                            (direction == DIRECTION_DOWN && rollingView.translationY < height * dragShowBoundary))
            }

        })
    }

    /** Switch visibility with animation on any states. */
    fun toggle() {
        setVisible(!isVisible)
    }

    /**
     * Set visibility with animation.
     *
     * @param isVisible True - show, False - hide.
     * @param immediately Without display animation.
     */
    fun setVisible(isVisible: Boolean, immediately: Boolean = false) {
        // Returns early when the state is unchanged, so repeated calls start no new animation.
        if (this@RollerView.isVisible == isVisible) return else setInternalVisible(
            isVisible,
            immediately
        )
    }

    private fun setInternalVisible(isVisible: Boolean, immediately: Boolean = false) {
        // The flag is updated synchronously, even when the animation is posted. A toggle that
        // arrives before the posted action runs therefore already sees the new state.
        this@RollerView.isVisible = isVisible
        val action = Runnable { if (isVisible) show() else hide() }
        // With immediately false, show or hide runs later on this view's message queue instead of
        // inside the current call.
        if (immediately) action.run() else post(action)
    }

    /** Show view. */
    private fun show() {
        // Cancels a hide still in progress. Its cancel callback only clears the field, so that
        // hide never sets the view to GONE.
        animator?.cancel()
        val rollingView = getRollingView()
        rollingView.visibility = View.VISIBLE
        // The listener hears about the change before the animation starts, not when it finishes.
        onChangeShowListener?.run { invoke(this@RollerView, true) }
        if(isAttachedToWindow) {
            animator = rollingView.animate().setInterpolator(interpolator)
                .translationX(0f)
                .translationY(0f)
                .alpha(1f)
                .setListener(
                    animatorListener(
                        { animator = null },
                        { animator = null }
                    )
                ).apply { start() }
        } else {
            // While detached, the end state is applied directly without an animator.
            rollingView.run {
                translationX = 0f
                translationY = 0f
                alpha = 1f
            }
        }
    }

    /** Hide view. */
    private fun hide() {
        animator?.cancel()
        val rollingView = getRollingView()
        val direction = this.direction
        var marginW = 0f
        var marginH = 0f
        // Only margins on the sliding axis are counted, so the view moves fully past its margin.
        rollingView.layoutParams?.run {
            if (this is MarginLayoutParams) {
                if (direction == DIRECTION_LEFT || direction == DIRECTION_RIGHT) marginW =
                    (leftMargin + rightMargin).toFloat()
                if (direction == DIRECTION_TOP || direction == DIRECTION_DOWN) marginH =
                    (topMargin + bottomMargin).toFloat()
            }
        }
        // For example, sliding LEFT with a width of 200 and left and right margins of 8 each gives
        // a targetX of -216.
        val targetX = when (direction) {
            DIRECTION_LEFT -> -(rollingView.width + marginW)
            DIRECTION_RIGHT -> rollingView.width + marginW
            else -> 0f
        }
        val targetY = when (direction) {
            DIRECTION_TOP -> -(rollingView.height + marginH)
            DIRECTION_DOWN -> rollingView.height + marginH
            else -> 0f
        }
        // Without alpha mode, the view keeps full opacity and only slides.
        val alpha = if (isUseAlpha) 0f else 1f
        onChangeShowListener?.invoke(this@RollerView, false)
        if(isAttachedToWindow) {
            animator = rollingView.animate().setInterpolator(interpolator)
                .translationX(targetX)
                .translationY(targetY)
                .alpha(alpha)
                .setListener(
                    animatorListener(
                        {
                            animator = null
                            // GONE is set only on a normal end. A cancellation, such as from a
                            // following show, leaves the view visible.
                            rollingView.visibility = View.GONE
                        },
                        { animator = null }
                    )
                )
                .apply { start() }
        } else {
            rollingView.run {
                translationX = targetX
                translationY = targetY
                this.alpha = alpha
                visibility = View.GONE
            }
        }
    }

    /**
     * Walks the children recursively in pre-order, adding every instance of the class. The
     * starting view itself is never included.
     */
    private fun <T> childViews(viewGroup: View, clazz: Class<T>): List<T> {
        val items = arrayListOf<T>()
        if (viewGroup is ViewGroup) {
            for (i in 0 until viewGroup.childCount)
                viewGroup.getChildAt(i)?.let {
                    if (clazz.isInstance(it)) clazz.cast(it)?.let(items::add)
                    items.addAll(childViews(it, clazz))
                }
        }
        return items
    }

    /**
     * Adapts two lambdas to Animator.AnimatorListener, with the start and repeat callbacks left
     * empty.
     */
    private fun animatorListener(
            onAnimationEnd: (Animator) -> Unit,
            onAnimationCancel: (Animator) -> Unit
    ): Animator.AnimatorListener = object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) { onAnimationEnd(animation) }
                override fun onAnimationCancel(animation: Animator) { onAnimationCancel(animation) }
                override fun onAnimationStart(animation: Animator) {}
    }

    /** View for rolling. */
    private fun getRollingView(): View =
            if (isUseChildView && childCount > 0) getChildAt(0)
            else this
}
