/*
 * Inflates or binds a layout with a FrameLayout root and a single required TextView, exposed as
 * tvNodDataFoundMessage. The inflate overloads inflate the layout, attach it only on request, and
 * then pass the root to bind, which throws if that TextView cannot be found.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ViewSimpleEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNodDataFoundMessage;

  private ViewSimpleEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvNodDataFoundMessage) {
    this.rootView = rootView;
    this.tvNodDataFoundMessage = tvNodDataFoundMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; addView does so when attachToParent is true, and parent must be
   * non-null in that case.
   */
  @NonNull
  public static ViewSimpleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_simple_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleEmptyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // With only one required child, the break can only come from tvNodDataFoundMessage, so id at
    // the throw is always R.id.tvNodDataFoundMessage.
    missingId: {
      id = R.id.tvNodDataFoundMessage;
      TextView tvNodDataFoundMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNodDataFoundMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type raises
      // ClassCastException.
      return new ViewSimpleEmptyBinding((FrameLayout) rootView, tvNodDataFoundMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
