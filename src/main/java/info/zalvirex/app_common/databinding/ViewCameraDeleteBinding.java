/*
 * Binds the camera-delete layout, a LinearLayout root with two buttons, to typed fields. inflate
 * inflates the layout and hands its root to bind. bind looks up both buttons and returns a fully
 * populated binding, or throws NullPointerException naming the first absent id.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ViewCameraDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDeleteCamera;

  private ViewCameraDeleteBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnDeleteCamera) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDeleteCamera = btnDeleteCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.view_camera_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraDeleteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run close button first, then delete button, so when both are absent the error names
    // btnClose.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDeleteCamera;
      Button btnDeleteCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCamera == null) {
        break missingId;
      }

      // Reached only after both buttons were found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ViewCameraDeleteBinding((LinearLayout) rootView, btnClose, btnDeleteCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
