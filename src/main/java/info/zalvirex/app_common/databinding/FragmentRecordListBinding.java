/*
 * Wraps the view tree of the fragment_record_list layout and exposes a CamsChipGroupView, a list,
 * an empty view, a swipe-refresh layout and a toolbar as typed final fields. Either inflate
 * overload inflates the layout and hands the root to bind. bind locates the five ids one after
 * another and constructs the object only when none is missing. A failed lookup ends in a
 * NullPointerException naming the first absent id.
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
import info.zalvirex.app_common.presentation.settings.CamsChipGroupView;

@SuppressWarnings({"ConstantConditions", "NullableProblems"})
public final class FragmentRecordListBinding implements ViewBinding {
    // Returned by getRoot. bind casts the root view to RelativeLayout, so the layout's root
    // element must be of that type.
    @NonNull
    private final RelativeLayout rootView;

    // Looked up first in bind, so if this view is absent it is the id reported, whatever else is
    // missing.
    @NonNull
    public final CamsChipGroupView camsChipGroup;

    @NonNull
    public final EmptyRecyclerView rvList;

    @NonNull
    public final SimpleEmptyView simpleEmptyView;

    @NonNull
    public final SwipeRefreshLayout srLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    // Private; only bind creates instances, after checking every view for null.
    private FragmentRecordListBinding(@NonNull RelativeLayout rootView,
            @NonNull CamsChipGroupView camsChipGroup, @NonNull EmptyRecyclerView rvList,
            @NonNull SimpleEmptyView simpleEmptyView, @NonNull SwipeRefreshLayout srLayout,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.camsChipGroup = camsChipGroup;
        this.rvList = rvList;
        this.simpleEmptyView = simpleEmptyView;
        this.srLayout = srLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root's layout parameters in the layout
        // file go unused.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build the root's layout parameters; attachment is
        // handled separately just after.
        View root = inflater.inflate(R.layout.fragment_record_list, parent, false);
        // Dereferences parent, so a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecordListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the id being searched for, which the
        // code after the block reports.
        missingId: {
            id = R.id.camsChipGroup;
            CamsChipGroupView camsChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (camsChipGroup == null) {
                break missingId;
            }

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

            id = R.id.srLayout;
            SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all five lookups have returned a view.
            return new FragmentRecordListBinding((RelativeLayout) rootView, camsChipGroup, rvList,
                    simpleEmptyView, srLayout, toolbar);
        }
        // Resolves the held id to its full resource name. For example, a missing srLayout after
        // the first three views were found gives a name of the form package:id/srLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
