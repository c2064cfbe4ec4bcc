/*
 * Binds the view_phone_picker layout, a LinearLayout root holding a country code picker, a masked
 * edit text and a TextInputLayout. The three widgets are resolved once in bind, in the order
 * ccpPhoneCode, metPhone, tilPhone, and exposed as final fields. Both inflate overloads inflate
 * the layout and delegate to bind.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import info.zalvirex.app_common.R;

import soft.eac.customviews.MaskedEditText;

public final class ViewPhonePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccpPhoneCode;

  @NonNull
  public final MaskedEditText metPhone;

  @NonNull
  public final TextInputLayout tilPhone;

  private ViewPhonePickerBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccpPhoneCode, @NonNull MaskedEditText metPhone,
      @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.ccpPhoneCode = ccpPhoneCode;
    this.metPhone = metPhone;
    this.tilPhone = tilPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhonePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhonePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_phone_picker, parent, false);
    // The view is added to the parent here rather than by the inflater. A null parent with
    // attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhonePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ccpPhoneCode;
      CountryCodePicker ccpPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpPhoneCode == null) {
        break missingId;
      }

      id = R.id.metPhone;
      MaskedEditText metPhone = ViewBindings.findChildViewById(rootView, id);
      if (metPhone == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new ViewPhonePickerBinding((LinearLayout) rootView, ccpPhoneCode, metPhone, tilPhone);
    }
    // Because the lookups run in a fixed order, only the first absent view is named. For example,
    // a layout lacking both metPhone and tilPhone reports metPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
