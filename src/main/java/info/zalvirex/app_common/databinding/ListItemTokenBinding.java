/*
 * Holds typed references into the list_item_token layout: a text input layout and two text views
 * under a LinearLayout root. Callers get an instance from inflate, which builds the view tree, or
 * from bind on an existing tree. Either way, bind checks every child before building the object.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;

public final class ListItemTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tilToken;

  @NonNull
  public final TextView tvCreateNewToken;

  @NonNull
  public final TextView tvToken;

  private ListItemTokenBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tilToken, @NonNull TextView tvCreateNewToken,
      @NonNull TextView tvToken) {
    this.rootView = rootView;
    this.tilToken = tilToken;
    this.tvCreateNewToken = tvCreateNewToken;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than the inflater. That way the view this
    // call returns is the inflated layout root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.list_item_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTokenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for any missing child. Each check sets id first, so
    // after break missingId the code below turns that id into a resource name for the message.
    missingId: {
      id = R.id.tilToken;
      TextInputLayout tilToken = ViewBindings.findChildViewById(rootView, id);
      if (tilToken == null) {
        break missingId;
      }

      id = R.id.tvCreateNewToken;
      TextView tvCreateNewToken = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNewToken == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      return new ListItemTokenBinding((LinearLayout) rootView, tilToken, tvCreateNewToken, tvToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
