/*
 * Binds the views of one inflated layout to typed final fields: a Button, a FrameLayout and a
 * Material TextInputLayout, under a FrameLayout root. The inflate overloads build the tree and
 * pass it to bind. bind resolves the three children by id in a fixed order and constructs the
 * object only when all three exist; otherwise it throws a NullPointerException naming the first
 * absent id. Once built, the fields never change.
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

import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;

public final class FragmentAddCameraNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout flLoader;

  @NonNull
  public final TextInputLayout tilNameCamera;

  private FragmentAddCameraNameBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull FrameLayout flLoader, @NonNull TextInputLayout tilNameCamera) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.flLoader = flLoader;
    this.tilNameCamera = tilNameCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCameraNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any container, so the returned root is detached and the caller decides
    // where to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so inflate returns the
    // layout root itself. Attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_camera_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCameraNameBinding bind(@NonNull View rootView) {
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

      id = R.id.tilNameCamera;
      // The lookup is generic and takes its type from this assignment, so a view with this id but
      // of another class fails with ClassCastException rather than coming back as null.
      TextInputLayout tilNameCamera = ViewBindings.findChildViewById(rootView, id);
      if (tilNameCamera == null) {
        break missingId;
      }

      return new FragmentAddCameraNameBinding((FrameLayout) rootView, btnNext, flLoader,
          tilNameCamera);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // with the entry name tilNameCamera rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
