/*
 * Inflates or binds the view_input_email layout, whose root is a Material TextInputLayout
 * containing one TextInputEditText. inflate goes through bind, which finds the inner edit field by
 * id. getRoot returns the outer layout, and etParam gives the field inside it.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;

public final class ViewInputEmailBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText etParam;

  private ViewInputEmailBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText etParam) {
    this.rootView = rootView;
    this.etParam = etParam;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the TextInputLayout root rather than the parent.
    // The optional addView afterwards attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_input_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputEmailBinding bind(@NonNull View rootView) {
    int id;
    // Only etParam is looked up. If it is missing, id still holds R.id.etParam when the block is
    // left, so the message names it.
    missingId: {
      id = R.id.etParam;
      TextInputEditText etParam = ViewBindings.findChildViewById(rootView, id);
      if (etParam == null) {
        break missingId;
      }

      // The root must itself be a TextInputLayout, and any other type throws ClassCastException.
      return new ViewInputEmailBinding((TextInputLayout) rootView, etParam);
    }
    // getResourceName converts the id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
