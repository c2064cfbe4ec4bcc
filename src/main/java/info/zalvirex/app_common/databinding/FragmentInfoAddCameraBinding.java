/*
 * Typed view references for fragment_info_add_camera, whose root is a FrameLayout. bind resolves
 * btnNext, btnTimer, clLoading and tvMain among the root's descendants in that order and throws
 * naming the first absent one. inflate wraps LayoutInflater and then calls bind.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

/**
 * Binds fragment_info_add_camera: the instruction text, the next button, the countdown button that
 * stands in for it and the loading overlay.
 */
public final class FragmentInfoAddCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnTimer;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final TextView tvMain;

  private FragmentInfoAddCameraBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnTimer, @NonNull ConstraintLayout clLoading, @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnTimer = btnTimer;
    this.clLoading = clLoading;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind, the same view the caller attaches or sets as
    // content.
    return rootView;
  }

  @NonNull
  public static FragmentInfoAddCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached and the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_info_add_camera, parent, false);
    // With true the parent must exist; the view is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoAddCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.btnNext;
      // Each lookup runs only if the previous one succeeded, so later ids are checked only when
      // the earlier views exist.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnTimer;
      Button btnTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.tvMain;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentInfoAddCameraBinding((FrameLayout) rootView, btnNext, btnTimer, clLoading,
          tvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
