/*
 * Inflates or binds a layout holding two TextInputLayout fields, where tilTimezone must be present
 * and tilCountry may be null. bind searches for both, but only a missing tilTimezone causes an
 * exception, which names its resource. The root is kept as a plain View, so any root type is
 * accepted.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;

public final class ViewTimezoneCameraBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilTimezone;

  private ViewTimezoneCameraBinding(@NonNull View rootView, @Nullable TextInputLayout tilCountry,
      @NonNull TextInputLayout tilTimezone) {
    this.rootView = rootView;
    this.tilCountry = tilCountry;
    this.tilTimezone = tilTimezone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimezoneCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ViewTimezoneCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_timezone_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimezoneCameraBinding bind(@NonNull View rootView) {
    // tilCountry is optional in this layout; only tilTimezone is required.
    int id;
    missingId: {
      // This lookup uses the id directly rather than through id, so a missing tilCountry never
      // reaches the throw below.
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, R.id.tilCountry);
      id = R.id.tilTimezone;
      TextInputLayout tilTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tilTimezone == null) {
        break missingId;
      }

      // No cast is needed because the root field is typed as View.
      return new ViewTimezoneCameraBinding(rootView, tilCountry, tilTimezone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
