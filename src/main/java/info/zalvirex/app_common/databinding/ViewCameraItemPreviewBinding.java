/*
 * Binds the camera-item preview layout, a RelativeLayout root holding a status title and a
 * ViewSwitcher, to typed fields. inflate inflates the layout and passes its root to bind. bind
 * resolves both children and returns a binding in which neither field is null, or throws
 * NullPointerException naming the absent id.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ViewCameraItemPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * Held as ViewSwitcher, so the layout must place that type, or a subclass, under vsPreview for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ViewSwitcher vsPreview;

  private ViewCameraItemPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvStatusTitle, @NonNull ViewSwitcher vsPreview) {
    this.rootView = rootView;
    this.tvStatusTitle = tvStatusTitle;
    this.vsPreview = vsPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent only supplies layout params; the view is attached by
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_camera_item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraItemPreviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The title is checked first, so if both children are absent the error names tvStatusTitle.
    missingId: {
      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.vsPreview;
      ViewSwitcher vsPreview = ViewBindings.findChildViewById(rootView, id);
      if (vsPreview == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new ViewCameraItemPreviewBinding((RelativeLayout) rootView, tvStatusTitle, vsPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
