/*
 * Shows a placeholder view in place of a RecyclerView whose adapter has no items. The placeholder
 * comes from a view id in the erv_empty_view_id attribute, which is looked up once the view is
 * attached, or from setEmptyView. The adapter observer, setAdapter and both setters all end in
 * checkIfEmpty, which sets the visibility of the list and the placeholder.
 */
package info.zalvirex.app_common.presentation.common.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.getResourceIdOrThrow
import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_common.R
import info.zalvirex.app_data.logging.Log
import soft.eac.listdelegate.AListAdapter

open class EmptyRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Stays null when the attribute is missing; then only setEmptyView(IEmptyView) can supply a
     * placeholder.
     */
    private var emptyViewId: Int? = null
    private var emptyView: View? = null

    /**
     * Checks emptiness again after full changes, inserts and removes. Range updates and moves keep
     * the item count, so they aren't observed.
     */
    private val observer: AdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            checkIfEmpty()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkIfEmpty()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkIfEmpty()
        }
    }

    init {
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.EmptyRecyclerView, defStyleAttr, 0)
        // getResourceIdOrThrow throws IllegalArgumentException when the attribute is absent, so
        // the catch turns a missing id into a debug log and a null emptyViewId.
        try {
            emptyViewId =
                    styledAttributes.getResourceIdOrThrow(R.styleable.EmptyRecyclerView_erv_empty_view_id)
        } catch (e: IllegalArgumentException) {
            Log.d(javaClass.simpleName, "empty view id not found")
        }
        // Called after the try/catch, so the typed array is recycled whether or not the id was
        // found.
        styledAttributes.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The lookup waits until attach because in init the view has no parent yet, so the root
        // would be this view alone.
        emptyViewId?.let { setEmptyView(it) }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregister from the old adapter first so that, after a swap, the observer no longer
        // receives its events.
        getAdapter()?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        // Registering an observer fires nothing, so the state is checked right away.
        checkIfEmpty()
    }

    fun setEmptyView(view: IEmptyView) {
        // The IEmptyView must also be a View subclass, otherwise this cast throws
        // ClassCastException.
        emptyView = view as View
        checkIfEmpty()
    }

    private fun setEmptyView(viewId: Int) {
        // Searching from the root lets the placeholder sit anywhere in the same hierarchy, not
        // only among siblings. If no view has the id, emptyView is null and only the list's own
        // visibility changes.
        emptyView = getParentRoot(this).findViewById<View>(viewId)
        checkIfEmpty()
    }

    private fun checkIfEmpty() {
        val _emptyView = emptyView
        val _adapter = adapter
        if (_adapter == null) {
            // With no adapter the placeholder is hidden and the list's visibility is left as it
            // is.
            if (_emptyView != null) _emptyView.visibility = View.GONE;
            return
        }


        var isEmpty = _adapter?.itemCount == 0

        if (isEmpty) {
            // For an AListAdapter, isNeedShowEmptyView decides. For example, itemCount 0 with
            // isNeedShowEmptyView false keeps the list VISIBLE and the placeholder GONE.
            if (_adapter is AListAdapter<*, *>) {
                isEmpty = _adapter.isNeedShowEmptyView();
            }
        }

        // The list and the placeholder always get opposite visibility.
        visibility = if (isEmpty) View.GONE else View.VISIBLE

        if (_emptyView != null) {
            _emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    // Walks up to the topmost view of the hierarchy
    private fun getParentRoot(view: View): View {
        val parent = view.parent
        return if (parent != null && parent is View) {
            getParentRoot(parent)
        } else {
            view
        }
    }
}
