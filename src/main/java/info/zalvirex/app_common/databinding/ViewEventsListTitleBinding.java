/*
 * Inflates or binds the view_events_list_title layout, a FrameLayout that holds a single Material
 * Chip. inflate goes through bind, which locates the chip by id and keeps it in chipHeader, so the
 * caller gets both the root and the chip from one call.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import info.zalvirex.app_common.R;

public final class ViewEventsListTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Chip chipHeader;

  private ViewEventsListTitleBinding(@NonNull FrameLayout rootView, @NonNull Chip chipHeader) {
    this.rootView = rootView;
    this.chipHeader = chipHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventsListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventsListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the FrameLayout root itself rather than the
    // parent. addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_events_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventsListTitleBinding bind(@NonNull View rootView) {
    int id;
    // With only one child to find, the labeled block either returns a binding or falls through to
    // the exception that names chipHeader.
    missingId: {
      id = R.id.chipHeader;
      Chip chipHeader = ViewBindings.findChildViewById(rootView, id);
      if (chipHeader == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ViewEventsListTitleBinding((FrameLayout) rootView, chipHeader);
    }
    // The message carries the resource name of the id, not its number, which makes a missing chip
    // easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
