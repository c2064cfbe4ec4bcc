/*
 * Inflates or binds the view_dialog_wifi_settings layout: a LinearLayout holding an
 * AutoCompleteTextView and two TextInputLayouts. Both inflate overloads go through bind, which
 * resolves the three children once and stores them in final fields. bind either returns a binding
 * with every field set or throws.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;

public final class ViewDialogWifiSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvSsid;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilSsid;

  private ViewDialogWifiSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actvSsid, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilSsid) {
    this.rootView = rootView;
    this.actvSsid = actvSsid;
    this.tilPassword = tilPassword;
    this.tilSsid = tilSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogWifiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogWifiSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root, and that root is what bind needs.
    // Attaching is done afterwards with addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_wifi_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogWifiSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order actvSsid, tilPassword, tilSsid, each overwriting id first. If, for
    // example, actvSsid and tilSsid are both absent, the break at the first check leaves id as
    // R.id.actvSsid, and only that child is named.
    missingId: {
      id = R.id.actvSsid;
      AutoCompleteTextView actvSsid = ViewBindings.findChildViewById(rootView, id);
      if (actvSsid == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilSsid;
      TextInputLayout tilSsid = ViewBindings.findChildViewById(rootView, id);
      if (tilSsid == null) {
        break missingId;
      }

      // Reached only when all three children were found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewDialogWifiSettingsBinding((LinearLayout) rootView, actvSsid, tilPassword,
          tilSsid);
    }
    // getResources().getResourceName gives the full resource name of the missing id. That name
    // goes into the NullPointerException message, so the caller never receives a binding with a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
