/*
 * Binds the view_requisites layout, a LinearLayout root holding five TextInputLayout fields. bind
 * resolves them in the order tilAccountNumber, tilBIK, tilFullName, tilINN, tilMail and constructs
 * the binding only once all five are found. Both inflate overloads inflate the layout and delegate
 * to bind. The fields are typed as the TextInputLayout wrappers, not the edit texts inside them.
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

import info.zalvirex.app_common.R;

public final class ViewRequisitesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tilAccountNumber;

  @NonNull
  public final TextInputLayout tilBIK;

  @NonNull
  public final TextInputLayout tilFullName;

  @NonNull
  public final TextInputLayout tilINN;

  @NonNull
  public final TextInputLayout tilMail;

  /**
   * Private, so instances come only from bind, with all five wrappers already checked for null.
   */
  private ViewRequisitesBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tilAccountNumber, @NonNull TextInputLayout tilBIK,
      @NonNull TextInputLayout tilFullName, @NonNull TextInputLayout tilINN,
      @NonNull TextInputLayout tilMail) {
    this.rootView = rootView;
    this.tilAccountNumber = tilAccountNumber;
    this.tilBIK = tilBIK;
    this.tilFullName = tilFullName;
    this.tilINN = tilINN;
    this.tilMail = tilMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRequisitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRequisitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. The addView below does any
    // attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_requisites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRequisitesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Each step reassigns id before the lookup, so when a break leaves the block, id is exactly
    // the ID that was not found.
    missingId: {
      id = R.id.tilAccountNumber;
      TextInputLayout tilAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountNumber == null) {
        break missingId;
      }

      id = R.id.tilBIK;
      TextInputLayout tilBIK = ViewBindings.findChildViewById(rootView, id);
      if (tilBIK == null) {
        break missingId;
      }

      id = R.id.tilFullName;
      TextInputLayout tilFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilFullName == null) {
        break missingId;
      }

      id = R.id.tilINN;
      TextInputLayout tilINN = ViewBindings.findChildViewById(rootView, id);
      if (tilINN == null) {
        break missingId;
      }

      id = R.id.tilMail;
      TextInputLayout tilMail = ViewBindings.findChildViewById(rootView, id);
      if (tilMail == null) {
        break missingId;
      }

      // Reached only with all five found. A root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new ViewRequisitesBinding((LinearLayout) rootView, tilAccountNumber, tilBIK,
          tilFullName, tilINN, tilMail);
    }
    // Example: a layout missing tilINN and tilMail fails at the fourth lookup, and the message
    // names id/tilINN only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
