/*
 * Binds the support contact layout, a LinearLayout root with a title and a data text view, and
 * exposes the root both through getRoot and as llCallSupport. bind takes the root as that
 * container, looks up the two text views by id, and builds the binding or throws with the name of
 * the first id it could not find.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ViewCallSupportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind assigns it from the root instead of searching for it.
     */
    @NonNull
    public final LinearLayout llCallSupport;

    @NonNull
    public final TextView tvSupportData;

    @NonNull
    public final TextView tvSupportTitle;

    private ViewCallSupportBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCallSupport, @NonNull TextView tvSupportData,
            @NonNull TextView tvSupportTitle) {
        this.rootView = rootView;
        this.llCallSupport = llCallSupport;
        this.tvSupportData = tvSupportData;
        this.tvSupportTitle = tvSupportTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCallSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCallSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root even when a parent
        // supplies layout params.
        View root = inflater.inflate(R.layout.view_call_support, parent, false);
        // Requires a non-null parent when true; a null parent throws a NullPointerException in
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCallSupportBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            // Cast directly rather than looked up because its id is on the root, which
            // findChildViewById does not search; a root of another type throws a
            // ClassCastException here, before any lookup.
            LinearLayout llCallSupport = (LinearLayout) rootView;

            // Data is looked up before title, so when both are absent the message names
            // tvSupportData.
            id = R.id.tvSupportData;
            TextView tvSupportData = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportData == null) {
                break missingId;
            }

            id = R.id.tvSupportTitle;
            TextView tvSupportTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportTitle == null) {
                break missingId;
            }

            // Reached only when both text views were found.
            return new ViewCallSupportBinding((LinearLayout) rootView, llCallSupport, tvSupportData,
                    tvSupportTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
