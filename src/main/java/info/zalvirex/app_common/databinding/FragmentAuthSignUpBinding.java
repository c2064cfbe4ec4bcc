/*
 * Binds the sign-up layout, fragment_auth_sign_up, to typed view references. inflate builds the
 * view tree and passes its root to bind. bind looks up thirteen descendant views by ID and hands
 * them, with the root, to the private constructor. Callers then read the final public fields
 * instead of searching the tree again. If any of the thirteen views is absent, binding fails with
 * an exception rather than leaving a field null, and the root must be a RelativeLayout.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.PhonePickerView;

public final class FragmentAuthSignUpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once from a lookup in bind that has already been checked
   * for null, so none is null on a constructed binding.
   */
  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPasswordConfirm;

  @NonNull
  public final FrameLayout flLoader;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final PhonePickerView ppvNumber;

  @NonNull
  public final MaterialSwitch scTerms;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPasswordConfirm;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvErrorValidLogin;

  @NonNull
  public final TextView tvTermsAndAgreement;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * just stores the arguments.
   */
  private FragmentAuthSignUpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSignUp,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etPasswordConfirm,
      @NonNull FrameLayout flLoader, @NonNull LinearLayout llTerms,
      @NonNull PhonePickerView ppvNumber, @NonNull MaterialSwitch scTerms,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPasswordConfirm, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvErrorValidLogin, @NonNull TextView tvTermsAndAgreement) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.flLoader = flLoader;
    this.llTerms = llTerms;
    this.ppvNumber = ppvNumber;
    this.scTerms = scTerms;
    this.tilCity = tilCity;
    this.tilPassword = tilPassword;
    this.tilPasswordConfirm = tilPasswordConfirm;
    this.toolbar = toolbar;
    this.tvErrorValidLogin = tvErrorValidLogin;
    this.tvTermsAndAgreement = tvTermsAndAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied to the root and nothing
   * is attached.
   */
  @NonNull
  public static FragmentAuthSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while attachToRoot
    // false keeps the return value as the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.fragment_auth_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each ID in the fixed order below, so it can bind any
   * view already inflated from this layout.
   */
  @NonNull
  public static FragmentAuthSignUpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Each failed check jumps past the constructor call to the error path, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirm;
      TextInputEditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.flLoader;
      FrameLayout flLoader = ViewBindings.findChildViewById(rootView, id);
      if (flLoader == null) {
        break missingId;
      }

      id = R.id.llTerms;
      LinearLayout llTerms = ViewBindings.findChildViewById(rootView, id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.ppvNumber;
      PhonePickerView ppvNumber = ViewBindings.findChildViewById(rootView, id);
      if (ppvNumber == null) {
        break missingId;
      }

      id = R.id.scTerms;
      MaterialSwitch scTerms = ViewBindings.findChildViewById(rootView, id);
      if (scTerms == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilPasswordConfirm;
      TextInputLayout tilPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvErrorValidLogin;
      TextView tvErrorValidLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorValidLogin == null) {
        break missingId;
      }

      id = R.id.tvTermsAndAgreement;
      TextView tvTermsAndAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndAgreement == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentAuthSignUpBinding((RelativeLayout) rootView, btnSignUp, etPassword,
          etPasswordConfirm, flLoader, llTerms, ppvNumber, scTerms, tilCity, tilPassword,
          tilPasswordConfirm, toolbar, tvErrorValidLogin, tvTermsAndAgreement);
    }
    // Example: if btnSignUp and etPassword are found but etPasswordConfirm is not, id still holds
    // R.id.etPasswordConfirm, and its name in the form package:id/etPasswordConfirm goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
