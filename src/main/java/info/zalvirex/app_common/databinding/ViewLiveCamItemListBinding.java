/*
 * Inflates or binds the view_live_cam_item_list layout, a CardView holding a CameraItemPreview and
 * a ProgressBar. inflate always ends in bind, which finds both children by id and returns a
 * binding with each one in a final field, so callers reach the preview and the progress bar
 * without further lookups.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.main.cameras.CameraItemPreview;

public final class ViewLiveCamItemListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CameraItemPreview cameraItemPreview;

  @NonNull
  public final ProgressBar pbLoading;

  private ViewLiveCamItemListBinding(@NonNull CardView rootView,
      @NonNull CameraItemPreview cameraItemPreview, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.cameraItemPreview = cameraItemPreview;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCamItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveCamItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the CardView root rather than the parent, and bind
    // needs that root. When attachToParent is true, addView attaches it afterwards, and the parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_live_cam_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveCamItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cameraItemPreview is checked before pbLoading. Because id is assigned before each search,
      // a layout missing both reports cameraItemPreview.
      id = R.id.cameraItemPreview;
      // The generic lookup types the result as CameraItemPreview. A view with this id of a
      // different class fails with ClassCastException.
      CameraItemPreview cameraItemPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraItemPreview == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The CardView cast is unchecked, and another root type throws ClassCastException.
      return new ViewLiveCamItemListBinding((CardView) rootView, cameraItemPreview, pbLoading);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
