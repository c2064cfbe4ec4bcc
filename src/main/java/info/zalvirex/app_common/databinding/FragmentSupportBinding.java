/*
 * Binds the views of the support layout to typed fields: inflate builds the view tree from
 * R.layout.fragment_support and hands its root to bind, which looks up each required child by id
 * and either builds the binding or throws, naming the first absent view. After that the instance
 * only holds those references, and getRoot returns the same root that bind received. Callers read
 * views through the fields instead of repeating id lookups.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class FragmentSupportBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the exact View given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llSupportAddress;

  @NonNull
  public final LinearLayout llSupportEmail;

  @NonNull
  public final LinearLayout llSupportPhone;

  @NonNull
  public final ProgressBar pbLoadingLogo;

  @NonNull
  public final ProgressBar pbLoadingSupportInfo;

  @NonNull
  public final TextView tvSupportAddress;

  @NonNull
  public final TextView tvSupportEmail;

  @NonNull
  public final TextView tvSupportPhone;

  private FragmentSupportBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llSupportAddress,
      @NonNull LinearLayout llSupportEmail, @NonNull LinearLayout llSupportPhone,
      @NonNull ProgressBar pbLoadingLogo, @NonNull ProgressBar pbLoadingSupportInfo,
      @NonNull TextView tvSupportAddress, @NonNull TextView tvSupportEmail,
      @NonNull TextView tvSupportPhone) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivLogo = ivLogo;
    this.llSupportAddress = llSupportAddress;
    this.llSupportEmail = llSupportEmail;
    this.llSupportPhone = llSupportPhone;
    this.pbLoadingLogo = pbLoadingLogo;
    this.pbLoadingSupportInfo = pbLoadingSupportInfo;
    this.tvSupportAddress = tvSupportAddress;
    this.tvSupportEmail = tvSupportEmail;
    this.tvSupportPhone = tvSupportPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the layout_* attributes on the layout's root;
   * use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without attaching the view yet.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // The view is attached before bind runs, so a failing bind still leaves it in parent;
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below, alphabetical by id name, so the error names the earliest
   * missing view: if both ivLogo and tvSupportPhone are absent, only ivLogo is reported. A view
   * found under an id but of another class fails with ClassCastException at its assignment
   * instead.
   */
  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llSupportAddress;
      LinearLayout llSupportAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSupportAddress == null) {
        break missingId;
      }

      id = R.id.llSupportEmail;
      LinearLayout llSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (llSupportEmail == null) {
        break missingId;
      }

      id = R.id.llSupportPhone;
      LinearLayout llSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (llSupportPhone == null) {
        break missingId;
      }

      id = R.id.pbLoadingLogo;
      ProgressBar pbLoadingLogo = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingLogo == null) {
        break missingId;
      }

      id = R.id.pbLoadingSupportInfo;
      ProgressBar pbLoadingSupportInfo = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingSupportInfo == null) {
        break missingId;
      }

      id = R.id.tvSupportAddress;
      TextView tvSupportAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportAddress == null) {
        break missingId;
      }

      id = R.id.tvSupportEmail;
      TextView tvSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportEmail == null) {
        break missingId;
      }

      id = R.id.tvSupportPhone;
      TextView tvSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportPhone == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after every child lookup has passed.
      return new FragmentSupportBinding((ConstraintLayout) rootView, guideline, ivLogo,
          llSupportAddress, llSupportEmail, llSupportPhone, pbLoadingLogo, pbLoadingSupportInfo,
          tvSupportAddress, tvSupportEmail, tvSupportPhone);
    }
    // getResourceName returns the full name in package:type/entry form, such as one ending in
    // id/ivLogo, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
