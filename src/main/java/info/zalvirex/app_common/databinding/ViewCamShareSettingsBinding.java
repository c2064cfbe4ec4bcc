/*
 * Binds the share-settings layout, a LinearLayout root holding one text field and seven Material
 * switches, to typed fields so callers can reach those views without looking them up again.
 * Callers get an instance from either inflate overload, or from bind on a view that is already
 * inflated. Inflate always ends in bind, so both paths run the same checks. bind looks up each
 * child id in a fixed order and either returns a binding with every field set or throws, so no
 * field of a returned instance is null.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

import info.zalvirex.app_common.R;

/**
 * Instances only hold references: every field is final and is set once in the private constructor,
 * which only bind calls.
 */
public final class ViewCamShareSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etContactName;

  @NonNull
  public final MaterialSwitch smArchive;

  @NonNull
  public final MaterialSwitch smCameraName;

  @NonNull
  public final MaterialSwitch smGroupName;

  @NonNull
  public final MaterialSwitch smIsPush;

  @NonNull
  public final MaterialSwitch smIsTelegram;

  @NonNull
  public final MaterialSwitch smPtz;

  @NonNull
  public final MaterialSwitch smSound;

  private ViewCamShareSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etContactName, @NonNull MaterialSwitch smArchive,
      @NonNull MaterialSwitch smCameraName, @NonNull MaterialSwitch smGroupName,
      @NonNull MaterialSwitch smIsPush, @NonNull MaterialSwitch smIsTelegram,
      @NonNull MaterialSwitch smPtz, @NonNull MaterialSwitch smSound) {
    this.rootView = rootView;
    this.etContactName = etContactName;
    this.smArchive = smArchive;
    this.smCameraName = smCameraName;
    this.smGroupName = smGroupName;
    this.smIsPush = smIsPush;
    this.smIsTelegram = smIsTelegram;
    this.smPtz = smPtz;
    this.smSound = smSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received and cast, so it is the same view the layout was
    // inflated into.
    return rootView;
  }

  @NonNull
  public static ViewCamShareSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCamShareSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only supplies layout
    // params. The addView below does the attaching when attachToParent is true, and the binding
    // still wraps the inflated root.
    View root = inflater.inflate(R.layout.view_cam_share_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCamShareSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the id it was checking. Reaching the return means all eight lookups succeeded.
    missingId: {
      id = R.id.etContactName;
      TextInputEditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.smArchive;
      MaterialSwitch smArchive = ViewBindings.findChildViewById(rootView, id);
      if (smArchive == null) {
        break missingId;
      }

      id = R.id.smCameraName;
      MaterialSwitch smCameraName = ViewBindings.findChildViewById(rootView, id);
      if (smCameraName == null) {
        break missingId;
      }

      id = R.id.smGroupName;
      MaterialSwitch smGroupName = ViewBindings.findChildViewById(rootView, id);
      if (smGroupName == null) {
        break missingId;
      }

      id = R.id.smIsPush;
      MaterialSwitch smIsPush = ViewBindings.findChildViewById(rootView, id);
      if (smIsPush == null) {
        break missingId;
      }

      id = R.id.smIsTelegram;
      MaterialSwitch smIsTelegram = ViewBindings.findChildViewById(rootView, id);
      if (smIsTelegram == null) {
        break missingId;
      }

      id = R.id.smPtz;
      MaterialSwitch smPtz = ViewBindings.findChildViewById(rootView, id);
      if (smPtz == null) {
        break missingId;
      }

      id = R.id.smSound;
      MaterialSwitch smSound = ViewBindings.findChildViewById(rootView, id);
      if (smSound == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type makes
      // bind throw ClassCastException here.
      return new ViewCamShareSettingsBinding((LinearLayout) rootView, etContactName, smArchive,
          smCameraName, smGroupName, smIsPush, smIsTelegram, smPtz, smSound);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if only
    // smPtz is absent, the message ends with that switch's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
