/*
 * Binds the fragment_timezone layout, whose root is a LinearLayout, to two typed views: a
 * TimezoneCameraView and a TextView. The inflate overloads create the tree and delegate to bind.
 * bind looks up both IDs in order and either builds the binding or throws, naming the first one
 * that is absent.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone.TimezoneCameraView;

public final class FragmentTimezoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimezoneCameraView timezoneCameraView;

  @NonNull
  public final TextView tvWait;

  private FragmentTimezoneBinding(@NonNull LinearLayout rootView,
      @NonNull TimezoneCameraView timezoneCameraView, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.timezoneCameraView = timezoneCameraView;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root. Attachment, when
    // asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimezoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timezoneCameraView;
      // Assigning to TimezoneCameraView casts the found view, so an element of another class under
      // this ID fails here rather than later, when it is used.
      TimezoneCameraView timezoneCameraView = ViewBindings.findChildViewById(rootView, id);
      if (timezoneCameraView == null) {
        break missingId;
      }

      id = R.id.tvWait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      return new FragmentTimezoneBinding((LinearLayout) rootView, timezoneCameraView, tvWait);
    }
    // If both views are absent, only timezoneCameraView is named, because the block breaks at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
