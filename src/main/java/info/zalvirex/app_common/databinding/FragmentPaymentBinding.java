/*
 * Gives typed access to the views of the fragment_payment layout. inflate builds the tree from
 * that resource, optionally adds it to a parent, and always passes the tree's root to bind. bind
 * looks up each of the 37 required children by id, checks each against the type its field
 * declares, and hands them in a fixed order to the private constructor. The instance then holds
 * only final references into that one tree, with the RelativeLayout root behind getRoot.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView;

import net.cachapa.expandablelayout.ExpandableLayout;

import soft.eac.customviews.MaskedEditText;

/**
 * No state besides the view references set once in the constructor, so two bind calls on the same
 * tree yield bindings that point at the same view objects.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows the View declared by
   * ViewBinding to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnPayFromGoogle;

  @NonNull
  public final Button btnRequestBill;

  @NonNull
  public final Button btnSendCheck;

  @NonNull
  public final CardView cvPaymentSettings;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ExpandableLayout expandableLayoutCards;

  @NonNull
  public final FrameLayout flLoaderBalance;

  @NonNull
  public final FrameLayout flLoaderCards;

  @NonNull
  public final FrameLayout flLoaderPay;

  @NonNull
  public final FrameLayout flPayFromGoogle;

  @NonNull
  public final FrameLayout flSettingsCards;

  @NonNull
  public final ImageButton ibExpandCards;

  @NonNull
  public final ImageView ivArrowRecommendedPay;

  @NonNull
  public final ImageView ivCardPreview;

  @NonNull
  public final ImageView ivCheckedNewCard;

  @NonNull
  public final ImageView ivCheckedNewCardPreview;

  @NonNull
  public final ImageView ivGoToDetalization;

  @NonNull
  public final ProgressBar pbLoadingPay;

  @NonNull
  public final RelativeLayout rlAddCardPay;

  @NonNull
  public final RelativeLayout rlBalanceDetail;

  @NonNull
  public final RelativeLayout rlChosenCardPreview;

  @NonNull
  public final RelativeLayout rlRecommendedPayDetail;

  /**
   * Both lists share the EmptyRecyclerView type, so only R.id.rvListCards and
   * R.id.rvListDetalization in bind decide which view lands in which field.
   */
  @NonNull
  public final EmptyRecyclerView rvListCards;

  @NonNull
  public final EmptyRecyclerView rvListDetalization;

  /**
   * R.id values are shared across the app, so FragmentPaymentCardListBinding looks up this same id
   * constant; each binding still finds only the view inside the tree it was given.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Holds the TextInputLayout container, not its text field; the entered text is reached through
   * the layout's getEditText(), which the material library declares nullable.
   */
  @NonNull
  public final TextInputLayout tilSumPay;

  @NonNull
  public final TextView tvAbonPayTotal;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCardChosePreview;

  /**
   * Declared as MaskedEditText despite its tv prefix, so bind needs a MaskedEditText or subclass
   * at R.id.tvCardNumberPreview; a plain TextView there fails the cast.
   */
  @NonNull
  public final MaskedEditText tvCardNumberPreview;

  @NonNull
  public final TextView tvCheckedNewCardPreview;

  @NonNull
  public final TextView tvDescriptionRecommendedPay;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRecommendedPay;

  @NonNull
  public final TextView tvTitleBalance;

  @NonNull
  public final TextView tvTitleRecommendedPay;

  @NonNull
  public final TextView tvTotalFormula;

  /**
   * Called only from bind. The argument order is what pairs found views with fields: many
   * parameters share the TextView, ImageView, FrameLayout or RelativeLayout types, so swapping two
   * of the same type compiles yet gives each field the other's view.
   */
  private FragmentPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnPayFromGoogle, @NonNull Button btnRequestBill,
      @NonNull Button btnSendCheck, @NonNull CardView cvPaymentSettings,
      @NonNull ExpandableLayout expandableLayout, @NonNull ExpandableLayout expandableLayoutCards,
      @NonNull FrameLayout flLoaderBalance, @NonNull FrameLayout flLoaderCards,
      @NonNull FrameLayout flLoaderPay, @NonNull FrameLayout flPayFromGoogle,
      @NonNull FrameLayout flSettingsCards, @NonNull ImageButton ibExpandCards,
      @NonNull ImageView ivArrowRecommendedPay, @NonNull ImageView ivCardPreview,
      @NonNull ImageView ivCheckedNewCard, @NonNull ImageView ivCheckedNewCardPreview,
      @NonNull ImageView ivGoToDetalization, @NonNull ProgressBar pbLoadingPay,
      @NonNull RelativeLayout rlAddCardPay, @NonNull RelativeLayout rlBalanceDetail,
      @NonNull RelativeLayout rlChosenCardPreview, @NonNull RelativeLayout rlRecommendedPayDetail,
      @NonNull EmptyRecyclerView rvListCards, @NonNull EmptyRecyclerView rvListDetalization,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextInputLayout tilSumPay,
      @NonNull TextView tvAbonPayTotal, @NonNull TextView tvBalance,
      @NonNull TextView tvCardChosePreview, @NonNull MaskedEditText tvCardNumberPreview,
      @NonNull TextView tvCheckedNewCardPreview, @NonNull TextView tvDescriptionRecommendedPay,
      @NonNull TextView tvInfo, @NonNull TextView tvRecommendedPay, @NonNull TextView tvTitleBalance,
      @NonNull TextView tvTitleRecommendedPay, @NonNull TextView tvTotalFormula) {
    // Only stores references; nothing in the view tree is read or changed, so creating the binding
    // has no visible effect on the layout.
    this.rootView = rootView;
    this.btnPayFromGoogle = btnPayFromGoogle;
    this.btnRequestBill = btnRequestBill;
    this.btnSendCheck = btnSendCheck;
    this.cvPaymentSettings = cvPaymentSettings;
    this.expandableLayout = expandableLayout;
    this.expandableLayoutCards = expandableLayoutCards;
    this.flLoaderBalance = flLoaderBalance;
    this.flLoaderCards = flLoaderCards;
    this.flLoaderPay = flLoaderPay;
    this.flPayFromGoogle = flPayFromGoogle;
    this.flSettingsCards = flSettingsCards;
    this.ibExpandCards = ibExpandCards;
    this.ivArrowRecommendedPay = ivArrowRecommendedPay;
    this.ivCardPreview = ivCardPreview;
    this.ivCheckedNewCard = ivCheckedNewCard;
    this.ivCheckedNewCardPreview = ivCheckedNewCardPreview;
    this.ivGoToDetalization = ivGoToDetalization;
    this.pbLoadingPay = pbLoadingPay;
    this.rlAddCardPay = rlAddCardPay;
    this.rlBalanceDetail = rlBalanceDetail;
    this.rlChosenCardPreview = rlChosenCardPreview;
    this.rlRecommendedPayDetail = rlRecommendedPayDetail;
    this.rvListCards = rvListCards;
    this.rvListDetalization = rvListDetalization;
    this.swipeToRefresh = swipeToRefresh;
    this.tilSumPay = tilSumPay;
    this.tvAbonPayTotal = tvAbonPayTotal;
    this.tvBalance = tvBalance;
    this.tvCardChosePreview = tvCardChosePreview;
    this.tvCardNumberPreview = tvCardNumberPreview;
    this.tvCheckedNewCardPreview = tvCheckedNewCardPreview;
    this.tvDescriptionRecommendedPay = tvDescriptionRecommendedPay;
    this.tvInfo = tvInfo;
    this.tvRecommendedPay = tvRecommendedPay;
    this.tvTitleBalance = tvTitleBalance;
    this.tvTitleRecommendedPay = tvTitleRecommendedPay;
    this.tvTotalFormula = tvTotalFormula;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create LayoutParams for the root, so the
    // root's layout_ attributes from fragment_payment are not applied and the tree is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested: the parent only produces matching
    // LayoutParams, and the inflater returns the layout's own root instead of the parent, which it
    // would return with true; bind needs that root.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here before any lookup runs.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // id lives outside the labeled block and is reassigned before every lookup, so after a break
    // it still names the view that was not found; the return inside the block is the only way to
    // skip the throw.
    missingId: {
      id = R.id.btnPayFromGoogle;
      // findChildViewById takes its result type from this local, so a view of another class at the
      // id throws ClassCastException right here and never reaches the missing-view message. It
      // searches only rootView's children and their descendants, never rootView itself.
      FrameLayout btnPayFromGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnPayFromGoogle == null) {
        break missingId;
      }

      id = R.id.btnRequestBill;
      Button btnRequestBill = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestBill == null) {
        break missingId;
      }

      id = R.id.btnSendCheck;
      // Each lookup walks the tree again, so bind does one search per id; keeping the binding
      // avoids repeating all of them.
      Button btnSendCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCheck == null) {
        break missingId;
      }

      id = R.id.cvPaymentSettings;
      CardView cvPaymentSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentSettings == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.expandableLayoutCards;
      ExpandableLayout expandableLayoutCards = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutCards == null) {
        break missingId;
      }

      id = R.id.flLoaderBalance;
      FrameLayout flLoaderBalance = ViewBindings.findChildViewById(rootView, id);
      if (flLoaderBalance == null) {
        break missingId;
      }

      id = R.id.flLoaderCards;
      FrameLayout flLoaderCards = ViewBindings.findChildViewById(rootView, id);
      if (flLoaderCards == null) {
        break missingId;
      }

      id = R.id.flLoaderPay;
      FrameLayout flLoaderPay = ViewBindings.findChildViewById(rootView, id);
      if (flLoaderPay == null) {
        break missingId;
      }

      id = R.id.flPayFromGoogle;
      FrameLayout flPayFromGoogle = ViewBindings.findChildViewById(rootView, id);
      if (flPayFromGoogle == null) {
        break missingId;
      }

      id = R.id.flSettingsCards;
      FrameLayout flSettingsCards = ViewBindings.findChildViewById(rootView, id);
      if (flSettingsCards == null) {
        break missingId;
      }

      id = R.id.ibExpandCards;
      // This lookup needs an ImageButton; an ImageView at R.id.ibExpandCards fails the cast even
      // though ImageButton extends ImageView.
      ImageButton ibExpandCards = ViewBindings.findChildViewById(rootView, id);
      if (ibExpandCards == null) {
        break missingId;
      }

      id = R.id.ivArrowRecommendedPay;
      ImageView ivArrowRecommendedPay = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRecommendedPay == null) {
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

      id = R.id.ivGoToDetalization;
      ImageView ivGoToDetalization = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToDetalization == null) {
        break missingId;
      }

      // The lookup order fixes which failure is reported: if both pbLoadingPay and tvInfo were
      // absent, the break happens here and the message names only pbLoadingPay, since tvInfo is
      // never looked up.
      id = R.id.pbLoadingPay;
      ProgressBar pbLoadingPay = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingPay == null) {
        break missingId;
      }

      id = R.id.rlAddCardPay;
      RelativeLayout rlAddCardPay = ViewBindings.findChildViewById(rootView, id);
      if (rlAddCardPay == null) {
        break missingId;
      }

      id = R.id.rlBalanceDetail;
      RelativeLayout rlBalanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlBalanceDetail == null) {
        break missingId;
      }

      id = R.id.rlChosenCardPreview;
      RelativeLayout rlChosenCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlChosenCardPreview == null) {
        break missingId;
      }

      id = R.id.rlRecommendedPayDetail;
      RelativeLayout rlRecommendedPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommendedPayDetail == null) {
        break missingId;
      }

      id = R.id.rvListCards;
      EmptyRecyclerView rvListCards = ViewBindings.findChildViewById(rootView, id);
      if (rvListCards == null) {
        break missingId;
      }

      id = R.id.rvListDetalization;
      EmptyRecyclerView rvListDetalization = ViewBindings.findChildViewById(rootView, id);
      if (rvListDetalization == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tilSumPay;
      TextInputLayout tilSumPay = ViewBindings.findChildViewById(rootView, id);
      if (tilSumPay == null) {
        break missingId;
      }

      id = R.id.tvAbonPayTotal;
      TextView tvAbonPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbonPayTotal == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCardChosePreview;
      TextView tvCardChosePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChosePreview == null) {
        break missingId;
      }

      id = R.id.tvCardNumberPreview;
      MaskedEditText tvCardNumberPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberPreview == null) {
        break missingId;
      }

      id = R.id.tvCheckedNewCardPreview;
      TextView tvCheckedNewCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedNewCardPreview == null) {
        break missingId;
      }

      id = R.id.tvDescriptionRecommendedPay;
      TextView tvDescriptionRecommendedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRecommendedPay == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvRecommendedPay;
      TextView tvRecommendedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedPay == null) {
        break missingId;
      }

      id = R.id.tvTitleBalance;
      TextView tvTitleBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBalance == null) {
        break missingId;
      }

      id = R.id.tvTitleRecommendedPay;
      TextView tvTitleRecommendedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecommendedPay == null) {
        break missingId;
      }

      id = R.id.tvTotalFormula;
      // Last lookup; reaching the constructor call means every child was found with its declared
      // type.
      TextView tvTotalFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFormula == null) {
        break missingId;
      }

      // The cast ties bind to this layout's root: a root of another class, such as a FrameLayout
      // that happens to contain all these ids, throws ClassCastException after every lookup
      // succeeded.
      return new FragmentPaymentBinding((RelativeLayout) rootView, btnPayFromGoogle, btnRequestBill,
          btnSendCheck, cvPaymentSettings, expandableLayout, expandableLayoutCards, flLoaderBalance,
          flLoaderCards, flLoaderPay, flPayFromGoogle, flSettingsCards, ibExpandCards,
          ivArrowRecommendedPay, ivCardPreview, ivCheckedNewCard, ivCheckedNewCardPreview,
          ivGoToDetalization, pbLoadingPay, rlAddCardPay, rlBalanceDetail, rlChosenCardPreview,
          rlRecommendedPayDetail, rvListCards, rvListDetalization, swipeToRefresh, tilSumPay,
          tvAbonPayTotal, tvBalance, tvCardChosePreview, tvCardNumberPreview,
          tvCheckedNewCardPreview, tvDescriptionRecommendedPay, tvInfo, tvRecommendedPay,
          tvTitleBalance, tvTitleRecommendedPay, tvTotalFormula);
    }
    // getResourceName returns the package:type/entry form, so a missing btnSendCheck gives a
    // message ending in package:id/btnSendCheck.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
