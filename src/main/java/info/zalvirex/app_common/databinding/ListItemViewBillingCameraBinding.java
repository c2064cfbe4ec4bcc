/*
 * Binds the list_item_view_billing_camera layout to public typed fields: a FrameLayout root
 * holding a card view, a linear layout and five text views. The inflate overloads produce the view
 * tree and hand it to bind. bind resolves the seven children one after another and constructs the
 * binding only after all of them are found. A missing child aborts with a NullPointerException
 * carrying that child's resource name, so code holding an instance can use every field without
 * null checks.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ListItemViewBillingCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvCanvas;

  @NonNull
  public final LinearLayout llExpired;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvExpiredCam;

  @NonNull
  public final TextView tvExpiredIn;

  @NonNull
  public final TextView tvTariffCost;

  @NonNull
  public final TextView tvTariffName;

  private ListItemViewBillingCameraBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvCanvas, @NonNull LinearLayout llExpired,
      @NonNull TextView tvCameraName, @NonNull TextView tvExpiredCam,
      @NonNull TextView tvExpiredIn, @NonNull TextView tvTariffCost,
      @NonNull TextView tvTariffName) {
    this.rootView = rootView;
    this.cvCanvas = cvCanvas;
    this.llExpired = llExpired;
    this.tvCameraName = tvCameraName;
    this.tvExpiredCam = tvExpiredCam;
    this.tvExpiredIn = tvExpiredIn;
    this.tvTariffCost = tvTariffCost;
    this.tvTariffName = tvTariffName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewBillingCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached instance; the root gets no layout params from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewBillingCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.list_item_view_billing_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewBillingCameraBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order, cvCanvas through tvTariffName. id is reassigned
    // before each lookup, so a break leaves it holding the first one not found; for instance,
    // R.id.tvExpiredIn when only that view is absent.
    missingId: {
      id = R.id.cvCanvas;
      CardView cvCanvas = ViewBindings.findChildViewById(rootView, id);
      if (cvCanvas == null) {
        break missingId;
      }

      id = R.id.llExpired;
      LinearLayout llExpired = ViewBindings.findChildViewById(rootView, id);
      if (llExpired == null) {
        break missingId;
      }

      id = R.id.tvCameraName;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tvExpiredCam;
      TextView tvExpiredCam = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredCam == null) {
        break missingId;
      }

      id = R.id.tvExpiredIn;
      TextView tvExpiredIn = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredIn == null) {
        break missingId;
      }

      id = R.id.tvTariffCost;
      TextView tvTariffCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffCost == null) {
        break missingId;
      }

      id = R.id.tvTariffName;
      TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      return new ListItemViewBillingCameraBinding((FrameLayout) rootView, cvCanvas, llExpired,
          tvCameraName, tvExpiredCam, tvExpiredIn, tvTariffCost, tvTariffName);
    }
    // getResourceName resolves the numeric id to its package, type and entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
