/*
 * Binds the list_item_view_payment_card_in_balance layout, a RelativeLayout root, to three fields:
 * a check image, a MaskedEditText for the card number, and the root again under the name
 * rlChosenCardPreview. bind looks up the two real children and reuses the root for the third
 * field. It throws a NullPointerException naming whichever child is missing first.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

import soft.eac.customviews.MaskedEditText;

public final class ListItemViewPaymentCardInBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckedCard;

  @NonNull
  public final RelativeLayout rlChosenCardPreview;

  @NonNull
  public final MaskedEditText tvCardNumberPreview;

  private ListItemViewPaymentCardInBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheckedCard, @NonNull RelativeLayout rlChosenCardPreview,
      @NonNull MaskedEditText tvCardNumberPreview) {
    this.rootView = rootView;
    this.ivCheckedCard = ivCheckedCard;
    this.rlChosenCardPreview = rlChosenCardPreview;
    this.tvCardNumberPreview = tvCardNumberPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewPaymentCardInBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewPaymentCardInBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the manual addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_view_payment_card_in_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewPaymentCardInBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Only ivCheckedCard and tvCardNumberPreview are searched for. id keeps the last value
    // assigned before a break, so the message names the missing one.
    missingId: {
      id = R.id.ivCheckedCard;
      ImageView ivCheckedCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedCard == null) {
        break missingId;
      }

      // The root serves as rlChosenCardPreview without a lookup, so this field and getRoot return
      // the same RelativeLayout. id is left untouched.
      RelativeLayout rlChosenCardPreview = (RelativeLayout) rootView;

      id = R.id.tvCardNumberPreview;
      MaskedEditText tvCardNumberPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberPreview == null) {
        break missingId;
      }

      return new ListItemViewPaymentCardInBalanceBinding((RelativeLayout) rootView, ivCheckedCard,
          rlChosenCardPreview, tvCardNumberPreview);
    }
    // Reached only through a break, when id holds the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
