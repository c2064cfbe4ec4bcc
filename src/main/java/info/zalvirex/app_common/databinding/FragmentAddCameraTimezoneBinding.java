/*
 * Binds three children of an inflated FrameLayout-rooted layout to final fields: a Button, a
 * FrameLayout and a TimezoneCameraView from this app's own presentation package. Both inflate
 * overloads end in bind. bind finds each child by id in a fixed order and calls the private
 * constructor only when all three are present. A missing child makes bind throw a
 * NullPointerException naming the first id not found, so no partly filled binding is ever
 * returned.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone.TimezoneCameraView;

public final class FragmentAddCameraTimezoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout flLoader;

  @NonNull
  public final TimezoneCameraView timezoneCameraView;

  private FragmentAddCameraTimezoneBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull FrameLayout flLoader, @NonNull TimezoneCameraView timezoneCameraView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.flLoader = flLoader;
    this.timezoneCameraView = timezoneCameraView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCameraTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCameraTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false returns the root itself for bind. Until the addView below, the parent
    // only supplies layout params, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_add_camera_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCameraTimezoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.flLoader;
      FrameLayout flLoader = ViewBindings.findChildViewById(rootView, id);
      if (flLoader == null) {
        break missingId;
      }

      id = R.id.timezoneCameraView;
      // This custom view is looked up exactly like the platform widgets. If the view inflated
      // under this id is of another class, the assignment throws ClassCastException.
      TimezoneCameraView timezoneCameraView = ViewBindings.findChildViewById(rootView, id);
      if (timezoneCameraView == null) {
        break missingId;
      }

      return new FragmentAddCameraTimezoneBinding((FrameLayout) rootView, btnNext, flLoader,
          timezoneCameraView);
    }
    // The lookup order sets which id is reported: with btnNext and timezoneCameraView both
    // missing, the block exits at btnNext and only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
