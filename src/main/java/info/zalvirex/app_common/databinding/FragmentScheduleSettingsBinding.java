/*
 * Binds the fragment_schedule_settings layout to an ExtendedFloatingActionButton, a LinearLayout
 * and a SimpleEmptyView under a RelativeLayout root. The inflate overloads inflate the layout,
 * attach it to a parent if asked, and pass the root to bind. bind looks up fabAddInterval,
 * llIntervals and sevIntervals in that order. It returns a new instance once all three are found;
 * otherwise it throws with the resource name of the first one missing.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.list.SimpleEmptyView;

public final class FragmentScheduleSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ExtendedFloatingActionButton, which does not extend FloatingActionButton, so a plain
   * FloatingActionButton with this id would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ExtendedFloatingActionButton fabAddInterval;

  @NonNull
  public final LinearLayout llIntervals;

  /**
   * The app's SimpleEmptyView. The layout's view with id sevIntervals must be that type or a
   * subclass.
   */
  @NonNull
  public final SimpleEmptyView sevIntervals;

  private FragmentScheduleSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton fabAddInterval, @NonNull LinearLayout llIntervals,
      @NonNull SimpleEmptyView sevIntervals) {
    this.rootView = rootView;
    this.fabAddInterval = fabAddInterval;
    this.llIntervals = llIntervals;
    this.sevIntervals = sevIntervals;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent. Attaching happens
    // separately below, and only on request.
    View root = inflater.inflate(R.layout.fragment_schedule_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out with id still set to it. For example, if llIntervals and
    // sevIntervals are both missing, llIntervals is reported.
    missingId: {
      id = R.id.fabAddInterval;
      ExtendedFloatingActionButton fabAddInterval = ViewBindings.findChildViewById(rootView, id);
      if (fabAddInterval == null) {
        break missingId;
      }

      id = R.id.llIntervals;
      LinearLayout llIntervals = ViewBindings.findChildViewById(rootView, id);
      if (llIntervals == null) {
        break missingId;
      }

      id = R.id.sevIntervals;
      SimpleEmptyView sevIntervals = ViewBindings.findChildViewById(rootView, id);
      if (sevIntervals == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views. The cast rejects a root that
      // is not a RelativeLayout.
      return new FragmentScheduleSettingsBinding((RelativeLayout) rootView, fabAddInterval,
          llIntervals, sevIntervals);
    }
    // getResourceName gives the readable name used in the message, and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
