/*
 * Builds typed references to the views of the fragment_notify_settings layout: inflate creates the
 * tree from that resource and passes its root to bind, which finds six CheckSettingsView children
 * by id and hands them to the private constructor. Instances come only from bind and hold nothing
 * but final references into that one tree, rooted at a ScrollView.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.settings.common.CheckSettingsView;

public final class FragmentNotifySettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckSettingsView csvDetectMotion;

  @NonNull
  public final CheckSettingsView csvDetectPower;

  @NonNull
  public final CheckSettingsView csvNotifySchedule;

  @NonNull
  public final CheckSettingsView csvWayEmail;

  @NonNull
  public final CheckSettingsView csvWayPush;

  @NonNull
  public final CheckSettingsView csvWayTelegram;

  /**
   * All six child parameters share the CheckSettingsView type, so the compiler cannot catch two
   * swapped arguments; the order must match the call in bind or a field ends up holding the view
   * of another id.
   */
  private FragmentNotifySettingsBinding(@NonNull ScrollView rootView,
      @NonNull CheckSettingsView csvDetectMotion, @NonNull CheckSettingsView csvDetectPower,
      @NonNull CheckSettingsView csvNotifySchedule, @NonNull CheckSettingsView csvWayEmail,
      @NonNull CheckSettingsView csvWayPush, @NonNull CheckSettingsView csvWayTelegram) {
    this.rootView = rootView;
    this.csvDetectMotion = csvDetectMotion;
    this.csvDetectPower = csvDetectPower;
    this.csvNotifySchedule = csvNotifySchedule;
    this.csvWayEmail = csvWayEmail;
    this.csvWayPush = csvWayPush;
    this.csvWayTelegram = csvWayTelegram;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied and the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own ScrollView root rather
    // than the parent, which bind needs; the parent only supplies LayoutParams, and attaching is
    // done by addView.
    View root = inflater.inflate(R.layout.fragment_notify_settings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // id is reassigned before each lookup and read after the block, so a break leaves it on the
    // failing id: if csvDetectPower is absent, id is R.id.csvDetectPower and the remaining four
    // are never searched.
    missingId: {
      id = R.id.csvDetectMotion;
      CheckSettingsView csvDetectMotion = ViewBindings.findChildViewById(rootView, id);
      if (csvDetectMotion == null) {
        break missingId;
      }

      id = R.id.csvDetectPower;
      CheckSettingsView csvDetectPower = ViewBindings.findChildViewById(rootView, id);
      if (csvDetectPower == null) {
        break missingId;
      }

      id = R.id.csvNotifySchedule;
      CheckSettingsView csvNotifySchedule = ViewBindings.findChildViewById(rootView, id);
      if (csvNotifySchedule == null) {
        break missingId;
      }

      id = R.id.csvWayEmail;
      CheckSettingsView csvWayEmail = ViewBindings.findChildViewById(rootView, id);
      if (csvWayEmail == null) {
        break missingId;
      }

      id = R.id.csvWayPush;
      CheckSettingsView csvWayPush = ViewBindings.findChildViewById(rootView, id);
      if (csvWayPush == null) {
        break missingId;
      }

      id = R.id.csvWayTelegram;
      CheckSettingsView csvWayTelegram = ViewBindings.findChildViewById(rootView, id);
      if (csvWayTelegram == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ScrollView, even after every child was
      // found.
      return new FragmentNotifySettingsBinding((ScrollView) rootView, csvDetectMotion,
          csvDetectPower, csvNotifySchedule, csvWayEmail, csvWayPush, csvWayTelegram);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // package:id/csvDetectPower.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
