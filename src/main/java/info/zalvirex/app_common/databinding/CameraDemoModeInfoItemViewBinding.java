/*
 * Gives typed access to the four buttons, two guidelines and two text views of the
 * camera_demo_mode_info_item_view layout. inflate inflates the layout without attaching, adds the
 * root to the parent only on request, then calls bind. bind looks up the eight children by id in a
 * fixed order, throws naming the first one not found, and otherwise passes them with the
 * ConstraintLayout root to the private constructor.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class CameraDemoModeInfoItemViewBinding implements ViewBinding {
  /**
   * The root cast to ConstraintLayout by bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyCamera;

  @NonNull
  public final Button btnConnectCamera;

  @NonNull
  public final Button btnDemoModeLogout;

  @NonNull
  public final Button btnOpenSite;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * tvDescription and tvTitle are required like the buttons; a layout lacking either makes bind
   * throw before any instance exists.
   */
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private CameraDemoModeInfoItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuyCamera, @NonNull Button btnConnectCamera,
      @NonNull Button btnDemoModeLogout, @NonNull Button btnOpenSite,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuyCamera = btnBuyCamera;
    this.btnConnectCamera = btnConnectCamera;
    this.btnDemoModeLogout = btnDemoModeLogout;
    this.btnOpenSite = btnOpenSite;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraDemoModeInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is nullable only while attachToParent is false; with attachToParent true and a null
   * parent, addView throws NullPointerException.
   */
  @NonNull
  public static CameraDemoModeInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params sized for that parent while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.camera_demo_mode_info_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraDemoModeInfoItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below as soon as a required view is missing.
    int id;
    // id stays in scope past the block so the error can report which lookup broke out of it.
    missingId: {
      // Eight lookups follow in a fixed order, and that order decides which view is named when
      // several are missing.
      id = R.id.btnBuyCamera;
      Button btnBuyCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCamera == null) {
        break missingId;
      }

      id = R.id.btnConnectCamera;
      Button btnConnectCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectCamera == null) {
        break missingId;
      }

      id = R.id.btnDemoModeLogout;
      Button btnDemoModeLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnDemoModeLogout == null) {
        break missingId;
      }

      id = R.id.btnOpenSite;
      Button btnOpenSite = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSite == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException if the root of the passed tree is not a ConstraintLayout.
      return new CameraDemoModeInfoItemViewBinding((ConstraintLayout) rootView, btnBuyCamera,
          btnConnectCamera, btnDemoModeLogout, btnOpenSite, guideline, guideline2, tvDescription,
          tvTitle);
    }
    // If, say, every view before tvTitle was found and tvTitle was not, id is R.id.tvTitle here,
    // so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
