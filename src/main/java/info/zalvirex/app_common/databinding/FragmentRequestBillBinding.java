/*
 * Binds the fragment_request_bill layout to four typed child views under a RelativeLayout root.
 * Both inflate overloads end in bind, which looks up btnNext, pbLoading, requisitesView and
 * toolbar in that order. bind builds the object through the private constructor only if all four
 * are present; otherwise it throws, naming the first one missing. The fields are final and set
 * once, so the binding never queries the tree again.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.main.payment.bill.RequisitesView;

public final class FragmentRequestBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Typed as the app's RequisitesView, so the view with this id in the layout must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RequisitesView requisitesView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentRequestBillBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull ProgressBar pbLoading, @NonNull RequisitesView requisitesView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.pbLoading = pbLoading;
    this.requisitesView = requisitesView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true, addView is
   * called on parent directly.
   */
  @NonNull
  public static FragmentRequestBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the inflated root itself, which bind
    // needs. Attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_request_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestBillBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks with id set to that view's id. For example, with pbLoading missing,
    // the message names pbLoading even if toolbar is also missing.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.requisitesView;
      RequisitesView requisitesView = ViewBindings.findChildViewById(rootView, id);
      if (requisitesView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRequestBillBinding((RelativeLayout) rootView, btnNext, pbLoading,
          requisitesView, toolbar);
    }
    // If getResourceName cannot resolve the id, it throws Resources.NotFoundException, and that
    // exception escapes instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
