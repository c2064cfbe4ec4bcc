/*
 * Gives typed access to the tariff detail screen: inflate turns R.layout.fragment_tariff_detail
 * into a view tree and passes its root to bind, which resolves fifteen child views by id and
 * builds the binding only when all of them are present. The field types reach past plain widgets
 * to RecyclerView, the Material toolbar and the project's SpoilerView, and each one must match the
 * class the layout gives that id. The binding keeps no other state, and getRoot returns the root
 * that bind was given.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.general.SpoilerView;

public final class FragmentTariffDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEntityPaymentByBill;

  @NonNull
  public final Button btnEntityPaymentByCard;

  @NonNull
  public final Button btnNaturalPersonPaymentByBill;

  @NonNull
  public final Button btnNaturalPersonPaymentByCard;

  /**
   * Looked up by id like the other children; the root layout comes from getRoot, not from this
   * field.
   */
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RecyclerView rvTariffs;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as the project's SpoilerView, so the view under R.id.spDescriptionList must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SpoilerView spDescriptionList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDecreaseTariffInfo;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderDescription;

  @NonNull
  public final TextView tvPromoDescription;

  /**
   * Called only from bind, after every lookup has returned non-null; it stores each argument as
   * given.
   */
  private FragmentTariffDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEntityPaymentByBill, @NonNull Button btnEntityPaymentByCard,
      @NonNull Button btnNaturalPersonPaymentByBill,
      @NonNull Button btnNaturalPersonPaymentByCard, @NonNull ConstraintLayout clLoading,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull RecyclerView rvTariffs,
      @NonNull ScrollView scrollView, @NonNull SpoilerView spDescriptionList,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvDecreaseTariffInfo,
      @NonNull TextView tvHeader, @NonNull TextView tvHeaderDescription,
      @NonNull TextView tvPromoDescription) {
    this.rootView = rootView;
    this.btnEntityPaymentByBill = btnEntityPaymentByBill;
    this.btnEntityPaymentByCard = btnEntityPaymentByCard;
    this.btnNaturalPersonPaymentByBill = btnNaturalPersonPaymentByBill;
    this.btnNaturalPersonPaymentByCard = btnNaturalPersonPaymentByCard;
    this.clLoading = clLoading;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.rvTariffs = rvTariffs;
    this.scrollView = scrollView;
    this.spDescriptionList = spDescriptionList;
    this.toolbar = toolbar;
    this.tvDecreaseTariffInfo = tvDecreaseTariffInfo;
    this.tvHeader = tvHeader;
    this.tvHeaderDescription = tvHeaderDescription;
    this.tvPromoDescription = tvPromoDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); with no parent, LayoutInflater ignores the
   * layout_* attributes on the layout's root.
   */
  @NonNull
  public static FragmentTariffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTariffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching, when
    // asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_tariff_detail, parent, false);
    if (attachToParent) {
      // Runs before bind, so the view stays in parent even if bind then throws; a null parent with
      // attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fifteen lookups follow alphabetical id order, from btnEntityPaymentByBill to
   * tvPromoDescription, and the error reports the earliest missing one: a layout lacking both
   * toolbar and tvHeader names only toolbar. Each call builds a new binding from fresh lookups.
   */
  @NonNull
  public static FragmentTariffDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btnEntityPaymentByBill;
      Button btnEntityPaymentByBill = ViewBindings.findChildViewById(rootView, id);
      if (btnEntityPaymentByBill == null) {
        break missingId;
      }

      id = R.id.btnEntityPaymentByCard;
      Button btnEntityPaymentByCard = ViewBindings.findChildViewById(rootView, id);
      if (btnEntityPaymentByCard == null) {
        break missingId;
      }

      id = R.id.btnNaturalPersonPaymentByBill;
      Button btnNaturalPersonPaymentByBill = ViewBindings.findChildViewById(rootView, id);
      if (btnNaturalPersonPaymentByBill == null) {
        break missingId;
      }

      id = R.id.btnNaturalPersonPaymentByCard;
      Button btnNaturalPersonPaymentByCard = ViewBindings.findChildViewById(rootView, id);
      if (btnNaturalPersonPaymentByCard == null) {
        break missingId;
      }

      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.rvTariffs;
      RecyclerView rvTariffs = ViewBindings.findChildViewById(rootView, id);
      if (rvTariffs == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spDescriptionList;
      SpoilerView spDescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (spDescriptionList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDecreaseTariffInfo;
      TextView tvDecreaseTariffInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseTariffInfo == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderDescription;
      TextView tvHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDescription == null) {
        break missingId;
      }

      id = R.id.tvPromoDescription;
      TextView tvPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDescription == null) {
        break missingId;
      }

      // The unchecked cast means a root of another class throws ClassCastException here, only
      // after all fifteen children were found.
      return new FragmentTariffDetailBinding((ConstraintLayout) rootView, btnEntityPaymentByBill,
          btnEntityPaymentByCard, btnNaturalPersonPaymentByBill, btnNaturalPersonPaymentByCard,
          clLoading, guideline, guideline2, rvTariffs, scrollView, spDescriptionList, toolbar,
          tvDecreaseTariffInfo, tvHeader, tvHeaderDescription, tvPromoDescription);
    }
    // Turns the numeric id left by the break into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that a returned binding has no null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
