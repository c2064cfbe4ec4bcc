/*
 * Wraps the view tree of the fragment_pt_settings layout and exposes a loader container, a
 * PTEmptyView, a swipe-refresh layout and a message text view as typed final fields. inflate
 * inflates the layout and passes its root to bind. bind checks the four ids in order and builds
 * the object only when every view is found; otherwise it throws a NullPointerException with the
 * first missing id's resource name.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.omnipt.PTEmptyView;

@SuppressWarnings({"ConstantConditions", "NullableProblems"})
public final class FragmentPtSettingsBinding implements ViewBinding {
    // Returned by getRoot. bind casts the root to ConstraintLayout, so another root type fails
    // with a ClassCastException.
    @NonNull
    private final ConstraintLayout rootView;

    // Has the same ConstraintLayout type as the root but is a separate descendant found by its own
    // id, not the root itself.
    @NonNull
    public final ConstraintLayout clLoader;

    @NonNull
    public final PTEmptyView ptEmptyView;

    @NonNull
    public final SwipeRefreshLayout srLayout;

    @NonNull
    public final TextView tvMessage;

    private FragmentPtSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLoader, @NonNull PTEmptyView ptEmptyView,
            @NonNull SwipeRefreshLayout srLayout, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.clLoader = clLoader;
        this.ptEmptyView = ptEmptyView;
        this.srLayout = srLayout;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPtSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root's layout parameters from the layout file are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPtSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout parameters only; adding the root to it happens just below, if
        // requested.
        View root = inflater.inflate(R.layout.fragment_pt_settings, parent, false);
        // parent must be non-null whenever this is true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPtSettingsBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in the order clLoader, ptEmptyView, srLayout, tvMessage. The first
        // null leaves id at that view's id and skips the rest.
        missingId: {
            id = R.id.clLoader;
            ConstraintLayout clLoader = ViewBindings.findChildViewById(rootView, id);
            if (clLoader == null) {
                break missingId;
            }

            id = R.id.ptEmptyView;
            PTEmptyView ptEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (ptEmptyView == null) {
                break missingId;
            }

            id = R.id.srLayout;
            SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // Constructed only when all four views were found.
            return new FragmentPtSettingsBinding((ConstraintLayout) rootView, clLoader,
                    ptEmptyView, srLayout, tvMessage);
        }
        // For example, if clLoader and ptEmptyView exist but srLayout does not, the message
        // carries a name of the form package:id/srLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
