/*
 * Gives typed, direct access to the views of the fragment_cam_settings layout, so callers need no
 * repeated ID lookups. An instance comes only from a static factory: inflate builds the view tree
 * from the layout and hands its root to bind. bind looks up each of the 21 required child IDs in a
 * fixed order and then calls the private constructor. Every public field is final and set once,
 * and bind throws before construction if any lookup fails, so a returned binding never holds a
 * null view. The root must be a ConstraintLayout because bind casts it to that type.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.settings.common.CheckSettingsView;

public final class FragmentCamSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are read directly by callers; because they are final, a binding always
   * points at the views found when it was bound.
   */
  @NonNull
  public final AutoCompleteTextView actvLocation;

  @NonNull
  public final AutoCompleteTextView actvPickupPoint;

  @NonNull
  public final Button btnDeleteCamera;

  @NonNull
  public final Button btnRebootCamera;

  @NonNull
  public final CheckSettingsView csvAcceptAccess;

  @NonNull
  public final CheckSettingsView csvNotify;

  @NonNull
  public final CheckSettingsView csvTimezone;

  @NonNull
  public final CheckSettingsView csvWifiConfig;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llMainList;

  @NonNull
  public final LinearLayout llParameters;

  @NonNull
  public final LinearLayout llParametersGroups;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCamName;

  @NonNull
  public final TextInputLayout tilCamSerialNumber;

  @NonNull
  public final TextInputLayout tilLocation;

  @NonNull
  public final TextInputLayout tilPickupPoint;

  @NonNull
  public final TextView tvCanRenameOnly;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNoAccess;

  @NonNull
  public final TextView tvPickupPoint;

  /**
   * Private so that an instance exists only after bind has found every view; the arguments are
   * stored without checks because bind has already rejected nulls.
   */
  private FragmentCamSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvLocation, @NonNull AutoCompleteTextView actvPickupPoint,
      @NonNull Button btnDeleteCamera, @NonNull Button btnRebootCamera,
      @NonNull CheckSettingsView csvAcceptAccess, @NonNull CheckSettingsView csvNotify,
      @NonNull CheckSettingsView csvTimezone, @NonNull CheckSettingsView csvWifiConfig,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llMainList,
      @NonNull LinearLayout llParameters, @NonNull LinearLayout llParametersGroups,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilCamName,
      @NonNull TextInputLayout tilCamSerialNumber, @NonNull TextInputLayout tilLocation,
      @NonNull TextInputLayout tilPickupPoint, @NonNull TextView tvCanRenameOnly,
      @NonNull TextView tvLocation, @NonNull TextView tvNoAccess,
      @NonNull TextView tvPickupPoint) {
    this.rootView = rootView;
    this.actvLocation = actvLocation;
    this.actvPickupPoint = actvPickupPoint;
    this.btnDeleteCamera = btnDeleteCamera;
    this.btnRebootCamera = btnRebootCamera;
    this.csvAcceptAccess = csvAcceptAccess;
    this.csvNotify = csvNotify;
    this.csvTimezone = csvTimezone;
    this.csvWifiConfig = csvWifiConfig;
    this.llFooter = llFooter;
    this.llMainList = llMainList;
    this.llParameters = llParameters;
    this.llParametersGroups = llParametersGroups;
    this.tilAddress = tilAddress;
    this.tilCamName = tilCamName;
    this.tilCamSerialNumber = tilCamSerialNumber;
    this.tilLocation = tilLocation;
    this.tilPickupPoint = tilPickupPoint;
    this.tvCanRenameOnly = tvCanRenameOnly;
    this.tvLocation = tvLocation;
    this.tvNoAccess = tvNoAccess;
    this.tvPickupPoint = tvPickupPoint;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers needing layout-specific
   * methods on the root need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches. Because there is no parent, the root gets no
   * layout params built from its layout attributes.
   */
  @NonNull
  public static FragmentCamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the call returns the layout's own root
    // rather than the parent; the parent, when present, is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_cam_settings, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Binds an already-inflated tree; rootView must be a ConstraintLayout containing every ID listed
   * below.
   */
  @NonNull
  public static FragmentCamSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it. id is assigned
    // before each lookup, so after a break it holds exactly the ID that was not found.
    missingId: {
      id = R.id.actvLocation;
      // findChildViewById yields null when no view under rootView has this ID. A view with the ID
      // but a different class fails the implicit cast with ClassCastException instead of reaching
      // the null check.
      AutoCompleteTextView actvLocation = ViewBindings.findChildViewById(rootView, id);
      if (actvLocation == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first miss: if both actvPickupPoint and
      // tvNoAccess are absent, only actvPickupPoint is reported.
      id = R.id.actvPickupPoint;
      AutoCompleteTextView actvPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (actvPickupPoint == null) {
        break missingId;
      }

      id = R.id.btnDeleteCamera;
      Button btnDeleteCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCamera == null) {
        break missingId;
      }

      id = R.id.btnRebootCamera;
      Button btnRebootCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnRebootCamera == null) {
        break missingId;
      }

      id = R.id.csvAcceptAccess;
      CheckSettingsView csvAcceptAccess = ViewBindings.findChildViewById(rootView, id);
      if (csvAcceptAccess == null) {
        break missingId;
      }

      id = R.id.csvNotify;
      CheckSettingsView csvNotify = ViewBindings.findChildViewById(rootView, id);
      if (csvNotify == null) {
        break missingId;
      }

      id = R.id.csvTimezone;
      CheckSettingsView csvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (csvTimezone == null) {
        break missingId;
      }

      id = R.id.csvWifiConfig;
      CheckSettingsView csvWifiConfig = ViewBindings.findChildViewById(rootView, id);
      if (csvWifiConfig == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llMainList;
      LinearLayout llMainList = ViewBindings.findChildViewById(rootView, id);
      if (llMainList == null) {
        break missingId;
      }

      id = R.id.llParameters;
      LinearLayout llParameters = ViewBindings.findChildViewById(rootView, id);
      if (llParameters == null) {
        break missingId;
      }

      id = R.id.llParametersGroups;
      LinearLayout llParametersGroups = ViewBindings.findChildViewById(rootView, id);
      if (llParametersGroups == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilCamName;
      TextInputLayout tilCamName = ViewBindings.findChildViewById(rootView, id);
      if (tilCamName == null) {
        break missingId;
      }

      id = R.id.tilCamSerialNumber;
      TextInputLayout tilCamSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCamSerialNumber == null) {
        break missingId;
      }

      id = R.id.tilLocation;
      TextInputLayout tilLocation = ViewBindings.findChildViewById(rootView, id);
      if (tilLocation == null) {
        break missingId;
      }

      id = R.id.tilPickupPoint;
      TextInputLayout tilPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (tilPickupPoint == null) {
        break missingId;
      }

      id = R.id.tvCanRenameOnly;
      TextView tvCanRenameOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvCanRenameOnly == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNoAccess;
      TextView tvNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccess == null) {
        break missingId;
      }

      id = R.id.tvPickupPoint;
      TextView tvPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupPoint == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The root cast comes last, so a root of the
      // wrong type throws ClassCastException only after every child was found.
      return new FragmentCamSettingsBinding((ConstraintLayout) rootView, actvLocation,
          actvPickupPoint, btnDeleteCamera, btnRebootCamera, csvAcceptAccess, csvNotify, csvTimezone,
          csvWifiConfig, llFooter, llMainList, llParameters, llParametersGroups, tilAddress,
          tilCamName, tilCamSerialNumber, tilLocation, tilPickupPoint, tvCanRenameOnly, tvLocation,
          tvNoAccess, tvPickupPoint);
    }
    // getResourceName turns the numeric ID into a readable "package:type/name" string. For
    // example, a missing llFooter gives the message "Missing required view with ID:
    // <package>:id/llFooter".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces the layout mismatch at bind time, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
