/*
 * Binds the activity_cam_archive layout, exposing its archive player frame and transparent toolbar
 * as typed fields next to the RelativeLayout root. The inflate overloads create the tree and pass
 * it to bind. bind resolves both children in order and throws as soon as one is missing, so a
 * returned binding always has every field set.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchivePlayerFrame;

public final class ActivityCamArchiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArchivePlayerFrame playerView;

  @NonNull
  public final MaterialToolbar transparentToolbar;

  private ActivityCamArchiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ArchivePlayerFrame playerView, @NonNull MaterialToolbar transparentToolbar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.transparentToolbar = transparentToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout parameters. Adding the view to it is the next
    // step, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_cam_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamArchiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the id of the view that
      // was not found. For example, a layout that has playerView but lacks transparentToolbar
      // reports transparentToolbar.
      id = R.id.playerView;
      ArchivePlayerFrame playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.transparentToolbar;
      MaterialToolbar transparentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (transparentToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityCamArchiveBinding((RelativeLayout) rootView, playerView,
          transparentToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
