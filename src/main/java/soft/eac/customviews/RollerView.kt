/*
 * Slides a content view out of sight toward one edge and back by moving its translation, and
 * optionally its alpha, with an optional drag handle that lets the user pull it partway and let
 * go. Requests from toggle, setVisible, the inflated attributes, attaching to a window and drag
 * release all go through setInternalVisible. It records the target in isVisible and then runs show
 * or hide, either at once or posted to the view's message queue. show and hide each cancel the
 * animator still held in animator first, so the latest request wins. The moved view is this view
 * itself, or its first child when rv_use_child_view is set.
 */
package soft.eac.customviews

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

/**
 * only one children
 */
class RollerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds one of the DIRECTION_ constants, the edge the view hides toward; any other value
     * leaves tx and ty at 0 in hide and stops drags from moving the view.
     */
    private val direction: Int

    /**
     * This is the target state, not the on-screen state: it changes as soon as a request is made,
     * before any posted or animated transition runs.
     */
    var isVisible: Boolean = false
        private set

    private val interpolator = DecelerateInterpolator()

    /**
     * from 0.0f to 1f
     */
    private var dragShowBoundary = 0.5f

    /**
     * Holds the running show or hide animation so the next request can cancel it; the listeners
     * set it back to null on end or cancel.
     */
    private var animator: ViewPropertyAnimator? = null
    /**
     * When false, hiding only translates and the view keeps alpha 1.
     */
    private var isUseAlpha = false
    /**
     * Selects whether the first child or this view itself is moved; see getRollingView.
     */
    private var isUseChildView = false

    /**
     * Called from show and hide before their animation starts, so it fires at the beginning of a
     * transition and also when the state does not change, such as a drag release that snaps back.
     */
    var onChangeShowListener: ((RollerView, isShow: Boolean) -> Unit)? = null

    init {
        if (childCount > 1) {
            error("Only one children view")
        }
        val styledAttrs =
            context.theme.obtainStyledAttributes(attrs, R.styleable.RollerView, defStyleAttr, 0)
        try {
            direction = styledAttrs.getInt(R.styleable.RollerView_rv_slide_direction, DIRECTION_LEFT)
            // Read before the clamp below, so a value outside 0..1 is only limited after this
            // block.
            dragShowBoundary = styledAttrs.getFloat(R.styleable.RollerView_rv_drag_show_boundary, 0.5f)
            isUseAlpha = styledAttrs.getBoolean(R.styleable.RollerView_rv_use_alpha, false)
            isUseChildView = styledAttrs.getBoolean(R.styleable.RollerView_rv_use_child_view, false)
            val visible = styledAttrs.getBoolean(R.styleable.RollerView_rv_visible, true)
            // In child view mode the state is applied on attach, once the children have been
            // added.
            isVisible = visible
            if (!isUseChildView) setInternalVisible(visible, true)
        } finally {
            styledAttrs.recycle()
        }
        when {
            // Keeps the release threshold a fraction of the size; for example 1.4 becomes 1, so
            // onDragStop always chooses to show unless the view sits exactly at the hidden edge.
            dragShowBoundary > 1f -> dragShowBoundary = 1f
            dragShowBoundary < 0f -> dragShowBoundary = 0f
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applies the stored state again now that any children exist and the view is attached;
        // immediately=true skips the post, and show or hide still checks isAttachedToWindow to
        // choose between animating and snapping.
        setInternalVisible(isVisible, true)
        val rollingView = getRollingView()
        // Only the first IDragView found in a depth-first search of the descendants gets the
        // listener; with none, the view can only be moved in code.
        val dragView = childViews(IDragView::class.java).firstOrNull()
        dragView?.setDragListener(object : ADragListener() {
            override fun onDragMove(dx: Float, dy: Float) {
                var translationX = rollingView.translationX
                var translationY = rollingView.translationY
                when (direction) {
                    DIRECTION_DOWN,
                    DIRECTION_TOP -> {
                        translationY += dy
                        // The range is [-height, 0] for TOP and [0, height] for DOWN. For example,
                        // with height 300, TOP, translationY -50 and dy -400, the sum -450 is
                        // clamped to -300.
                        val minY = if (direction == DIRECTION_TOP) -height.toFloat() else 0f
                        when {
                            // The offset is kept within this view's height on the hidden side of
                            // 0, so a drag can never push the view past either edge.
                            translationY < minY -> {
                                translationY = minY
                            }
                            translationY > minY + height -> {
                                translationY = minY + height
                            }
                        }
                    }
                    DIRECTION_LEFT,
                    DIRECTION_RIGHT -> {
                        translationX += dx
                        val minX = if (direction == DIRECTION_LEFT) -width.toFloat() else 0f
                        when {
                            // The offset is kept within this view's width on the hidden side of 0.
                            translationX < minX -> {
                                translationX = minX
                            }
                            translationX > minX + width -> {
                                translationX = minX + width
                            }
                        }
                    }
                }
                rollingView.translationX = translationX
                rollingView.translationY = translationY
            }

            override fun onDragStop() {
                // Example: width 400 and boundary 0.5 with DIRECTION_LEFT means the view shows
                // when translationX > -200.
                val show = (direction == DIRECTION_LEFT
                        && rollingView.translationX > -width * dragShowBoundary)
                        || (direction == DIRECTION_RIGHT
                        && rollingView.translationX < width * dragShowBoundary)
                        || (direction == DIRECTION_TOP
                        && rollingView.translationY > -height * dragShowBoundary)
                        || (direction == DIRECTION_DOWN
                        && rollingView.translationY < height * dragShowBoundary)
                // The call runs even when the state is unchanged, so a short drag animates back to
                // the fully shown or hidden position; it is posted rather than run inline.
                setInternalVisible(show, immediately = false)
            }
        })
    }

    fun toggle() {
        setVisible(!isVisible)
    }

    /**
     * Does nothing when the value equals isVisible, so no animation restarts and the listener is
     * not called.
     */
    fun setVisible(value: Boolean, immediately: Boolean = false) {
        if (isVisible != value) {
            setInternalVisible(value, immediately)
        }
    }

    private fun setInternalVisible(value: Boolean, immediately: Boolean) {
        isVisible = value
        val block: Runnable = Runnable { if (value) show() else hide() }
        if (immediately) {
            block.run()
        } else {
            // Posting defers the transition until the queued runnable runs, but isVisible is
            // already updated above.
            post(block)
        }
    }

    private fun show() {
        animator?.cancel()
        val rollingView = getRollingView()
        // The view is made visible before animating, because hide leaves it GONE at the end.
        rollingView.visibility = View.VISIBLE
        onChangeShowListener?.invoke(this, true)
        if (isAttachedToWindow) {
            // Animates back to zero offset and full alpha from wherever the view is, so a show
            // that interrupts a hide or a drag continues from the current position.
            val animator = rollingView.animate().setInterpolator(interpolator)
                .translationX(0f).translationY(0f).alpha(1f)
                .setListener(object : ABaseAnimatorListener() {
                    override fun onAnimationCancel(animation: Animator) {
                        this@RollerView.animator = null
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        this@RollerView.animator = null
                    }
                })
            this.animator = animator
            animator.start()
        } else {
            // When not attached there is nothing to animate, so the end values are set directly.
            rollingView.translationX = 0f
            rollingView.translationY = 0f
            rollingView.alpha = 1f
        }
    }

    private fun hide() {
        animator?.cancel()
        val rollingView = getRollingView()
        val lp = rollingView.layoutParams
        // Margins on the sliding axis are added to the offset so the view moves out fully, margins
        // included. For example, width 400 with left and right margins of 16 and DIRECTION_LEFT
        // gives tx -432.
        val (hMargin, vMargin) = if (lp != null && lp is ViewGroup.MarginLayoutParams) {
            val hMargin = when (direction) {
                DIRECTION_LEFT, DIRECTION_RIGHT -> {
                    lp.leftMargin + lp.rightMargin
                }
                else -> 0
            }.toFloat()
            val vMargin = when (direction) {
                DIRECTION_TOP, DIRECTION_DOWN -> {
                    lp.topMargin + lp.bottomMargin
                }
                else -> 0
            }.toFloat()
            hMargin to vMargin
        } else {
            0f to 0f
        }
        val tx = when (direction) {
            DIRECTION_LEFT -> -(rollingView.width + hMargin)
            DIRECTION_RIGHT -> rollingView.width + hMargin
            else -> 0f
        }
        val ty = when (direction) {
            DIRECTION_TOP -> -(rollingView.height + vMargin)
            DIRECTION_DOWN -> rollingView.height + vMargin
            else -> 0f
        }
        val alpha = if (isUseAlpha) 0f else 1f
        onChangeShowListener?.invoke(this, false)
        if (isAttachedToWindow) {
            val animator = rollingView.animate().setInterpolator(interpolator)
                .translationX(tx).translationY(ty).alpha(alpha)
                .setListener(object : ABaseAnimatorListener() {
                    override fun onAnimationCancel(animation: Animator) {
                        this@RollerView.animator = null
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        this@RollerView.animator = null
                        // The view becomes GONE only when the hide animation ends; a cancelled
                        // hide, for example interrupted by show, leaves it visible.
                        rollingView.visibility = View.GONE
                    }
                })
            this.animator = animator
            animator.start()
        } else {
            rollingView.translationX = tx
            rollingView.translationY = ty
            rollingView.alpha = alpha
            rollingView.visibility = View.GONE
        }
    }

    private fun getRollingView(): View {
        // Without children, or outside child mode, the RollerView moves itself.
        return if (isUseChildView && childCount > 0) getChildAt(0) else this
    }

    /**
     * drag the view to show hidden children.
     */
    interface IDragView {
        /**
         * Passing null is allowed by the signature; the drag view reports moves through the
         * listener it is given.
         */
        fun setDragListener(listener: IDragListener?)
    }

    /**
     * onDragMove receives deltas since the last call, which are added to the current translation
     * rather than set as absolute offsets.
     */
    interface IDragListener {
        fun onDragStart()
        fun onDragStop()
        fun onDragMove(dx: Float, dy: Float)
    }

    /**
     * Only onDragMove must be overridden; the start and stop callbacks default to doing nothing.
     */
    abstract class ADragListener : IDragListener {
        override fun onDragStart() {}
        override fun onDragStop() {}
    }

    /**
     * Empty callbacks so the animation listeners above override only end and cancel.
     */
    private open class ABaseAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }

    companion object {
        const val DIRECTION_LEFT = 0
        const val DIRECTION_TOP = 1
        const val DIRECTION_RIGHT = 2
        const val DIRECTION_DOWN = 3

        /**
         * Walks the tree depth-first in child order, adding each matching view before searching
         * its own children. The receiver is never included, and a view that is not a ViewGroup
         * yields an empty list.
         */
        fun <T> View.childViews(clazz: Class<T>): List<T> {
            val list = mutableListOf<T>()
            if (this is ViewGroup) {
                for (index in 0 until childCount) {
                    val child = getChildAt(index) ?: continue

                    if (clazz.isInstance(child)) {
                        clazz.cast(child)?.let(list::add)
                    }
                    // The search continues below a matching child too, so nested matches are
                    // collected as well.
                    list += child.childViews(clazz)
                }
            }
            return list
        }

        /**
         * Gives Java callers a static-style entry point with the view passed as a plain argument.
         */
        @JvmName("childViewsOf")
        fun <T> childViews(view: View, clazz: Class<T>): List<T> = view.childViews(clazz)
    }
}
