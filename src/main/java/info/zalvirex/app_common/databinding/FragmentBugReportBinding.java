/*
 * Binds the bug report layout, fragment_bug_report, to typed references for its RelativeLayout
 * root and six children: a send button, two text inputs, the app's PhonePickerView, a
 * TextInputLayout and a toolbar. inflate builds the tree and passes the root to bind. bind checks
 * each ID in order and constructs the binding only when all six are present.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.PhonePickerView;

public final class FragmentBugReportBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is the view handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final PhonePickerView ppvNumber;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so a binding exists only after bind found all six views; the constructor just stores
   * them.
   */
  private FragmentBugReportBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull TextInputEditText etMessage, @NonNull TextInputEditText etName,
      @NonNull PhonePickerView ppvNumber, @NonNull TextInputLayout tilMessage,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.etName = etName;
    this.ppvNumber = ppvNumber;
    this.tilMessage = tilMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBugReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters with attachToRoot false, so the result is the layout's
    // own root and not parent.
    View root = inflater.inflate(R.layout.fragment_bug_report, parent, false);
    // When attachToParent is true, a null parent fails at addView, so callers asking for
    // attachment must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBugReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // On a failed lookup, control leaves this block with id still naming the missing view, and the
    // constructor is skipped.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ppvNumber;
      // The generic lookup is cast to PhonePickerView at this assignment, so a view of another
      // class under this ID throws ClassCastException.
      PhonePickerView ppvNumber = ViewBindings.findChildViewById(rootView, id);
      if (ppvNumber == null) {
        break missingId;
      }

      id = R.id.tilMessage;
      TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root must be a RelativeLayout or the cast
      // throws.
      return new FragmentBugReportBinding((RelativeLayout) rootView, btnSend, etMessage, etName,
          ppvNumber, tilMessage, toolbar);
    }
    // Example: if btnSend is found but etMessage is not, the thrown message ends with the
    // etMessage resource name in the form package:id/etMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
