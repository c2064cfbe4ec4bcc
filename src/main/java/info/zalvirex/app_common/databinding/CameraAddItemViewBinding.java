/*
 * Gives typed access to the three buttons and two guidelines of the camera_add_item_view layout.
 * inflate inflates that layout and hands the root to bind, which finds each child by id, stops at
 * the first absent one to throw an error naming it, and otherwise builds the binding with the
 * ConstraintLayout root.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class CameraAddItemViewBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind cast the root to; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnectCamera;

  @NonNull
  public final Button btnHasCamera;

  @NonNull
  public final Button btnWantCamera;

  /**
   * Both guidelines are required lookups, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * Reached only from bind after all five lookups succeeded.
   */
  private CameraAddItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConnectCamera, @NonNull Button btnHasCamera,
      @NonNull Button btnWantCamera, @NonNull Guideline guideline,
      @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.btnConnectCamera = btnConnectCamera;
    this.btnHasCamera = btnHasCamera;
    this.btnWantCamera = btnWantCamera;
    this.guideline = guideline;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraAddItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true, and in that case it must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static CameraAddItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; attaching through the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.camera_add_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraAddItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below as soon as a required view is missing.
    int id;
    // id keeps the last id tried, so after a break it names the first missing view in lookup
    // order.
    missingId: {
      id = R.id.btnConnectCamera;
      Button btnConnectCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectCamera == null) {
        break missingId;
      }

      id = R.id.btnHasCamera;
      Button btnHasCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnHasCamera == null) {
        break missingId;
      }

      id = R.id.btnWantCamera;
      Button btnWantCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnWantCamera == null) {
        break missingId;
      }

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

      // ClassCastException here if the root is not a ConstraintLayout, even with every child
      // present.
      return new CameraAddItemViewBinding((ConstraintLayout) rootView, btnConnectCamera,
          btnHasCamera, btnWantCamera, guideline, guideline2);
    }
    // For example, with both buttons before it present but btnWantCamera absent, id is
    // R.id.btnWantCamera and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
