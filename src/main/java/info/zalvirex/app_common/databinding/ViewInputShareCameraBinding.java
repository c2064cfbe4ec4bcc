/*
 * Inflates or binds the view_input_share_camera layout: a LinearLayout holding a Button, a
 * TextInputEditText, a PhonePickerView and a TextInputLayout. Both inflate overloads funnel into
 * bind, which resolves the four children once and keeps them in final fields. The caller reads and
 * wires them from there, and bind throws rather than return a binding with a missing child.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.PhonePickerView;

public final class ViewInputShareCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShareBy;

  @NonNull
  public final TextInputEditText etContactName;

  @NonNull
  public final PhonePickerView ppvNumber;

  @NonNull
  public final TextInputLayout tilLogin;

  private ViewInputShareCameraBinding(@NonNull LinearLayout rootView, @NonNull Button btnShareBy,
      @NonNull TextInputEditText etContactName, @NonNull PhonePickerView ppvNumber,
      @NonNull TextInputLayout tilLogin) {
    this.rootView = rootView;
    this.btnShareBy = btnShareBy;
    this.etContactName = etContactName;
    this.ppvNumber = ppvNumber;
    this.tilLogin = tilLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputShareCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputShareCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root, not the parent. Attaching is done
    // afterwards with addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_input_share_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputShareCameraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnShareBy, etContactName, ppvNumber, tilLogin, and the first one
    // that returns null ends the search. For example, if only ppvNumber and tilLogin are missing,
    // the two earlier finds succeed, the break happens at ppvNumber, and id names that view.
    missingId: {
      id = R.id.btnShareBy;
      Button btnShareBy = ViewBindings.findChildViewById(rootView, id);
      if (btnShareBy == null) {
        break missingId;
      }

      id = R.id.etContactName;
      TextInputEditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.ppvNumber;
      // findChildViewById is generic, so the result is typed as PhonePickerView here. A view with
      // this id that is not a PhonePickerView fails with ClassCastException.
      PhonePickerView ppvNumber = ViewBindings.findChildViewById(rootView, id);
      if (ppvNumber == null) {
        break missingId;
      }

      id = R.id.tilLogin;
      TextInputLayout tilLogin = ViewBindings.findChildViewById(rootView, id);
      if (tilLogin == null) {
        break missingId;
      }

      // This is reached only when all four children exist. The root cast throws ClassCastException
      // if the top view is not a LinearLayout.
      return new ViewInputShareCameraBinding((LinearLayout) rootView, btnShareBy, etContactName,
          ppvNumber, tilLogin);
    }
    // The exception message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
