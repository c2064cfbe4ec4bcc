/*
 * Binds the views of the fragment_tariff_pay layout to typed fields, so callers reach them without
 * their own ID lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds twenty-four child views by ID and stops at the first one that is absent, throwing with its
 * resource name. Otherwise it passes all of them, with the root, to the private constructor. Every
 * field of the result is final and set once, and getRoot returns the RelativeLayout that was
 * bound.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.CallSupportView;
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Instances are made only by bind, since the constructor is private; a caller keeps one and reads
 * the public fields instead of searching the tree itself.
 */
public final class FragmentTariffPayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its RelativeLayout type is fixed by the cast in
   * bind, so a layout whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null after construction, because bind reaches the constructor
   * only when every lookup returned a view.
   */
  @NonNull
  public final Button btnRequestBill;

  @NonNull
  public final Button btnSendCheck;

  /**
   * CallSupportView is a project class. The lookup's generic result is cast to it on assignment in
   * bind, so an element with this ID of another class fails with a ClassCastException rather than
   * a missing-view error.
   */
  @NonNull
  public final CallSupportView callSupportView;

  @NonNull
  public final CardView cvPaymentSettings;

  @NonNull
  public final ExpandableLayout expandableLayoutCards;

  @NonNull
  public final FrameLayout flLoaderCards;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flSettingsCards;

  @NonNull
  public final ImageButton ibExpandCards;

  @NonNull
  public final ImageView ivCardPreview;

  @NonNull
  public final ImageView ivCheckedNewCard;

  @NonNull
  public final ImageView ivCheckedNewCardPreview;

  @NonNull
  public final LinearLayout llAutoPayControls;

  @NonNull
  public final RelativeLayout rlAddCardPay;

  @NonNull
  public final RelativeLayout rlChosenCardPreview;

  /**
   * Same rule as the other custom type: the view found under rvListCards must be an
   * EmptyRecyclerView, or bind throws on the assignment.
   */
  @NonNull
  public final EmptyRecyclerView rvListCards;

  @NonNull
  public final MaterialSwitch swcIsAutoPayAgree;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAutoPayInfo;

  @NonNull
  public final TextView tvCardAutoPayPreview;

  @NonNull
  public final TextView tvCardChosePreview;

  @NonNull
  public final TextView tvCardNumberPreview;

  @NonNull
  public final TextView tvCheckedNewCardPreview;

  @NonNull
  public final TextView tvHeader;

  /**
   * Takes the root followed by the views in field-declaration order. The single call in bind must
   * keep that order, since neighbours such as flLoaderCards and flLoading share a type and a swap
   * would still compile.
   */
  private FragmentTariffPayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRequestBill,
      @NonNull Button btnSendCheck, @NonNull CallSupportView callSupportView,
      @NonNull CardView cvPaymentSettings, @NonNull ExpandableLayout expandableLayoutCards,
      @NonNull FrameLayout flLoaderCards, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout flSettingsCards, @NonNull ImageButton ibExpandCards,
      @NonNull ImageView ivCardPreview, @NonNull ImageView ivCheckedNewCard,
      @NonNull ImageView ivCheckedNewCardPreview, @NonNull LinearLayout llAutoPayControls,
      @NonNull RelativeLayout rlAddCardPay, @NonNull RelativeLayout rlChosenCardPreview,
      @NonNull EmptyRecyclerView rvListCards, @NonNull MaterialSwitch swcIsAutoPayAgree,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvAutoPayInfo,
      @NonNull TextView tvCardAutoPayPreview, @NonNull TextView tvCardChosePreview,
      @NonNull TextView tvCardNumberPreview, @NonNull TextView tvCheckedNewCardPreview,
      @NonNull TextView tvHeader) {
    // No checks here; the non-null values are guaranteed by bind's lookups, not by this
    // constructor.
    this.rootView = rootView;
    this.btnRequestBill = btnRequestBill;
    this.btnSendCheck = btnSendCheck;
    this.callSupportView = callSupportView;
    this.cvPaymentSettings = cvPaymentSettings;
    this.expandableLayoutCards = expandableLayoutCards;
    this.flLoaderCards = flLoaderCards;
    this.flLoading = flLoading;
    this.flSettingsCards = flSettingsCards;
    this.ibExpandCards = ibExpandCards;
    this.ivCardPreview = ivCardPreview;
    this.ivCheckedNewCard = ivCheckedNewCard;
    this.ivCheckedNewCardPreview = ivCheckedNewCardPreview;
    this.llAutoPayControls = llAutoPayControls;
    this.rlAddCardPay = rlAddCardPay;
    this.rlChosenCardPreview = rlChosenCardPreview;
    this.rvListCards = rvListCards;
    this.swcIsAutoPayAgree = swcIsAutoPayAgree;
    this.toolbar = toolbar;
    this.tvAutoPayInfo = tvAutoPayInfo;
    this.tvCardAutoPayPreview = tvCardAutoPayPreview;
    this.tvCardChosePreview = tvCardChosePreview;
    this.tvCardNumberPreview = tvCardNumberPreview;
    this.tvCheckedNewCardPreview = tvCheckedNewCardPreview;
    this.tvHeader = tvHeader;
  }

  /**
   * Returns the same view that bind received, narrowed to RelativeLayout by the covariant return
   * type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the layout_
   * attributes on the root element get no layout params, so whoever adds the root later must size
   * it.
   */
  @NonNull
  public static FragmentTariffPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation. attachToParent set to
   * true needs a non-null parent, because the view is then added to it directly.
   */
  @NonNull
  public static FragmentTariffPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that this call returns the inflated root itself. With true,
    // LayoutInflater would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_tariff_pay, parent, false);
    // Attaching after inflation appends root as the parent's last child, using the layout params
    // built above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing ID throws while the view is already inside
    // parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout, not a container holding it. The lookups search
   * only below rootView, and the root itself is cast to RelativeLayout.
   */
  @NonNull
  public static FragmentTariffPayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value is still readable after a break.
    int id;
    // Every failed lookup breaks out of this block to the throw below; only full success returns
    // from inside it.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that was not
      // found. The first absent view in this order is the one reported.
      id = R.id.btnRequestBill;
      Button btnRequestBill = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestBill == null) {
        break missingId;
      }

      id = R.id.btnSendCheck;
      Button btnSendCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCheck == null) {
        break missingId;
      }

      id = R.id.callSupportView;
      CallSupportView callSupportView = ViewBindings.findChildViewById(rootView, id);
      if (callSupportView == null) {
        break missingId;
      }

      id = R.id.cvPaymentSettings;
      CardView cvPaymentSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentSettings == null) {
        break missingId;
      }

      id = R.id.expandableLayoutCards;
      ExpandableLayout expandableLayoutCards = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutCards == null) {
        break missingId;
      }

      id = R.id.flLoaderCards;
      FrameLayout flLoaderCards = ViewBindings.findChildViewById(rootView, id);
      if (flLoaderCards == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.flSettingsCards;
      FrameLayout flSettingsCards = ViewBindings.findChildViewById(rootView, id);
      if (flSettingsCards == null) {
        break missingId;
      }

      id = R.id.ibExpandCards;
      ImageButton ibExpandCards = ViewBindings.findChildViewById(rootView, id);
      if (ibExpandCards == null) {
        break missingId;
      }

      id = R.id.ivCardPreview;
      ImageView ivCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPreview == null) {
        break missingId;
      }

      id = R.id.ivCheckedNewCard;
      ImageView ivCheckedNewCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedNewCard == null) {
        break missingId;
      }

      id = R.id.ivCheckedNewCardPreview;
      ImageView ivCheckedNewCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedNewCardPreview == null) {
        break missingId;
      }

      id = R.id.llAutoPayControls;
      LinearLayout llAutoPayControls = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPayControls == null) {
        break missingId;
      }

      id = R.id.rlAddCardPay;
      RelativeLayout rlAddCardPay = ViewBindings.findChildViewById(rootView, id);
      if (rlAddCardPay == null) {
        break missingId;
      }

      id = R.id.rlChosenCardPreview;
      RelativeLayout rlChosenCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlChosenCardPreview == null) {
        break missingId;
      }

      id = R.id.rvListCards;
      EmptyRecyclerView rvListCards = ViewBindings.findChildViewById(rootView, id);
      if (rvListCards == null) {
        break missingId;
      }

      id = R.id.swcIsAutoPayAgree;
      MaterialSwitch swcIsAutoPayAgree = ViewBindings.findChildViewById(rootView, id);
      if (swcIsAutoPayAgree == null) {
        break missingId;
      }

      // Views after a failed lookup are never searched, so a layout missing both toolbar and
      // tvHeader reports only toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAutoPayInfo;
      TextView tvAutoPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPayInfo == null) {
        break missingId;
      }

      id = R.id.tvCardAutoPayPreview;
      TextView tvCardAutoPayPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAutoPayPreview == null) {
        break missingId;
      }

      id = R.id.tvCardChosePreview;
      TextView tvCardChosePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChosePreview == null) {
        break missingId;
      }

      id = R.id.tvCardNumberPreview;
      TextView tvCardNumberPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberPreview == null) {
        break missingId;
      }

      id = R.id.tvCheckedNewCardPreview;
      TextView tvCheckedNewCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedNewCardPreview == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast is the only type check on the root; all twenty-four views are known to be
      // non-null at this point.
      return new FragmentTariffPayBinding((RelativeLayout) rootView, btnRequestBill, btnSendCheck,
          callSupportView, cvPaymentSettings, expandableLayoutCards, flLoaderCards, flLoading,
          flSettingsCards, ibExpandCards, ivCardPreview, ivCheckedNewCard, ivCheckedNewCardPreview,
          llAutoPayControls, rlAddCardPay, rlChosenCardPreview, rvListCards, swcIsAutoPayAgree,
          toolbar, tvAutoPayInfo, tvCardAutoPayPreview, tvCardChosePreview, tvCardNumberPreview,
          tvCheckedNewCardPreview, tvHeader);
    }
    // Turns the failing numeric ID back into its full resource name, of the form package:id/entry,
    // for the message. If tvHeader were the absent view, the message would end with id/tvHeader.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never hold a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
