/*
 * Typed view references for fragment_installation_location, rooted in a FrameLayout: two
 * autocomplete fields, their input layouts, the pickup-point row, the next button and the loader.
 * bind checks seven ids in declaration order and stops at the first missing one, throwing with its
 * resource name. inflate creates the tree and passes it to bind.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;

/**
 * Binds fragment_installation_location. actvLocation and actvPickupPoint are the edit texts of
 * tilLocation and tilPickupPoint.
 */
public final class FragmentInstallationLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvLocation;

  @NonNull
  public final AutoCompleteTextView actvPickupPoint;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clLoader;

  @NonNull
  public final LinearLayout llPickupPoint;

  @NonNull
  public final TextInputLayout tilLocation;

  @NonNull
  public final TextInputLayout tilPickupPoint;

  private FragmentInstallationLocationBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView actvLocation, @NonNull AutoCompleteTextView actvPickupPoint,
      @NonNull Button btnNext, @NonNull ConstraintLayout clLoader,
      @NonNull LinearLayout llPickupPoint, @NonNull TextInputLayout tilLocation,
      @NonNull TextInputLayout tilPickupPoint) {
    // Only bind calls this, after every lookup returned non-null, so no field is ever null.
    this.rootView = rootView;
    this.actvLocation = actvLocation;
    this.actvPickupPoint = actvPickupPoint;
    this.btnNext = btnNext;
    this.clLoader = clLoader;
    this.llPickupPoint = llPickupPoint;
    this.tilLocation = tilLocation;
    this.tilPickupPoint = tilPickupPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is not looked up by id; it is the view bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentInstallationLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_* attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent still supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.fragment_installation_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.actvLocation;
      // Each of the root's children is searched with its descendants in turn, so a deeply nested
      // view is still found and the first match in child order wins.
      AutoCompleteTextView actvLocation = ViewBindings.findChildViewById(rootView, id);
      if (actvLocation == null) {
        break missingId;
      }

      id = R.id.actvPickupPoint;
      AutoCompleteTextView actvPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (actvPickupPoint == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clLoader;
      ConstraintLayout clLoader = ViewBindings.findChildViewById(rootView, id);
      if (clLoader == null) {
        break missingId;
      }

      id = R.id.llPickupPoint;
      LinearLayout llPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPickupPoint == null) {
        break missingId;
      }

      id = R.id.tilLocation;
      // tilLocation is checked after actvLocation, so a layout missing both reports actvLocation.
      TextInputLayout tilLocation = ViewBindings.findChildViewById(rootView, id);
      if (tilLocation == null) {
        break missingId;
      }

      id = R.id.tilPickupPoint;
      TextInputLayout tilPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (tilPickupPoint == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout root; any other type throws ClassCastException before a
      // binding exists.
      return new FragmentInstallationLocationBinding((FrameLayout) rootView, actvLocation,
          actvPickupPoint, btnNext, clLoader, llPickupPoint, tilLocation, tilPickupPoint);
    }
    // Only reached through break missingId, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
