/*
 * Binds the list_item_view_payment_card layout, a FrameLayout root, to typed fields for an
 * auto-renewal container and switch, a delete button, three text views and a plain view. The
 * inflate overloads create the tree and pass it to bind. bind resolves the seven children in order
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first absent id. vTooltip is bound as a plain View, so only View methods are
 * available on it without a cast.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import info.zalvirex.app_common.R;

public final class ListItemViewPaymentCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAutoRenewal;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final MaterialSwitch swcAutoRenewal;

  @NonNull
  public final TextView tvAutoRenewal;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final View vTooltip;

  private ListItemViewPaymentCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAutoRenewal, @NonNull ImageButton ibDelete,
      @NonNull MaterialSwitch swcAutoRenewal, @NonNull TextView tvAutoRenewal,
      @NonNull TextView tvCardNumber, @NonNull TextView tvExpired, @NonNull View vTooltip) {
    this.rootView = rootView;
    this.flAutoRenewal = flAutoRenewal;
    this.ibDelete = ibDelete;
    this.swcAutoRenewal = swcAutoRenewal;
    this.tvAutoRenewal = tvAutoRenewal;
    this.tvCardNumber = tvCardNumber;
    this.tvExpired = tvExpired;
    this.vTooltip = vTooltip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated FrameLayout rather than the
    // parent, which bind needs for its cast. Attaching happens afterwards when requested.
    View root = inflater.inflate(R.layout.list_item_view_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewPaymentCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is flAutoRenewal, ibDelete, swcAutoRenewal, tvAutoRenewal, tvCardNumber,
    // tvExpired, vTooltip. id is set before each search, so if both tvExpired and vTooltip were
    // absent, the exception reports tvExpired, the earlier one.
    missingId: {
      id = R.id.flAutoRenewal;
      FrameLayout flAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (flAutoRenewal == null) {
        break missingId;
      }

      id = R.id.ibDelete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.swcAutoRenewal;
      MaterialSwitch swcAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (swcAutoRenewal == null) {
        break missingId;
      }

      id = R.id.tvAutoRenewal;
      TextView tvAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenewal == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvExpired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.vTooltip;
      View vTooltip = ViewBindings.findChildViewById(rootView, id);
      if (vTooltip == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ListItemViewPaymentCardBinding((FrameLayout) rootView, flAutoRenewal, ibDelete,
          swcAutoRenewal, tvAutoRenewal, tvCardNumber, tvExpired, vTooltip);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
