/*
 * Binds the group_add_camera_item_view layout, a ConstraintLayout root with one Button under
 * btnAddCamera. inflate delegates to bind, which returns the binding or throws with the missing
 * ID's name. getRoot returns the ConstraintLayout.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class GroupAddCameraItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddCamera;

  /**
   * Private, so bind is the only way in and the button is always non-null.
   */
  private GroupAddCameraItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddCamera) {
    this.rootView = rootView;
    this.btnAddCamera = btnAddCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupAddCameraItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupAddCameraItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. When attachToParent is true, the root is added to parent
    // only afterward, and bind runs after that addition.
    View root = inflater.inflate(R.layout.group_add_camera_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupAddCameraItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddCamera;
      Button btnAddCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCamera == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; a view of another class here throws a
      // ClassCastException.
      return new GroupAddCameraItemViewBinding((ConstraintLayout) rootView, btnAddCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
