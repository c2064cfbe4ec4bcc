/*
 * Binds the view_pt_empty layout, a LinearLayout root with a button and a text view, and keeps
 * them in final fields. bind checks btnTurnLocation first and then tvEmptyView, throwing with the
 * name of the first one it cannot find. The inflate overloads inflate the layout and pass the root
 * to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ViewPtEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTurnLocation;

  @NonNull
  public final TextView tvEmptyView;

  private ViewPtEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button btnTurnLocation,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.btnTurnLocation = btnTurnLocation;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPtEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPtEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater even when attachToParent is true. The explicit addView below
    // does that, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_pt_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPtEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btnTurnLocation;
      Button btnTurnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnLocation == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // Both children were found. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ViewPtEmptyBinding((LinearLayout) rootView, btnTurnLocation, tvEmptyView);
    }
    // getResourceName turns the numeric ID into a readable name such as package:id/tvEmptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
