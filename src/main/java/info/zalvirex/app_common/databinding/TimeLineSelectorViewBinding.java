/*
 * Binds the timeline selector layout, whose RelativeLayout root is exposed both through getRoot
 * and as the rlTimelineSelector field, alongside an image view and a text view. bind looks up the
 * two children by id and reuses the root for the third field, then builds the binding or throws
 * with the name of the missing id.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class TimeLineSelectorViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStock;

    /**
     * Refers to the same object as rootView, because bind fills it from the root rather than from
     * a lookup.
     */
    @NonNull
    public final RelativeLayout rlTimelineSelector;

    @NonNull
    public final TextView tvTimeLineSelector;

    /**
     * Private, so instances exist only after bind has found both children.
     */
    private TimeLineSelectorViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStock,
            @NonNull RelativeLayout rlTimelineSelector, @NonNull TextView tvTimeLineSelector) {
        this.rootView = rootView;
        this.ivStock = ivStock;
        this.rlTimelineSelector = rlTimelineSelector;
        this.tvTimeLineSelector = tvTimeLineSelector;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeLineSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeLineSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the selector root even when a parent is
        // supplied.
        View root = inflater.inflate(R.layout.time_line_selector_view, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeLineSelectorViewBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.ivStock;
            ImageView ivStock = ViewBindings.findChildViewById(rootView, id);
            if (ivStock == null) {
                break missingId;
            }

            // No lookup is made here because the id belongs to the root itself, which
            // findChildViewById would not search; the root must be a RelativeLayout or this cast
            // throws a ClassCastException.
            RelativeLayout rlTimelineSelector = (RelativeLayout) rootView;

            id = R.id.tvTimeLineSelector;
            TextView tvTimeLineSelector = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLineSelector == null) {
                break missingId;
            }

            return new TimeLineSelectorViewBinding((RelativeLayout) rootView, ivStock,
                    rlTimelineSelector, tvTimeLineSelector);
        }
        // id holds ivStock or tvTimeLineSelector, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
