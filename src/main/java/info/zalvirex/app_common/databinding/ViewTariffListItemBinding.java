/*
 * Inflates or binds a layout rooted at a CardView with three required TextViews, exposed as
 * tvBestseller, tvHeader and tvName. Both inflate overloads end in bind, which checks the three
 * views in that order, builds the binding only when all are present, and otherwise throws, naming
 * the first one missing. Visibility and text of these views are not set here.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ViewTariffListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvBestseller;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvName;

  private ViewTariffListItemBinding(@NonNull CardView rootView, @NonNull TextView tvBestseller,
      @NonNull TextView tvHeader, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvBestseller = tvBestseller;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * A null parent and no attaching mean the caller decides where, and whether, the card is placed.
   */
  @NonNull
  public static ViewTariffListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; addView does so on request, which requires a
   * non-null parent.
   */
  @NonNull
  public static ViewTariffListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tariff_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTariffListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order tvBestseller, tvHeader, tvName. For example, with tvBestseller
    // present and tvHeader missing, the break happens with id equal to R.id.tvHeader, and tvName
    // is never looked up.
    missingId: {
      id = R.id.tvBestseller;
      TextView tvBestseller = ViewBindings.findChildViewById(rootView, id);
      if (tvBestseller == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three views are non-null at this point. The cast throws ClassCastException if the root
      // is not a CardView.
      return new ViewTariffListItemBinding((CardView) rootView, tvBestseller, tvHeader, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
