/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes five of its child views, a
 * Button, two ImageViews and two TextViews, as final fields. Either inflate overload creates the
 * view tree and hands its root to bind. Callers can also call bind on a tree they inflated
 * themselves. bind looks up every child by id and calls the private constructor only when all of
 * them are found. A missing child stops binding with a NullPointerException, so a returned binding
 * never holds a null field, and nothing changes after construction.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class FragmentAddCameraConnectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivConnectStatus;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  public final TextView tvConnectDescription;

  @NonNull
  public final TextView tvConnectStatus;

  private FragmentAddCameraConnectBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnNext, @NonNull ImageView ivConnectStatus, @NonNull ImageView ivLoader,
      @NonNull TextView tvConnectDescription, @NonNull TextView tvConnectStatus) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivConnectStatus = ivConnectStatus;
    this.ivLoader = ivLoader;
    this.tvConnectDescription = tvConnectDescription;
    this.tvConnectStatus = tvConnectStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, so attaching it anywhere attaches the very
    // tree the fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentAddCameraConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root have no container to resolve
    // against, and the returned root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCameraConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root rather than the parent, which
    // bind needs. The parent is still passed so that the root gets layout params suited to it.
    // When attachToParent is true, parent must be non-null, since the addView below is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_add_camera_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCameraConnectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivConnectStatus;
      ImageView ivConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStatus == null) {
        break missingId;
      }

      id = R.id.ivLoader;
      ImageView ivLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader == null) {
        break missingId;
      }

      id = R.id.tvConnectDescription;
      TextView tvConnectDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDescription == null) {
        break missingId;
      }

      id = R.id.tvConnectStatus;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class fails here
      // with ClassCastException even when every child is present.
      return new FragmentAddCameraConnectBinding((FrameLayout) rootView, btnNext, ivConnectStatus,
          ivLoader, tvConnectDescription, tvConnectStatus);
    }
    // For example, if ivLoader and tvConnectStatus are both absent, the search stops at ivLoader,
    // so id still holds R.id.ivLoader and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
