/*
 * Binds the start layout, fragment_auth_start, to typed references for three buttons and their
 * LinearLayout container. inflate delegates to bind, which builds the binding only when all four
 * views are found.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class FragmentAuthStartBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDemoMode;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Private, so every instance has passed the four null checks in bind.
   */
  private FragmentAuthStartBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDemoMode,
      @NonNull Button btnSignIn, @NonNull Button btnSignUp, @NonNull LinearLayout llButtons) {
    this.rootView = rootView;
    this.btnDemoMode = btnDemoMode;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.llButtons = llButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView below so that root
    // stays the layout's own root.
    View root = inflater.inflate(R.layout.fragment_auth_start, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthStartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // A missing view breaks out here with id naming it; for example, if btnSignIn is absent, id is
    // R.id.btnSignIn and the lookups for btnSignUp and llButtons never run.
    missingId: {
      id = R.id.btnDemoMode;
      Button btnDemoMode = ViewBindings.findChildViewById(rootView, id);
      if (btnDemoMode == null) {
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

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new FragmentAuthStartBinding((RelativeLayout) rootView, btnDemoMode, btnSignIn,
          btnSignUp, llButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
