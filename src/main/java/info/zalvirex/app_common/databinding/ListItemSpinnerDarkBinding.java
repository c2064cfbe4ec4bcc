/*
 * Binds the list_item_spinner_dark layout, whose only view is a TextView root, so the binding
 * holds just that view.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.zalvirex.app_common.R;

public final class ListItemSpinnerDarkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemSpinnerDarkBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSpinnerDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSpinnerDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when a parent is given, the root still picks up that parent's layout
    // params.
    View root = inflater.inflate(R.layout.list_item_spinner_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the bindings with child lookups, this one cannot fail on a missing ID. It fails only on
   * a null argument or on a root that is not a TextView.
   */
  @NonNull
  public static ListItemSpinnerDarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemSpinnerDarkBinding((TextView) rootView);
  }
}
