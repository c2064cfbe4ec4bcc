/*
 * Binds the SMS confirmation layout, fragment_auth_sign_up_confirmation, to sixteen typed child
 * references plus its RelativeLayout root. inflate creates the tree and delegates to bind. bind
 * resolves every ID in turn and builds the object only when all of them are present. Three of the
 * fields use the app's own view classes: CallSupportView, CircularProgressView and the Material
 * switch. Their lookups are typed the same way as the platform widgets. Because the constructor is
 * private, a binding either exists with all sixteen views set or was never created.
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
import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.CallSupportView;
import info.zalvirex.app_common.presentation.common.CircularProgressView;

public final class FragmentAuthSignUpConfirmationBinding implements ViewBinding {
  /**
   * Private root reference, returned unchanged by getRoot; bind obtains it by casting the view it
   * was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These final fields are written only in the constructor, each from a lookup in bind that passed
   * its null check.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnGetNewSms;

  @NonNull
  public final CallSupportView callSupportView;

  @NonNull
  public final FrameLayout flButtons;

  @NonNull
  public final FrameLayout flLoader;

  @NonNull
  public final FrameLayout flTimerContainer;

  @NonNull
  public final LinearLayout llCountDownTimerContainer;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final CircularProgressView progressBarCircle;

  @NonNull
  public final MaterialSwitch scTerms;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvSmsTimeout;

  @NonNull
  public final TextView tvSmsTimeoutTitle;

  @NonNull
  public final TextView tvTermsAndAgreement;

  @NonNull
  public final TextView tvTitleInfo;

  /**
   * Takes the root plus sixteen views in the same order bind finds them; nothing here validates
   * them, because bind already has.
   */
  private FragmentAuthSignUpConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnGetNewSms,
      @NonNull CallSupportView callSupportView, @NonNull FrameLayout flButtons,
      @NonNull FrameLayout flLoader, @NonNull FrameLayout flTimerContainer,
      @NonNull LinearLayout llCountDownTimerContainer, @NonNull LinearLayout llTerms,
      @NonNull CircularProgressView progressBarCircle, @NonNull MaterialSwitch scTerms,
      @NonNull TextInputLayout tilCode, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvSmsTimeout, @NonNull TextView tvSmsTimeoutTitle,
      @NonNull TextView tvTermsAndAgreement, @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnGetNewSms = btnGetNewSms;
    this.callSupportView = callSupportView;
    this.flButtons = flButtons;
    this.flLoader = flLoader;
    this.flTimerContainer = flTimerContainer;
    this.llCountDownTimerContainer = llCountDownTimerContainer;
    this.llTerms = llTerms;
    this.progressBarCircle = progressBarCircle;
    this.scTerms = scTerms;
    this.tilCode = tilCode;
    this.toolbar = toolbar;
    this.tvSmsTimeout = tvSmsTimeout;
    this.tvSmsTimeoutTitle = tvSmsTimeoutTitle;
    this.tvTermsAndAgreement = tvTermsAndAgreement;
    this.tvTitleInfo = tvTitleInfo;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers need no cast to reach
   * the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentAuthSignUpConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignUpConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true the inflater would return parent, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_auth_sign_up_confirmation, parent, false);
    // parent has to be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; every lookup searches the descendants of
   * rootView, not rootView itself.
   */
  @NonNull
  public static FragmentAuthSignUpConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Every failed check breaks out of this labelled block, skipping the constructor call, and
    // leaves id on the ID that failed.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnGetNewSms;
      Button btnGetNewSms = ViewBindings.findChildViewById(rootView, id);
      if (btnGetNewSms == null) {
        break missingId;
      }

      id = R.id.callSupportView;
      CallSupportView callSupportView = ViewBindings.findChildViewById(rootView, id);
      if (callSupportView == null) {
        break missingId;
      }

      id = R.id.flButtons;
      FrameLayout flButtons = ViewBindings.findChildViewById(rootView, id);
      if (flButtons == null) {
        break missingId;
      }

      id = R.id.flLoader;
      FrameLayout flLoader = ViewBindings.findChildViewById(rootView, id);
      if (flLoader == null) {
        break missingId;
      }

      id = R.id.flTimerContainer;
      FrameLayout flTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTimerContainer == null) {
        break missingId;
      }

      id = R.id.llCountDownTimerContainer;
      LinearLayout llCountDownTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCountDownTimerContainer == null) {
        break missingId;
      }

      id = R.id.llTerms;
      LinearLayout llTerms = ViewBindings.findChildViewById(rootView, id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.progressBarCircle;
      // findChildViewById is generic, so the cast to CircularProgressView happens at this
      // assignment and throws ClassCastException if the view under that ID is a different class.
      CircularProgressView progressBarCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircle == null) {
        break missingId;
      }

      id = R.id.scTerms;
      MaterialSwitch scTerms = ViewBindings.findChildViewById(rootView, id);
      if (scTerms == null) {
        break missingId;
      }

      id = R.id.tilCode;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSmsTimeout;
      TextView tvSmsTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTimeout == null) {
        break missingId;
      }

      id = R.id.tvSmsTimeoutTitle;
      TextView tvSmsTimeoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTimeoutTitle == null) {
        break missingId;
      }

      id = R.id.tvTermsAndAgreement;
      TextView tvTermsAndAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndAgreement == null) {
        break missingId;
      }

      id = R.id.tvTitleInfo;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast fails with
      // ClassCastException unless the layout root is a RelativeLayout.
      return new FragmentAuthSignUpConfirmationBinding((RelativeLayout) rootView, btnConfirm,
          btnGetNewSms, callSupportView, flButtons, flLoader, flTimerContainer,
          llCountDownTimerContainer, llTerms, progressBarCircle, scTerms, tilCode, toolbar,
          tvSmsTimeout, tvSmsTimeoutTitle, tvTermsAndAgreement, tvTitleInfo);
    }
    // Example: with btnConfirm found but btnGetNewSms missing, id is R.id.btnGetNewSms and the
    // message ends with its name in the form package:id/btnGetNewSms.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so a caller that catches a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
