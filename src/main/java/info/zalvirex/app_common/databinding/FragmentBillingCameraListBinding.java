/*
 * Binds the billing camera list layout, fragment_billing_camera_list, whose root is a
 * ConstraintLayout, to six typed child references. The children are two guidelines, a
 * swipe-to-refresh container, the app's EmptyRecyclerView and SimpleEmptyView, and a toolbar.
 * inflate creates the tree and passes its root to bind. bind returns a binding only when every ID
 * resolves, and otherwise throws.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView;
import info.zalvirex.app_common.presentation.common.list.SimpleEmptyView;

public final class FragmentBillingCameraListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than RelativeLayout as in the other bindings, because bind
   * casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view; it still needs an ID in the layout, and a missing
   * one fails binding like any other field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SimpleEmptyView simpleEmptyView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to obtain an instance is through bind, after all six lookups passed.
   */
  private FragmentBillingCameraListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull EmptyRecyclerView rvList, @NonNull SimpleEmptyView simpleEmptyView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.rvList = rvList;
    this.simpleEmptyView = simpleEmptyView;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout root, so callers can use its constraint APIs without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingCameraListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches there, so the returned view
    // is this layout's root.
    View root = inflater.inflate(R.layout.fragment_billing_camera_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingCameraListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Failed lookups jump out of this block to the error path, with id set to the ID that was
    // missing.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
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

      // findChildViewById searches all descendants of the root, so this finds the refresh layout
      // wherever it sits under the root.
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

      // Reached only when all six views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentBillingCameraListBinding((ConstraintLayout) rootView, guideline, guideline2,
          rvList, simpleEmptyView, swipeToRefresh, toolbar);
    }
    // Example: if guideline, guideline2 and rvList resolve but simpleEmptyView does not, the
    // message names the simpleEmptyView resource in the form package:id/simpleEmptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
