/*
 * Binds a small layout of a save button, an empty-state view and a list view under a
 * RelativeLayout root. inflate creates the tree and hands its root to bind. bind finds the three
 * children by ID and constructs the holder, or throws with the name of the first one missing.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView;
import info.zalvirex.app_common.presentation.common.list.SimpleEmptyView;

public final class FragmentGroupCameraListBinding implements ViewBinding {
  /**
   * Private root, returned as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final EmptyRecyclerView rvList;

  /**
   * Private, called only by bind after all three views have been found.
   */
  private FragmentGroupCameraListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull SimpleEmptyView emptyView,
      @NonNull EmptyRecyclerView rvList) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.emptyView = emptyView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupCameraListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually if asked. parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_group_camera_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupCameraListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup, so a break reports the view that was not found, checked in the
    // order btnSave, emptyView, rvList.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new FragmentGroupCameraListBinding((RelativeLayout) rootView, btnSave, emptyView,
          rvList);
    }
    // Converts the recorded int ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
