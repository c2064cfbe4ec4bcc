/*
 * Gives typed access to the four required views of the fragment_card layout, with a FrameLayout
 * root. inflate builds the tree and passes its root to bind. bind looks up each ID in turn and
 * constructs the binding only when all four views are present; otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ProgressBar pbDescription;

  @NonNull
  public final ProgressBar pbLoadingPay;

  @NonNull
  public final TextView tvDescription;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private FragmentCardBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull ProgressBar pbDescription, @NonNull ProgressBar pbLoadingPay,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.pbDescription = pbDescription;
    this.pbLoadingPay = pbLoadingPay;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and returned as itself; it is added to parent below only
    // when requested, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out here, with id still set to the missing view's ID.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.pbDescription;
      ProgressBar pbDescription = ViewBindings.findChildViewById(rootView, id);
      if (pbDescription == null) {
        break missingId;
      }

      // Checks run in a fixed order: if both pbLoadingPay and tvDescription are absent, only
      // pbLoadingPay is reported.
      id = R.id.pbLoadingPay;
      ProgressBar pbLoadingPay = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingPay == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups; a root of another type throws
      // ClassCastException here.
      return new FragmentCardBinding((FrameLayout) rootView, btnNext, pbDescription, pbLoadingPay,
          tvDescription);
    }
    // getResourceName turns the numeric ID into a "package:id/name" string for the message, such
    // as "<package>:id/btnNext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
