/*
 * Inflates or binds the view_group_name layout, a FrameLayout wrapping one TextInputEditText.
 * inflate always ends in bind, which finds that field by id and returns a binding holding both the
 * root and the field, or throws if the field is absent.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import info.zalvirex.app_common.R;

public final class ViewGroupNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText tvGroupName;

  private ViewGroupNameBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText tvGroupName) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the FrameLayout root rather than the parent, and that root is
    // what bind receives. The view is attached by hand only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupNameBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, the labeled block either returns the binding or drops through to the
    // exception naming tvGroupName.
    missingId: {
      id = R.id.tvGroupName;
      TextInputEditText tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, and any other root type throws
      // ClassCastException.
      return new ViewGroupNameBinding((FrameLayout) rootView, tvGroupName);
    }
    // The message uses the resource name rather than the numeric id so that the missing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
