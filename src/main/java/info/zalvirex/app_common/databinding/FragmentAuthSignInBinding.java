/*
 * Binds sixteen child views of an inflated layout with a RelativeLayout root to final fields. They
 * are five Buttons, three TextInputLayouts, two LinearLayouts, a FrameLayout, an ImageView, a
 * TextView, a MaterialToolbar and two custom views from this app's presentation.common package.
 * The inflate overloads create the tree and pass its root to bind. bind resolves all sixteen ids
 * one at a time in the order the fields are declared, and calls the private constructor only when
 * every lookup succeeds. The first failed lookup throws a NullPointerException carrying that id's
 * resource name, so bind either fills every field or returns nothing.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.CallSupportView;
import info.zalvirex.app_common.presentation.common.PhonePickerView;

public final class FragmentAuthSignInBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, while the children are public final
   * fields read directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDemoMode;

  @NonNull
  public final Button btnLoginAuth;

  @NonNull
  public final Button btnRememberPassword;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CallSupportView callSupportView;

  @NonNull
  public final FrameLayout flLoader;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llFunctionBtn;

  @NonNull
  public final LinearLayout llLoginContainer;

  @NonNull
  public final PhonePickerView ppvNumber;

  @NonNull
  public final TextInputLayout tilDomain;

  @NonNull
  public final TextInputLayout tilLogin;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvErrorValidLogin;

  /**
   * The constructor is private, so instances come only from bind after all sixteen lookups have
   * passed. Its argument order matches the order of the lookups and of the fields.
   */
  private FragmentAuthSignInBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDemoMode,
      @NonNull Button btnLoginAuth, @NonNull Button btnRememberPassword, @NonNull Button btnSignIn,
      @NonNull Button btnSignUp, @NonNull CallSupportView callSupportView,
      @NonNull FrameLayout flLoader, @NonNull ImageView ivLogo, @NonNull LinearLayout llFunctionBtn,
      @NonNull LinearLayout llLoginContainer, @NonNull PhonePickerView ppvNumber,
      @NonNull TextInputLayout tilDomain, @NonNull TextInputLayout tilLogin,
      @NonNull TextInputLayout tilPassword, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvErrorValidLogin) {
    this.rootView = rootView;
    this.btnDemoMode = btnDemoMode;
    this.btnLoginAuth = btnLoginAuth;
    this.btnRememberPassword = btnRememberPassword;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.callSupportView = callSupportView;
    this.flLoader = flLoader;
    this.ivLogo = ivLogo;
    this.llFunctionBtn = llFunctionBtn;
    this.llLoginContainer = llLoginContainer;
    this.ppvNumber = ppvNumber;
    this.tilDomain = tilDomain;
    this.tilLogin = tilLogin;
    this.tilPassword = tilPassword;
    this.toolbar = toolbar;
    this.tvErrorValidLogin = tvErrorValidLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the View declared by ViewBinding to RelativeLayout, so callers need no cast to use
    // the root's own type.
    return rootView;
  }

  @NonNull
  public static FragmentAuthSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root's layout attributes have nothing to resolve against, and the
    // returned tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, which bind requires. The parent only
    // lends layout params, and the addView below, reached when attachToParent is true, needs it
    // non-null.
    View root = inflater.inflate(R.layout.fragment_auth_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSignInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.btnDemoMode;
      Button btnDemoMode = ViewBindings.findChildViewById(rootView, id);
      if (btnDemoMode == null) {
        break missingId;
      }

      id = R.id.btnLoginAuth;
      Button btnLoginAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAuth == null) {
        break missingId;
      }

      id = R.id.btnRememberPassword;
      Button btnRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnRememberPassword == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // Custom views such as this one are found the same way as platform widgets. A different
      // class registered under this id makes the generic lookup throw ClassCastException on
      // assignment instead of returning null.
      id = R.id.callSupportView;
      CallSupportView callSupportView = ViewBindings.findChildViewById(rootView, id);
      if (callSupportView == null) {
        break missingId;
      }

      id = R.id.flLoader;
      FrameLayout flLoader = ViewBindings.findChildViewById(rootView, id);
      if (flLoader == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llFunctionBtn;
      LinearLayout llFunctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionBtn == null) {
        break missingId;
      }

      id = R.id.llLoginContainer;
      LinearLayout llLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLoginContainer == null) {
        break missingId;
      }

      id = R.id.ppvNumber;
      PhonePickerView ppvNumber = ViewBindings.findChildViewById(rootView, id);
      if (ppvNumber == null) {
        break missingId;
      }

      id = R.id.tilDomain;
      TextInputLayout tilDomain = ViewBindings.findChildViewById(rootView, id);
      if (tilDomain == null) {
        break missingId;
      }

      id = R.id.tilLogin;
      TextInputLayout tilLogin = ViewBindings.findChildViewById(rootView, id);
      if (tilLogin == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this check means all fifteen earlier lookups succeeded. If only this view is
      // absent, the thrown message names tvErrorValidLogin.
      id = R.id.tvErrorValidLogin;
      TextView tvErrorValidLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorValidLogin == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every child is found, so a wrong root class
      // surfaces as ClassCastException and never as the missing-view error.
      return new FragmentAuthSignInBinding((RelativeLayout) rootView, btnDemoMode, btnLoginAuth,
          btnRememberPassword, btnSignIn, btnSignUp, callSupportView, flLoader, ivLogo, llFunctionBtn,
          llLoginContainer, ppvNumber, tilDomain, tilLogin, tilPassword, toolbar, tvErrorValidLogin);
    }
    // With tilLogin and toolbar both missing, for example, the block exits at tilLogin, so id
    // holds R.id.tilLogin and only that name appears. The toolbar would be reported only once
    // tilLogin is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
