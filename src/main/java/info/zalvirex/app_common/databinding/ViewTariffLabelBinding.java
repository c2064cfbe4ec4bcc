/*
 * Inflates or binds a layout with a FrameLayout root and one required TextView, exposed as
 * tvTariffLabel. The inflate overloads inflate, optionally attach through addView, and then call
 * bind, which throws if the TextView is absent.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ViewTariffLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTariffLabel;

  private ViewTariffLabelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTariffLabel) {
    this.rootView = rootView;
    this.tvTariffLabel = tvTariffLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTariffLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the view is added with addView, and parent must then be non-null.
   */
  @NonNull
  public static ViewTariffLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tariff_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTariffLabelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Only one lookup can break out of this block, so a failure always reports R.id.tvTariffLabel.
    missingId: {
      id = R.id.tvTariffLabel;
      TextView tvTariffLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewTariffLabelBinding((FrameLayout) rootView, tvTariffLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
