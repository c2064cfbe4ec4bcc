/*
 * Binds the list_item_tariff_detail layout, whose root is a CardView, to typed fields for a radio
 * button and two text views. The inflate overloads create the view and delegate to bind, which
 * resolves all three children up front. A caller gets either a complete binding or an exception,
 * never a half-filled one.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ListItemTariffDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton rbSelected;

  @NonNull
  public final TextView tvIsConnected;

  @NonNull
  public final TextView tvPrice;

  private ListItemTariffDetailBinding(@NonNull CardView rootView,
      @NonNull RadioButton rbSelected, @NonNull TextView tvIsConnected,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.rbSelected = rbSelected;
    this.tvIsConnected = tvIsConnected;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTariffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTariffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the manual addView below does it
    // instead. Calling this with attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.list_item_tariff_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTariffDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rbSelected, tvIsConnected, tvPrice. If tvIsConnected is absent, the
    // block exits with id still equal to R.id.tvIsConnected, and that id is what the message
    // reports.
    missingId: {
      id = R.id.rbSelected;
      RadioButton rbSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.tvIsConnected;
      TextView tvIsConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvIsConnected == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new ListItemTariffDetailBinding((CardView) rootView, rbSelected, tvIsConnected,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
