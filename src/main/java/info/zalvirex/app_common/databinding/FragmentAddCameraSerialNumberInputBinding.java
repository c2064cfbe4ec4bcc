/*
 * Exposes four child views of one inflated layout under a FrameLayout root: a Button, a
 * FrameLayout, an ImageView and a TextInputLayout. These are final fields fixed at construction.
 * The two inflate overloads create the tree and delegate to bind, which can also be called on a
 * tree inflated elsewhere. bind checks the children by id in field order and creates the object
 * only after all four are found. The first missing one aborts with a NullPointerException naming
 * its resource.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;

public final class FragmentAddCameraSerialNumberInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddCamera;

  @NonNull
  public final FrameLayout flLoader;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextInputLayout tilSerialNumber;

  private FragmentAddCameraSerialNumberInputBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAddCamera, @NonNull FrameLayout flLoader, @NonNull ImageView ivQrCode,
      @NonNull TextInputLayout tilSerialNumber) {
    this.rootView = rootView;
    this.btnAddCamera = btnAddCamera;
    this.flLoader = flLoader;
    this.ivQrCode = ivQrCode;
    this.tilSerialNumber = tilSerialNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCameraSerialNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to apply to, and the
    // caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCameraSerialNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the layout root that bind expects. The
    // addView below does the attaching and assumes parent is non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_add_camera_serial_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCameraSerialNumberInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.btnAddCamera;
      Button btnAddCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCamera == null) {
        break missingId;
      }

      id = R.id.flLoader;
      FrameLayout flLoader = ViewBindings.findChildViewById(rootView, id);
      if (flLoader == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // Reaching this check means the first three lookups succeeded. If only tilSerialNumber is
      // absent, id holds R.id.tilSerialNumber when the block is left, and the message names it.
      id = R.id.tilSerialNumber;
      TextInputLayout tilSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilSerialNumber == null) {
        break missingId;
      }

      // The cast to FrameLayout assumes the layout's root type; another root class throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentAddCameraSerialNumberInputBinding((FrameLayout) rootView, btnAddCamera,
          flLoader, ivQrCode, tilSerialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
