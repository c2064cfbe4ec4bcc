/*
 * Binds the views of the fragment_remember_password layout to typed fields, so callers reach its
 * fifteen child views without doing their own lookups. A caller starts from either inflate
 * overload, or from bind on a view that is already inflated. Both inflate paths end in bind, which
 * looks up each child by id in a fixed order. bind calls the private constructor only when every
 * child is found. The resulting object holds only final references, so it reflects the view tree
 * at bind time and never queries it again.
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
import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.CircularProgressView;

public final class FragmentRememberPasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to RelativeLayout, so a root of any other
   * type fails there with ClassCastException before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is set once in the constructor and is never null,
   * because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final Button btnConfirmRestorePass;

  @NonNull
  public final FrameLayout flLoader;

  @NonNull
  public final FrameLayout flTimerContainerRestorePass;

  @NonNull
  public final LinearLayout llCountDownTimerContainerRestorePass;

  @NonNull
  public final LinearLayout llNewPasswordRestorePass;

  @NonNull
  public final LinearLayout llPutCode;

  /**
   * Typed as the app's CircularProgressView, so the layout's view with this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressView progressBarCircleRestorePass;

  @NonNull
  public final TextInputLayout tilCodeRestorePass;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilNewPasswordRepeat;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvInformationText;

  @NonNull
  public final TextView tvSmsTimeoutRestorePass;

  @NonNull
  public final TextView tvSmsTimeoutTitleRestorePass;

  @NonNull
  public final TextView tvTitleInfoRestorePass;

  /**
   * Private, so bind is the only way to build an instance, and that is what guarantees the
   * non-null fields. The arguments are stored as given, with no checks.
   */
  private FragmentRememberPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmRestorePass, @NonNull FrameLayout flLoader,
      @NonNull FrameLayout flTimerContainerRestorePass,
      @NonNull LinearLayout llCountDownTimerContainerRestorePass,
      @NonNull LinearLayout llNewPasswordRestorePass, @NonNull LinearLayout llPutCode,
      @NonNull CircularProgressView progressBarCircleRestorePass,
      @NonNull TextInputLayout tilCodeRestorePass, @NonNull TextInputLayout tilNewPassword,
      @NonNull TextInputLayout tilNewPasswordRepeat, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvInformationText, @NonNull TextView tvSmsTimeoutRestorePass,
      @NonNull TextView tvSmsTimeoutTitleRestorePass, @NonNull TextView tvTitleInfoRestorePass) {
    this.rootView = rootView;
    this.btnConfirmRestorePass = btnConfirmRestorePass;
    this.flLoader = flLoader;
    this.flTimerContainerRestorePass = flTimerContainerRestorePass;
    this.llCountDownTimerContainerRestorePass = llCountDownTimerContainerRestorePass;
    this.llNewPasswordRestorePass = llNewPasswordRestorePass;
    this.llPutCode = llPutCode;
    this.progressBarCircleRestorePass = progressBarCircleRestorePass;
    this.tilCodeRestorePass = tilCodeRestorePass;
    this.tilNewPassword = tilNewPassword;
    this.tilNewPasswordRepeat = tilNewPasswordRepeat;
    this.toolbar = toolbar;
    this.tvInformationText = tvInformationText;
    this.tvSmsTimeoutRestorePass = tvSmsTimeoutRestorePass;
    this.tvSmsTimeoutTitleRestorePass = tvSmsTimeoutTitleRestorePass;
    this.tvTitleInfoRestorePass = tvTitleInfoRestorePass;
  }

  /**
   * Returns the view passed to bind, narrowed to RelativeLayout in place of the plain View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentRememberPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static FragmentRememberPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself rather than the parent,
    // which is what bind needs, while a non-null parent can still supply the root's layout params.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_remember_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown even though the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRememberPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that failed, for the
    // code after the block to report. For example, if both tilNewPassword and toolbar were absent,
    // the break happens at tilNewPassword, and that name is the one reported.
    missingId: {
      id = R.id.btnConfirmRestorePass;
      Button btnConfirmRestorePass = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmRestorePass == null) {
        break missingId;
      }

      id = R.id.flLoader;
      FrameLayout flLoader = ViewBindings.findChildViewById(rootView, id);
      if (flLoader == null) {
        break missingId;
      }

      id = R.id.flTimerContainerRestorePass;
      FrameLayout flTimerContainerRestorePass = ViewBindings.findChildViewById(rootView, id);
      if (flTimerContainerRestorePass == null) {
        break missingId;
      }

      id = R.id.llCountDownTimerContainerRestorePass;
      LinearLayout llCountDownTimerContainerRestorePass = ViewBindings.findChildViewById(rootView, id);
      if (llCountDownTimerContainerRestorePass == null) {
        break missingId;
      }

      id = R.id.llNewPasswordRestorePass;
      LinearLayout llNewPasswordRestorePass = ViewBindings.findChildViewById(rootView, id);
      if (llNewPasswordRestorePass == null) {
        break missingId;
      }

      id = R.id.llPutCode;
      LinearLayout llPutCode = ViewBindings.findChildViewById(rootView, id);
      if (llPutCode == null) {
        break missingId;
      }

      id = R.id.progressBarCircleRestorePass;
      CircularProgressView progressBarCircleRestorePass = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircleRestorePass == null) {
        break missingId;
      }

      id = R.id.tilCodeRestorePass;
      TextInputLayout tilCodeRestorePass = ViewBindings.findChildViewById(rootView, id);
      if (tilCodeRestorePass == null) {
        break missingId;
      }

      id = R.id.tilNewPassword;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.tilNewPasswordRepeat;
      TextInputLayout tilNewPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPasswordRepeat == null) {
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

      id = R.id.tvSmsTimeoutRestorePass;
      TextView tvSmsTimeoutRestorePass = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTimeoutRestorePass == null) {
        break missingId;
      }

      id = R.id.tvSmsTimeoutTitleRestorePass;
      TextView tvSmsTimeoutTitleRestorePass = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTimeoutTitleRestorePass == null) {
        break missingId;
      }

      id = R.id.tvTitleInfoRestorePass;
      TextView tvTitleInfoRestorePass = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfoRestorePass == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast here is where a root that is not
      // a RelativeLayout is rejected.
      return new FragmentRememberPasswordBinding((RelativeLayout) rootView, btnConfirmRestorePass,
          flLoader, flTimerContainerRestorePass, llCountDownTimerContainerRestorePass,
          llNewPasswordRestorePass, llPutCode, progressBarCircleRestorePass, tilCodeRestorePass,
          tilNewPassword, tilNewPasswordRepeat, toolbar, tvInformationText, tvSmsTimeoutRestorePass,
          tvSmsTimeoutTitleRestorePass, tvTitleInfoRestorePass);
    }
    // Runs only after a break. getResourceName turns the integer id into a name of the form
    // package:id/entry for the message. It throws Resources.NotFoundException instead if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to catch
    // it. The message carries the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
