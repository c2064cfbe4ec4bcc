/*
 * Exposes the event-list layout's widgets through typed fields on a LinearLayout root: a chip
 * group view, a list view, a swipe-refresh container, a toolbar and an empty-state text view. Each
 * inflate overload builds the tree and passes its root to bind. bind looks up the five required
 * children by ID in order and builds the holder only if none is missing. Otherwise it throws with
 * the name of the first absent ID.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView;
import info.zalvirex.app_common.presentation.settings.CamsChipGroupView;

public final class FragmentEventListBinding implements ViewBinding {
  /**
   * Private root, returned as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CamsChipGroupView camsChipGroup;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmptyView;

  /**
   * Reachable only through bind, which guarantees that none of these arguments is null.
   */
  private FragmentEventListBinding(@NonNull LinearLayout rootView,
      @NonNull CamsChipGroupView camsChipGroup, @NonNull EmptyRecyclerView rvList,
      @NonNull SwipeRefreshLayout srLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.camsChipGroup = camsChipGroup;
    this.rvList = rvList;
    this.srLayout = srLayout;
    this.toolbar = toolbar;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, happens by addView on a parent
    // that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Each lookup first records its ID in id, so a break carries the missing view's ID to the
    // throw after the block.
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

      id = R.id.srLayout;
      // srLayout is looked up by ID like any other child. bind does not check whether rvList sits
      // inside it.
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new FragmentEventListBinding((LinearLayout) rootView, camsChipGroup, rvList, srLayout,
          toolbar, tvEmptyView);
    }
    // Turns the recorded int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
