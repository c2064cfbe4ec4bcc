/*
 * Inflates or binds the view_group_item layout, a RelativeLayout root holding an ImageButton, an
 * ImageView, a nested RelativeLayout and two TextViews. Both inflate overloads go through bind,
 * which resolves the five children once by id. Callers then reach every view through the final
 * fields, and getRoot returns the outer layout, which is separate from rlContainer.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ViewGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibSettings;

  @NonNull
  public final ImageView ivGroup;

  /**
   * This is a child found by id, not the root: getRoot returns the outer RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvGroupCamerasCount;

  @NonNull
  public final TextView tvGroupTitle;

  private ViewGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibSettings, @NonNull ImageView ivGroup,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvGroupCamerasCount,
      @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.ibSettings = ibSettings;
    this.ivGroup = ivGroup;
    this.rlContainer = rlContainer;
    this.tvGroupCamerasCount = tvGroupCamerasCount;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so that the layout root is returned for bind. When
    // attachToParent is true, addView attaches it, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.view_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order, and each one assigns id before searching. The first null
    // breaks out of the block, so later children are not searched. For example, a missing
    // rlContainer stops before tvGroupCamerasCount and reports rlContainer.
    missingId: {
      id = R.id.ibSettings;
      ImageButton ibSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibSettings == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvGroupCamerasCount;
      TextView tvGroupCamerasCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCamerasCount == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // This runs only after all five children were found. The root cast throws ClassCastException
      // if the top view is not a RelativeLayout.
      return new ViewGroupItemBinding((RelativeLayout) rootView, ibSettings, ivGroup, rlContainer,
          tvGroupCamerasCount, tvGroupTitle);
    }
    // The exception message gets the full resource name of the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
