/*
 * Keeps exactly one child of a FrameLayout visible, chosen by its position. The stored index is
 * the only state. setShowViewIndex writes it and reapplies visibility to every child, and
 * onViewAdded runs that same pass after the framework attaches a child.
 */
package soft.eac.viewswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one of its children at a time, chosen by index; the others are GONE.
 * Children added later (inflation, addView) take the state of the current index.
 */
public class ViewSwitcherView extends FrameLayout {
    /**
     * Starts at 0, so the first child is visible and every later one is GONE until another index
     * is set.
     */
    private int showViewIndex = 0;

    public ViewSwitcherView(Context context) {
        this(context, null);
    }

    public ViewSwitcherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewSwitcherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getShowViewIndex() {
        return showViewIndex;
    }

    /**
     * An index with no child hides every child; getShowViewIndex still returns it.
     */
    public void setShowViewIndex(int index) {
        showViewIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // an insert before the shown child shifts the indexes, so all children are re-applied
        setShowViewIndex(showViewIndex);
    }
}
