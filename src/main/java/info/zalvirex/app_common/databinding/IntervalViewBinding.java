/*
 * Binds the interval_view layout, a FrameLayout root with an ImageView under ivSettings and a
 * TextView under tvIntervalRange. bind finds both in that order and throws, naming the first one
 * absent. The inflate overloads only create the tree and pass its root to bind.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class IntervalViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TextView tvIntervalRange;

  /**
   * Parameters follow the field order; bind's call passes the root, then ivSettings, then
   * tvIntervalRange.
   */
  private IntervalViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSettings,
      @NonNull TextView tvIntervalRange) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.tvIntervalRange = tvIntervalRange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntervalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntervalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interval_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntervalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // Searched only if ivSettings was found; when both are absent, the error names ivSettings
      // alone.
      id = R.id.tvIntervalRange;
      TextView tvIntervalRange = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalRange == null) {
        break missingId;
      }

      return new IntervalViewBinding((FrameLayout) rootView, ivSettings, tvIntervalRange);
    }
    // A missing tvIntervalRange, for example, gives a message ending in id/tvIntervalRange, taken
    // from the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
