/*
 * Gives typed access to four views of an inflated layout with a FrameLayout root: a Button, a
 * FrameLayout, a TextView and a CustomZXingScannerView from the soft.eac.barcodescanner package.
 * inflate produces the tree and passes it to bind. bind finds each child by id, in the order the
 * fields are declared, and builds the binding only if none is missing. Any missing child ends
 * binding with a NullPointerException carrying the resource name of its id, so every returned
 * object has all fields set.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

import soft.eac.barcodescanner.CustomZXingScannerView;

public final class FragmentAddCameraSerialNumberScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCodeEnterManually;

  @NonNull
  public final FrameLayout flLoader;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final CustomZXingScannerView zxScanView;

  private FragmentAddCameraSerialNumberScanBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCodeEnterManually, @NonNull FrameLayout flLoader,
      @NonNull TextView tvInfo, @NonNull CustomZXingScannerView zxScanView) {
    this.rootView = rootView;
    this.btnCodeEnterManually = btnCodeEnterManually;
    this.flLoader = flLoader;
    this.tvInfo = tvInfo;
    this.zxScanView = zxScanView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object that bind received, so views reached through it and through the
    // fields belong to one tree.
    return rootView;
  }

  @NonNull
  public static FragmentAddCameraSerialNumberScanBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCameraSerialNumberScanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the layout root for bind while still using parent for its
    // layout params. attachToParent set to true with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.fragment_add_camera_serial_number_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCameraSerialNumberScanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.btnCodeEnterManually;
      Button btnCodeEnterManually = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeEnterManually == null) {
        break missingId;
      }

      id = R.id.flLoader;
      FrameLayout flLoader = ViewBindings.findChildViewById(rootView, id);
      if (flLoader == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.zxScanView;
      // The scanner view's type is inferred from this assignment, so a view with this id of a
      // different class leads to ClassCastException instead of the missing-view error.
      CustomZXingScannerView zxScanView = ViewBindings.findChildViewById(rootView, id);
      if (zxScanView == null) {
        break missingId;
      }

      return new FragmentAddCameraSerialNumberScanBinding((FrameLayout) rootView,
          btnCodeEnterManually, flLoader, tvInfo, zxScanView);
    }
    // For example, a layout lacking only tvInfo ends here with id equal to R.id.tvInfo, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
