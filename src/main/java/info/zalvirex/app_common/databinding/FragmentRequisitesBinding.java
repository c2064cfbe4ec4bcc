/*
 * Binds the fragment_requisites layout to three typed child views under a FrameLayout root. Either
 * inflate overload ends in bind, which checks btnNext, pbLoading and requisitesView in that order
 * and throws, naming the first one absent. Only when all three are found does it build the object.
 * It uses the same three ids as FragmentRequestBillBinding but has a FrameLayout root and no
 * toolbar.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.main.payment.bill.RequisitesView;

public final class FragmentRequisitesBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so the root of the inflated layout must be a FrameLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Like the other view fields, this is never null, because the constructor is private and bind
   * calls it only after every lookup succeeds.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RequisitesView requisitesView;

  private FragmentRequisitesBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull ProgressBar pbLoading, @NonNull RequisitesView requisitesView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.pbLoading = pbLoading;
    this.requisitesView = requisitesView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequisitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentRequisitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_requisites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentRequisitesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // A break leaves id on the failed lookup. With btnNext missing, for example, the later lookups
    // never run and btnNext is reported.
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

      return new FragmentRequisitesBinding((FrameLayout) rootView, btnNext, pbLoading,
          requisitesView);
    }
    // Reached only through a break, and resolves the failing id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
