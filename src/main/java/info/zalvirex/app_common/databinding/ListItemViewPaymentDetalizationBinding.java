/*
 * Binds one payment detalization list item, a LinearLayout holding four TextViews. The inflate
 * overloads build the view and defer to bind, which resolves each TextView by id in a fixed order
 * and returns a binding exposing them as public final fields. A binding exists only when all four
 * lookups succeed; otherwise bind throws with the name of the first id it failed on.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ListItemViewPaymentDetalizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAbonPay;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvDescriptionRecommendedPay;

  @NonNull
  public final TextView tvPayDate;

  /**
   * All four view parameters are TextViews matched by position with bind's call, so their order
   * must be kept in step with it.
   */
  private ListItemViewPaymentDetalizationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAbonPay, @NonNull TextView tvCameraName,
      @NonNull TextView tvDescriptionRecommendedPay, @NonNull TextView tvPayDate) {
    this.rootView = rootView;
    this.tvAbonPay = tvAbonPay;
    this.tvCameraName = tvCameraName;
    this.tvDescriptionRecommendedPay = tvDescriptionRecommendedPay;
    this.tvPayDate = tvPayDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewPaymentDetalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewPaymentDetalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the item root, not parent. parent must be non-null
    // if attachToParent is true, since it is then added to directly.
    View root = inflater.inflate(R.layout.list_item_view_payment_detalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewPaymentDetalizationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run tvAbonPay, tvCameraName, tvDescriptionRecommendedPay, tvPayDate. Each failure
    // jumps past the return with id still set, so if tvCameraName and tvPayDate are both missing,
    // the message names tvCameraName.
    missingId: {
      id = R.id.tvAbonPay;
      TextView tvAbonPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAbonPay == null) {
        break missingId;
      }

      id = R.id.tvCameraName;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tvDescriptionRecommendedPay;
      TextView tvDescriptionRecommendedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRecommendedPay == null) {
        break missingId;
      }

      id = R.id.tvPayDate;
      TextView tvPayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDate == null) {
        break missingId;
      }

      return new ListItemViewPaymentDetalizationBinding((LinearLayout) rootView, tvAbonPay,
          tvCameraName, tvDescriptionRecommendedPay, tvPayDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
