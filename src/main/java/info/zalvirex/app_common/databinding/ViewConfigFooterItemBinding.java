/*
 * Wraps a layout whose root is a single Button and returns it both from getRoot and as
 * btnSaveDefault. inflate builds the view from view_config_footer_item, and bind wraps a view that
 * already exists.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.zalvirex.app_common.R;

public final class ViewConfigFooterItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnSaveDefault;

  private ViewConfigFooterItemBinding(@NonNull Button rootView, @NonNull Button btnSaveDefault) {
    this.rootView = rootView;
    this.btnSaveDefault = btnSaveDefault;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_config_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigFooterItemBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and does not stop a null at runtime, so the null check is
    // made here before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root itself is the button. rootView and btnSaveDefault
    // are the same object, and a root of any other type throws ClassCastException.
    Button btnSaveDefault = (Button) rootView;

    return new ViewConfigFooterItemBinding((Button) rootView, btnSaveDefault);
  }
}
