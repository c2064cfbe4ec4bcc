/*
 * Wraps the inflated view_live_fix layout, a LinearLayout root holding two buttons and a text
 * view, and hands out typed references to them. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * resolves each child once and stores it in a final field, so later access needs no lookups.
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

public final class ViewLiveFixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnReconnect;

  @NonNull
  public final TextView tvAdviceDescription;

  private ViewLiveFixBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnReconnect, @NonNull TextView tvAdviceDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReconnect = btnReconnect;
    this.tvAdviceDescription = tvAdviceDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // always done separately below, so with attachToParent true the parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_live_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveFixBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnReconnect;
      Button btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.tvAdviceDescription;
      TextView tvAdviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceDescription == null) {
        break missingId;
      }

      return new ViewLiveFixBinding((LinearLayout) rootView, btnClose, btnReconnect,
          tvAdviceDescription);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, if
    // btnClose is found but btnReconnect is absent, the message ends with the resource name in
    // package:id/btnReconnect form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
