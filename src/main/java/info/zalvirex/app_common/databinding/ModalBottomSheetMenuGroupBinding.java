/*
 * Binds a bottom sheet group menu layout whose CoordinatorLayout root holds four TextViews.
 * inflate builds the view and passes it to bind, which finds each TextView by id and returns a
 * binding exposing them as public final fields. If any is absent, bind throws naming the first one
 * missed.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ModalBottomSheetMenuGroupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView tvGroupAddOrRemoveCams;

  @NonNull
  public final TextView tvGroupEdit;

  @NonNull
  public final TextView tvGroupRemove;

  @NonNull
  public final TextView tvGroupRename;

  /**
   * Four same-typed TextView parameters are filled by position from bind's call, so reordering
   * either side silently swaps which view each field holds.
   */
  private ModalBottomSheetMenuGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView tvGroupAddOrRemoveCams, @NonNull TextView tvGroupEdit,
      @NonNull TextView tvGroupRemove, @NonNull TextView tvGroupRename) {
    this.rootView = rootView;
    this.tvGroupAddOrRemoveCams = tvGroupAddOrRemoveCams;
    this.tvGroupEdit = tvGroupEdit;
    this.tvGroupRemove = tvGroupRemove;
    this.tvGroupRename = tvGroupRename;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetMenuGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetMenuGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view stays the sheet root that bind expects. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_menu_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetMenuGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.tvGroupAddOrRemoveCams;
      // Lookups descend through every child subtree of the root, so a TextView nested at any depth
      // is found. If the id appears twice, the first subtree containing it wins.
      TextView tvGroupAddOrRemoveCams = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAddOrRemoveCams == null) {
        break missingId;
      }

      id = R.id.tvGroupEdit;
      TextView tvGroupEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupEdit == null) {
        break missingId;
      }

      id = R.id.tvGroupRemove;
      TextView tvGroupRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRemove == null) {
        break missingId;
      }

      id = R.id.tvGroupRename;
      TextView tvGroupRename = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRename == null) {
        break missingId;
      }

      // The CoordinatorLayout cast follows all four lookups, so missing ids are reported before a
      // root of the wrong type, which throws ClassCastException.
      return new ModalBottomSheetMenuGroupBinding((CoordinatorLayout) rootView,
          tvGroupAddOrRemoveCams, tvGroupEdit, tvGroupRemove, tvGroupRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
