/*
 * Binds one payment-check list row. Both inflate overloads build the row and hand it to bind,
 * which finds each required child by id and returns a binding holding them as public final fields.
 * bind either returns a binding with every field non-null or throws naming the first child it
 * could not find, so a layout that drops or renames an id fails at bind time rather than on first
 * use. The root RelativeLayout can be reached both through getRoot and through rlRoot.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ListItemViewPaymentCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivShowCheck;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvSumOperation;

  @NonNull
  public final TextView tvTypeOperation;

  /**
   * Parameters arrive by position from bind's call. Four of them are TextViews, so swapping two
   * would still compile but would wire the wrong view to a field.
   */
  private ListItemViewPaymentCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivShowCheck, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvDate, @NonNull TextView tvID, @NonNull TextView tvSumOperation,
      @NonNull TextView tvTypeOperation) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivShowCheck = ivShowCheck;
    this.rlRoot = rlRoot;
    this.tvDate = tvDate;
    this.tvID = tvID;
    this.tvSumOperation = tvSumOperation;
    this.tvTypeOperation = tvTypeOperation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewPaymentCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewPaymentCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root rather than the parent, and that
    // root is what bind needs. The parent still supplies layout params. Because the view is added
    // by hand afterwards, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_view_payment_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewPaymentCheckBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivShowCheck;
      ImageView ivShowCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivShowCheck == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by a cast. A
      // root of another type throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvSumOperation;
      TextView tvSumOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvSumOperation == null) {
        break missingId;
      }

      id = R.id.tvTypeOperation;
      TextView tvTypeOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOperation == null) {
        break missingId;
      }

      return new ListItemViewPaymentCheckBinding((RelativeLayout) rootView, ivIcon, ivShowCheck,
          rlRoot, tvDate, tvID, tvSumOperation, tvTypeOperation);
    }
    // Reached only by break, with id naming the first missing view in lookup order: if tvDate and
    // tvID are both absent, only tvDate is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
