/*
 * Inflates or binds a layout that consists of one MaterialSwitch as its root. The root and
 * swConfig fields point to that same switch, so bind needs no child lookups.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

import info.zalvirex.app_common.R;

public final class ViewSwitchItemBinding implements ViewBinding {
  @NonNull
  private final MaterialSwitch rootView;

  @NonNull
  public final MaterialSwitch swConfig;

  private ViewSwitchItemBinding(@NonNull MaterialSwitch rootView, @NonNull MaterialSwitch swConfig) {
    this.rootView = rootView;
    this.swConfig = swConfig;
  }

  @Override
  @NonNull
  public MaterialSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchItemBinding bind(@NonNull View rootView) {
    // No lookup can fail here, so a null root is rejected directly with an exception naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // swConfig is the root itself, not a child. A root of any other view type makes this cast
    // throw ClassCastException.
    MaterialSwitch swConfig = (MaterialSwitch) rootView;

    return new ViewSwitchItemBinding((MaterialSwitch) rootView, swConfig);
  }
}
