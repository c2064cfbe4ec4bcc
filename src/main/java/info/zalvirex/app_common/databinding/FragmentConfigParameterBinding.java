/*
 * Binds the config-parameter layout, whose ConstraintLayout root holds a list view, an empty-state
 * view, an extended floating action button and two guidelines. The static inflate methods create
 * the tree and route it through bind. bind resolves each child by ID in a fixed order and only
 * then constructs the immutable holder. A layout lacking any of the five IDs makes bind throw
 * instead of returning a partial binding.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView;
import info.zalvirex.app_common.presentation.common.list.SimpleEmptyView;

public final class FragmentConfigParameterBinding implements ViewBinding {
  /**
   * Private root, exposed as a ConstraintLayout by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final EmptyRecyclerView ervParameters;

  @NonNull
  public final ExtendedFloatingActionButton fabConfirm;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * Stores references only. Nothing here inflates, finds or validates views.
   */
  private FragmentConfigParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleEmptyView emptyView, @NonNull EmptyRecyclerView ervParameters,
      @NonNull ExtendedFloatingActionButton fabConfirm, @NonNull Guideline guideline,
      @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ervParameters = ervParameters;
    this.fabConfirm = fabConfirm;
    this.guideline = guideline;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching happens separately below. That
    // means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_config_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigParameterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Whichever lookup fails first leaves its ID in id and breaks straight to the exception code
    // after the block.
    missingId: {
      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ervParameters;
      // findChildViewById is generic, so the target type comes from this declaration. A view of
      // another class under this ID gives a ClassCastException here, not a null.
      EmptyRecyclerView ervParameters = ViewBindings.findChildViewById(rootView, id);
      if (ervParameters == null) {
        break missingId;
      }

      id = R.id.fabConfirm;
      ExtendedFloatingActionButton fabConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fabConfirm == null) {
        break missingId;
      }

      // Both guidelines are required as well. Dropping either from the layout makes bind throw,
      // even though they are ConstraintLayout positioning helpers.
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

      // The cast expects the inflated root itself to be a ConstraintLayout.
      return new FragmentConfigParameterBinding((ConstraintLayout) rootView, emptyView,
          ervParameters, fabConfirm, guideline, guideline2);
    }
    // Converts the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
