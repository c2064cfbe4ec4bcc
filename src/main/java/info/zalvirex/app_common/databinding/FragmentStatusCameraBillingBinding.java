/*
 * Binds the fragment_status_camera_billing layout to six typed child views under a RelativeLayout
 * root: two Buttons, two FrameLayouts, a MaterialToolbar and a TextView. Both inflate overloads
 * inflate the layout without attaching it, add it to the parent only when asked, and hand the root
 * to bind. bind looks up btnNextMonth, btnToday, flLoader, flLoaderRemainPay, toolbar and
 * tvRemainPay in that order. It constructs the binding only when all six exist, and otherwise
 * throws, naming the first one missing.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import info.zalvirex.app_common.R;

public final class FragmentStatusCameraBillingBinding implements ViewBinding {
  /**
   * The root that was bound. Its type is fixed by the RelativeLayout cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the five view fields after it are final and never null, because the private
   * constructor is reached only after every lookup in bind succeeds.
   */
  @NonNull
  public final Button btnNextMonth;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final FrameLayout flLoader;

  @NonNull
  public final FrameLayout flLoaderRemainPay;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvRemainPay;

  /**
   * Private, so bind is the only way to create an instance. The arguments are stored without
   * checks.
   */
  private FragmentStatusCameraBillingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNextMonth, @NonNull Button btnToday, @NonNull FrameLayout flLoader,
      @NonNull FrameLayout flLoaderRemainPay, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvRemainPay) {
    this.rootView = rootView;
    this.btnNextMonth = btnNextMonth;
    this.btnToday = btnToday;
    this.flLoader = flLoader;
    this.flLoaderRemainPay = flLoaderRemainPay;
    this.toolbar = toolbar;
    this.tvRemainPay = tvRemainPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusCameraBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static FragmentStatusCameraBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root itself instead of the parent. A non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_status_camera_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the optional addView, so a failed binding can leave the
    // root attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStatusCameraBillingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks with id still holding it. For example, if flLoader and tvRemainPay
    // are both absent, the break happens at flLoader and tvRemainPay is never looked up.
    missingId: {
      id = R.id.btnNextMonth;
      Button btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btnToday;
      Button btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.flLoader;
      FrameLayout flLoader = ViewBindings.findChildViewById(rootView, id);
      if (flLoader == null) {
        break missingId;
      }

      id = R.id.flLoaderRemainPay;
      FrameLayout flLoaderRemainPay = ViewBindings.findChildViewById(rootView, id);
      if (flLoaderRemainPay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRemainPay;
      TextView tvRemainPay = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainPay == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentStatusCameraBillingBinding((RelativeLayout) rootView, btnNextMonth,
          btnToday, flLoader, flLoaderRemainPay, toolbar, tvRemainPay);
    }
    // Reached only after a break. getResourceName turns the failing id into a name of the form
    // package:id/entry, or throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
