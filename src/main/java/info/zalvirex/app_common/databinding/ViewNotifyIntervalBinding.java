/*
 * Binds the view_notify_interval layout: a LinearLayout root with a nested LinearLayout container
 * and a MaterialSwitch. Both children are located by ID in bind, which every inflate path ends in.
 * They are then held in final public fields for the binding's lifetime.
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

import info.zalvirex.app_common.R;

public final class ViewNotifyIntervalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MaterialSwitch swChecked;

  private ViewNotifyIntervalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull MaterialSwitch swChecked) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.swChecked = swChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotifyIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotifyIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view twice. The add happens below, and only then is a null parent an error.
    View root = inflater.inflate(R.layout.view_notify_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotifyIntervalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.swChecked;
      MaterialSwitch swChecked = ViewBindings.findChildViewById(rootView, id);
      if (swChecked == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Binding a root of
      // another type throws ClassCastException even though both children were found.
      return new ViewNotifyIntervalBinding((LinearLayout) rootView, llContainer, swChecked);
    }
    // id still holds the ID whose lookup returned null, e.g. R.id.swChecked when llContainer was
    // found but the switch was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
