/*
 * Typed view references for the fragment_groups layout, whose root is a RelativeLayout. inflate
 * creates the layout, attaches it if asked, then hands it to bind. bind looks up each required
 * view by id in declaration order and fails with the resource name of the first missing one. All
 * fields are final and set once by the private constructor, so a binding always describes the
 * single tree it was built from.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.main.cameras.list.SearchItemView;

/**
 * Binds fragment_groups: the group search, the pull-to-refresh list, the add button and the
 * loading indicator.
 */
public final class FragmentGroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabAdd;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SearchItemView svGroups;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton fabAdd, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvList, @NonNull SearchItemView svGroups,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.pbLoading = pbLoading;
    this.rvList = rvList;
    this.svGroups = svGroups;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout parameters, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_groups, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.fabAdd;
      // Searches rootView's descendants, not rootView itself, and returns null when no descendant
      // has the id.
      ExtendedFloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.svGroups;
      SearchItemView svGroups = ViewBindings.findChildViewById(rootView, id);
      if (svGroups == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentGroupsBinding((RelativeLayout) rootView, fabAdd, pbLoading, rvList,
          svGroups, swipeToRefresh);
    }
    // Reached only through a break, so id holds the first missing view. For example, with
    // pbLoading and rvList both absent, the error names pbLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
