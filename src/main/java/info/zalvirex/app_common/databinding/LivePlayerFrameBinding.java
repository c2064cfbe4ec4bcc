/*
 * Binds the live player frame layout, whose FrameLayout root holds a ProgressBar, a
 * CameraPlayerPreview, a LiveControlPanel, an inner FrameLayout and a TextureView. The inflate
 * overloads create the view and call bind. bind looks up all five children by id and returns a
 * binding with each as a public final field, or throws naming the first one absent. Callers reach
 * the views only through the returned binding, and the root through getRoot.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.main.cameras.players.CameraPlayerPreview;
import info.zalvirex.app_common.presentation.main.cameras.players.live.LiveControlPanel;

public final class LivePlayerFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar bufferBar;

  @NonNull
  public final CameraPlayerPreview cameraPlayerPreview;

  @NonNull
  public final LiveControlPanel cpLive;

  @NonNull
  public final FrameLayout flVideoContainerPortrait;

  @NonNull
  public final TextureView txvSurface;

  private LivePlayerFrameBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar bufferBar,
      @NonNull CameraPlayerPreview cameraPlayerPreview, @NonNull LiveControlPanel cpLive,
      @NonNull FrameLayout flVideoContainerPortrait, @NonNull TextureView txvSurface) {
    this.rootView = rootView;
    this.bufferBar = bufferBar;
    this.cameraPlayerPreview = cameraPlayerPreview;
    this.cpLive = cpLive;
    this.flVideoContainerPortrait = flVideoContainerPortrait;
    this.txvSurface = txvSurface;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the frame root for bind. parent, if given, only
    // lends layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_player_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerFrameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.bufferBar;
      ProgressBar bufferBar = ViewBindings.findChildViewById(rootView, id);
      if (bufferBar == null) {
        break missingId;
      }

      id = R.id.cameraPlayerPreview;
      // findChildViewById returns whatever view carries this id under the root. If that view is
      // not a CameraPlayerPreview, the assignment throws ClassCastException instead of breaking to
      // the missing-id path.
      CameraPlayerPreview cameraPlayerPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPlayerPreview == null) {
        break missingId;
      }

      id = R.id.cpLive;
      LiveControlPanel cpLive = ViewBindings.findChildViewById(rootView, id);
      if (cpLive == null) {
        break missingId;
      }

      id = R.id.flVideoContainerPortrait;
      FrameLayout flVideoContainerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainerPortrait == null) {
        break missingId;
      }

      id = R.id.txvSurface;
      TextureView txvSurface = ViewBindings.findChildViewById(rootView, id);
      if (txvSurface == null) {
        break missingId;
      }

      return new LivePlayerFrameBinding((FrameLayout) rootView, bufferBar, cameraPlayerPreview,
          cpLive, flVideoContainerPortrait, txvSurface);
    }
    // Only reached by break. getResourceName turns the numeric id into its resource name for the
    // message, so a missing cpLive is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
