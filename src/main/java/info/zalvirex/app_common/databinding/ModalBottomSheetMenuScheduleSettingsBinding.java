/*
 * Binds the schedule-settings bottom sheet: a CoordinatorLayout root holding two Buttons, seven
 * Chips, a LinearLayout, two TextInputLayouts and a title TextView. The inflate overloads build
 * the view and defer to bind, which resolves all thirteen children by id and returns a binding
 * exposing each as a public final field. A binding is returned only when every lookup succeeds;
 * otherwise bind throws naming the first id it missed. Callers can therefore use every field
 * without null checks.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;

public final class ModalBottomSheetMenuScheduleSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final Chip chipFriday;

  @NonNull
  public final Chip chipMonday;

  @NonNull
  public final Chip chipSaturday;

  @NonNull
  public final Chip chipSunday;

  @NonNull
  public final Chip chipThursday;

  @NonNull
  public final Chip chipTuesday;

  @NonNull
  public final Chip chipWednesday;

  @NonNull
  public final LinearLayout llDaysContainer;

  @NonNull
  public final TextInputLayout tilIntervalFrom;

  @NonNull
  public final TextInputLayout tilIntervalTo;

  @NonNull
  public final TextView tvScheduleTitle;

  /**
   * Seven parameters are Chips filled by position from bind's call. A reordered argument still
   * compiles but binds chipMonday, for example, to the view found for chipFriday, so keep this
   * list and bind's call in the same order.
   */
  private ModalBottomSheetMenuScheduleSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSave, @NonNull Button btnSecondary, @NonNull Chip chipFriday,
      @NonNull Chip chipMonday, @NonNull Chip chipSaturday, @NonNull Chip chipSunday,
      @NonNull Chip chipThursday, @NonNull Chip chipTuesday, @NonNull Chip chipWednesday,
      @NonNull LinearLayout llDaysContainer, @NonNull TextInputLayout tilIntervalFrom,
      @NonNull TextInputLayout tilIntervalTo, @NonNull TextView tvScheduleTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSecondary = btnSecondary;
    this.chipFriday = chipFriday;
    this.chipMonday = chipMonday;
    this.chipSaturday = chipSaturday;
    this.chipSunday = chipSunday;
    this.chipThursday = chipThursday;
    this.chipTuesday = chipTuesday;
    this.chipWednesday = chipWednesday;
    this.llDaysContainer = llDaysContainer;
    this.tilIntervalFrom = tilIntervalFrom;
    this.tilIntervalTo = tilIntervalTo;
    this.tvScheduleTitle = tvScheduleTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetMenuScheduleSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetMenuScheduleSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the sheet root rather than parent, which bind
    // needs. parent, if given, supplies layout params and must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_menu_schedule_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetMenuScheduleSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // Chips are looked up alphabetically, starting with Friday, not in weekday order. If
      // chipMonday and chipSunday are both missing, the message names chipMonday because it is
      // checked earlier.
      id = R.id.chipFriday;
      Chip chipFriday = ViewBindings.findChildViewById(rootView, id);
      if (chipFriday == null) {
        break missingId;
      }

      id = R.id.chipMonday;
      Chip chipMonday = ViewBindings.findChildViewById(rootView, id);
      if (chipMonday == null) {
        break missingId;
      }

      id = R.id.chipSaturday;
      Chip chipSaturday = ViewBindings.findChildViewById(rootView, id);
      if (chipSaturday == null) {
        break missingId;
      }

      id = R.id.chipSunday;
      Chip chipSunday = ViewBindings.findChildViewById(rootView, id);
      if (chipSunday == null) {
        break missingId;
      }

      id = R.id.chipThursday;
      Chip chipThursday = ViewBindings.findChildViewById(rootView, id);
      if (chipThursday == null) {
        break missingId;
      }

      id = R.id.chipTuesday;
      Chip chipTuesday = ViewBindings.findChildViewById(rootView, id);
      if (chipTuesday == null) {
        break missingId;
      }

      id = R.id.chipWednesday;
      Chip chipWednesday = ViewBindings.findChildViewById(rootView, id);
      if (chipWednesday == null) {
        break missingId;
      }

      // findChildViewById searches every descendant under the root, so the chips are found
      // wherever they sit in the tree, and each is bound independently of this container.
      id = R.id.llDaysContainer;
      LinearLayout llDaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDaysContainer == null) {
        break missingId;
      }

      id = R.id.tilIntervalFrom;
      // This lookup finds a TextInputLayout, not the text field it wraps. A view with this id of
      // another type throws ClassCastException at this assignment.
      TextInputLayout tilIntervalFrom = ViewBindings.findChildViewById(rootView, id);
      if (tilIntervalFrom == null) {
        break missingId;
      }

      id = R.id.tilIntervalTo;
      TextInputLayout tilIntervalTo = ViewBindings.findChildViewById(rootView, id);
      if (tilIntervalTo == null) {
        break missingId;
      }

      id = R.id.tvScheduleTitle;
      TextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups, so any missing id is reported before a
      // root that is not a CoordinatorLayout, which throws ClassCastException.
      return new ModalBottomSheetMenuScheduleSettingsBinding((CoordinatorLayout) rootView, btnSave,
          btnSecondary, chipFriday, chipMonday, chipSaturday, chipSunday, chipThursday, chipTuesday,
          chipWednesday, llDaysContainer, tilIntervalFrom, tilIntervalTo, tvScheduleTitle);
    }
    // getResourceName turns the failed id into that view's resource name for the message, for
    // instance tilIntervalTo when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
