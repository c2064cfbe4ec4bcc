/*
 * Gives typed access to two buttons, a CallSupportView and two guidelines in the
 * camera_list_empty_view layout, whose root is a FrameLayout. inflate inflates the layout and
 * calls bind, which finds each child by id in order. It throws as soon as one is absent, naming
 * that id, or else builds the binding from the root and the found views.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.CallSupportView;

public final class CameraListEmptyViewBinding implements ViewBinding {
  /**
   * The FrameLayout root kept from bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBuyCamera;

  @NonNull
  public final Button btnHasCamera;

  /**
   * A custom view type; if the id is found but on a view of another type, the lookup's cast fails
   * with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final CallSupportView callSupportView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private CameraListEmptyViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnBuyCamera, @NonNull Button btnHasCamera,
      @NonNull CallSupportView callSupportView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.btnBuyCamera = btnBuyCamera;
    this.btnHasCamera = btnHasCamera;
    this.callSupportView = callSupportView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CameraListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root that bind expects rather
    // than the parent.
    View root = inflater.inflate(R.layout.camera_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraListEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below as soon as a required view is missing.
    int id;
    // After a break, id holds the first id in lookup order that was not found beneath the root.
    missingId: {
      id = R.id.btnBuyCamera;
      Button btnBuyCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCamera == null) {
        break missingId;
      }

      id = R.id.btnHasCamera;
      Button btnHasCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnHasCamera == null) {
        break missingId;
      }

      id = R.id.callSupportView;
      CallSupportView callSupportView = ViewBindings.findChildViewById(rootView, id);
      if (callSupportView == null) {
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

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new CameraListEmptyViewBinding((FrameLayout) rootView, btnBuyCamera, btnHasCamera,
          callSupportView, guideline, guideline2);
    }
    // For example, a layout without guideline2 but with the four views before it reports the full
    // resource name of guideline2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
