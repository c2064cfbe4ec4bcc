/*
 * Inflates or binds the view_enum_item layout, a LinearLayout holding a Spinner and a TextView.
 * inflate always ends in bind, which finds both children by id and returns a binding with each of
 * them as a final field, or throws if one is absent.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ViewEnumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerEnum;

  @NonNull
  public final TextView tvEnumTitle;

  private ViewEnumItemBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinnerEnum,
      @NonNull TextView tvEnumTitle) {
    this.rootView = rootView;
    this.spinnerEnum = spinnerEnum;
    this.tvEnumTitle = tvEnumTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the layout root is returned, and it is added to the
    // parent only on request. A true attachToParent with a null parent cannot be added.
    View root = inflater.inflate(R.layout.view_enum_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnumItemBinding bind(@NonNull View rootView) {
    int id;
    // spinnerEnum is checked before tvEnumTitle. id is updated before each lookup, so when both
    // are missing the message names spinnerEnum.
    missingId: {
      id = R.id.spinnerEnum;
      Spinner spinnerEnum = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEnum == null) {
        break missingId;
      }

      id = R.id.tvEnumTitle;
      TextView tvEnumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnumTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout, and any other type throws
      // ClassCastException.
      return new ViewEnumItemBinding((LinearLayout) rootView, spinnerEnum, tvEnumTitle);
    }
    // The numeric id is turned into its resource name so that the exception message identifies
    // which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
