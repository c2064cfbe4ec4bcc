package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.zalvirex.app_common.R;

/**
 * The list_item_view_billing_help_info layout exposes no child views, so only its LinearLayout
 * root is kept.
 */
public final class ListItemViewBillingHelpInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemViewBillingHelpInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewBillingHelpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewBillingHelpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent's layout params are applied without adding the view
    // twice.
    View root = inflater.inflate(R.layout.list_item_view_billing_help_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewBillingHelpInfoBinding bind(@NonNull View rootView) {
    // This is the sole validation in bind because there are no required children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a LinearLayout.
    return new ListItemViewBillingHelpInfoBinding((LinearLayout) rootView);
  }
}
