/*
 * Wraps the view tree of the fragment_payment_check_list layout and exposes its list, empty view,
 * swipe-refresh container and toolbar as typed final fields. inflate builds the tree and passes
 * the root to bind. bind checks the four ids in order and constructs the object only when all are
 * found; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView;
import info.zalvirex.app_common.presentation.common.list.SimpleEmptyView;

@SuppressWarnings({"ConstantConditions", "NullableProblems"})
public final class FragmentPaymentCheckListBinding implements ViewBinding {
    // Returned by getRoot. bind casts the passed view to RelativeLayout, so the layout's root must
    // be of that type.
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyRecyclerView rvList;

    @NonNull
    public final SimpleEmptyView simpleEmptyView;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final MaterialToolbar toolbar;

    // Only bind calls this, and only with views it has already found, which keeps the @NonNull
    // fields true.
    private FragmentPaymentCheckListBinding(@NonNull RelativeLayout rootView,
            @NonNull EmptyRecyclerView rvList, @NonNull SimpleEmptyView simpleEmptyView,
            @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.simpleEmptyView = simpleEmptyView;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentCheckListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentCheckListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so a caller asking for attachment gets exactly one addView
        // below rather than two.
        View root = inflater.inflate(R.layout.fragment_payment_check_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentCheckListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order rvList, simpleEmptyView, swipeToRefresh, toolbar. The first
        // null breaks out with id left at that view's id, so only one missing view is reported
        // even if several are absent.
        missingId: {
            id = R.id.rvList;
            EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.simpleEmptyView;
            SimpleEmptyView simpleEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (simpleEmptyView == null) {
                break missingId;
            }

            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentPaymentCheckListBinding((RelativeLayout) rootView, rvList,
                    simpleEmptyView, swipeToRefresh, toolbar);
        }
        // getResourceName gives the full name of the failing id. For example, if the first two
        // views exist and the third does not, the name has the form package:id/swipeToRefresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
