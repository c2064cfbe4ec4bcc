/*
 * Maps the payment-tariff layout onto typed fields: three radio buttons, their radio group, a
 * container, a next button, a toolbar and a text view. inflate creates the tree with the platform
 * inflater and always finishes in bind. bind checks every required ID in turn and hands the found
 * views to the private constructor. If any ID is absent, no instance is returned and a
 * NullPointerException names that ID.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import info.zalvirex.app_common.R;

public final class FragmentChoicePaymentTariffBinding implements ViewBinding {
  /**
   * The FrameLayout root, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llBills;

  @NonNull
  public final RadioButton rb6Months;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbYear;

  @NonNull
  public final RadioGroup rgTariffs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAd;

  /**
   * Only bind calls this. Every argument has already passed a null check there.
   */
  private FragmentChoicePaymentTariffBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull LinearLayout llBills, @NonNull RadioButton rb6Months, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbYear, @NonNull RadioGroup rgTariffs, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llBills = llBills;
    this.rb6Months = rb6Months;
    this.rbMonth = rbMonth;
    this.rbYear = rbYear;
    this.rgTariffs = rgTariffs;
    this.toolbar = toolbar;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoicePaymentTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoicePaymentTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is done manually, so the view is added to the
    // parent before bind runs. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_choice_payment_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoicePaymentTariffBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Labeled block: any failed lookup jumps past the return to the throw, carrying the failing ID
    // in id.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llBills;
      LinearLayout llBills = ViewBindings.findChildViewById(rootView, id);
      if (llBills == null) {
        break missingId;
      }

      id = R.id.rb6Months;
      // The three radio buttons are looked up on their own, not through rgTariffs. bind checks
      // only that each ID exists under the root, not how the views are nested.
      RadioButton rb6Months = ViewBindings.findChildViewById(rootView, id);
      if (rb6Months == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbYear;
      RadioButton rbYear = ViewBindings.findChildViewById(rootView, id);
      if (rbYear == null) {
        break missingId;
      }

      id = R.id.rgTariffs;
      RadioGroup rgTariffs = ViewBindings.findChildViewById(rootView, id);
      if (rgTariffs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout's root to be a
      // FrameLayout.
      return new FragmentChoicePaymentTariffBinding((FrameLayout) rootView, btnNext, llBills,
          rb6Months, rbMonth, rbYear, rgTariffs, toolbar, tvAd);
    }
    // Rebuilds a readable name from the int ID held at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
