/*
 * Turns the change-password layout into typed references to its widgets. Both inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind finds each required
 * child by ID and builds an instance only when all eight are present. Otherwise it throws an
 * exception that names the first ID it could not find. Each instance holds the views of one
 * inflated tree, exposing them through public final fields and the root through getRoot.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmChange;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilNewPasswordChange;

  @NonNull
  public final TextInputLayout tilNewPasswordRepeatChange;

  @NonNull
  public final TextInputLayout tilOldPasswordChange;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvInformationText;

  /**
   * Private, so every instance comes out of bind. It only stores views that bind has already
   * checked for null and does no lookups of its own.
   */
  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmChange, @NonNull ProgressBar pbLoading,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout tilNewPasswordChange,
      @NonNull TextInputLayout tilNewPasswordRepeatChange,
      @NonNull TextInputLayout tilOldPasswordChange, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvInformationText) {
    this.rootView = rootView;
    this.btnConfirmChange = btnConfirmChange;
    this.pbLoading = pbLoading;
    this.scrollView = scrollView;
    this.tilNewPasswordChange = tilNewPasswordChange;
    this.tilNewPasswordRepeatChange = tilNewPasswordRepeatChange;
    this.tilOldPasswordChange = tilOldPasswordChange;
    this.toolbar = toolbar;
    this.tvInformationText = tvInformationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no layout parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets layout params suited to it.
    // Attaching is always done by the explicit addView below, so parent must be non-null whenever
    // attachToParent is true, or that call is made on null.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached path end here, so the same ID checks apply to either.
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is overwritten before every lookup, so on a break it still holds the ID that was not
    // found. Lookups run in a fixed order: if pbLoading and toolbar were both absent, the message
    // would name pbLoading because it is checked first.
    missingId: {
      id = R.id.btnConfirmChange;
      Button btnConfirmChange = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmChange == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilNewPasswordChange;
      TextInputLayout tilNewPasswordChange = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPasswordChange == null) {
        break missingId;
      }

      id = R.id.tilNewPasswordRepeatChange;
      TextInputLayout tilNewPasswordRepeatChange = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPasswordRepeatChange == null) {
        break missingId;
      }

      id = R.id.tilOldPasswordChange;
      TextInputLayout tilOldPasswordChange = ViewBindings.findChildViewById(rootView, id);
      if (tilOldPasswordChange == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInformationText;
      TextView tvInformationText = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A root of another class ends in a
      // ClassCastException here rather than the missing-view error.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, btnConfirmChange,
          pbLoading, scrollView, tilNewPasswordChange, tilNewPasswordRepeatChange,
          tilOldPasswordChange, toolbar, tvInformationText);
    }
    // getResourceName turns the int ID back into its package:type/entry name, so the message shows
    // a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
