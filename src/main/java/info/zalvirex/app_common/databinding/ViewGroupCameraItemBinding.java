/*
 * Inflates or binds the view_group_camera_item layout, a RelativeLayout holding a CheckBox, an
 * ImageView and a TextView. Both inflate overloads end in bind. bind looks up the three children
 * in turn and returns a binding with all of them set, or throws a NullPointerException naming the
 * first one it could not find.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ViewGroupCameraItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCameraInGroup;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final TextView tvCameraName;

  private ViewGroupCameraItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCameraInGroup, @NonNull ImageView ivDrag,
      @NonNull TextView tvCameraName) {
    this.rootView = rootView;
    this.cbCameraInGroup = cbCameraInGroup;
    this.ivDrag = ivDrag;
    this.tvCameraName = tvCameraName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate returns the row's own root, not the parent. The optional addView
    // afterwards attaches that root and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_group_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupCameraItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is cbCameraInGroup, ivDrag, tvCameraName. Each check writes its id before the
    // lookup, so a break leaves id pointing at the failing child. For example, a layout lacking
    // ivDrag and tvCameraName reports ivDrag.
    missingId: {
      id = R.id.cbCameraInGroup;
      CheckBox cbCameraInGroup = ViewBindings.findChildViewById(rootView, id);
      if (cbCameraInGroup == null) {
        break missingId;
      }

      id = R.id.ivDrag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.tvCameraName;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to RelativeLayout unchecked, so
      // another root type throws ClassCastException.
      return new ViewGroupCameraItemBinding((RelativeLayout) rootView, cbCameraInGroup, ivDrag,
          tvCameraName);
    }
    // getResourceName turns the stored id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
