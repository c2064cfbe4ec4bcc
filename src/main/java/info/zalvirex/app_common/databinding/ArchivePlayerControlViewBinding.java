/*
 * Binds archive_player_control_view, a set of archive playback controls: a calendar button, a
 * screenshot image, and four ViewSwitcherView toggles for full screen, mute, real size and rewind.
 * The inflate overloads build the tree and hand it to bind. bind resolves each control below the
 * root and throws with the missing view's resource name. The root LinearLayout is exposed twice,
 * through getRoot and as flArcPlayerControlView, because bind assigns the root itself to that
 * field instead of searching for it.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

import soft.eac.viewswitcher.ViewSwitcherView;

public final class ArchivePlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView. It is taken from the root directly, never looked up
   * among the children.
   */
  @NonNull
  public final LinearLayout flArcPlayerControlView;

  @NonNull
  public final ImageButton ibCalendar;

  @NonNull
  public final ImageView ivScreenShot;

  @NonNull
  public final ViewSwitcherView vsvFullScreen;

  @NonNull
  public final ViewSwitcherView vsvMute;

  @NonNull
  public final ViewSwitcherView vsvRealSize;

  @NonNull
  public final ViewSwitcherView vsvRewind;

  /**
   * Four parameters share the ViewSwitcherView type, so their order here and in bind's final call
   * must stay aligned. A swap would compile but would bind, for example, the mute toggle to
   * vsvRewind.
   */
  private ArchivePlayerControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flArcPlayerControlView, @NonNull ImageButton ibCalendar,
      @NonNull ImageView ivScreenShot, @NonNull ViewSwitcherView vsvFullScreen,
      @NonNull ViewSwitcherView vsvMute, @NonNull ViewSwitcherView vsvRealSize,
      @NonNull ViewSwitcherView vsvRewind) {
    this.rootView = rootView;
    this.flArcPlayerControlView = flArcPlayerControlView;
    this.ibCalendar = ibCalendar;
    this.ivScreenShot = ivScreenShot;
    this.vsvFullScreen = vsvFullScreen;
    this.vsvMute = vsvMute;
    this.vsvRealSize = vsvRealSize;
    this.vsvRewind = vsvRewind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchivePlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchivePlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation. Attaching is a separate step
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.archive_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchivePlayerControlViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // No lookup or null check is done here. ViewBindings.findChildViewById searches only the
      // root's descendants, so the root has to be taken directly. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout flArcPlayerControlView = (LinearLayout) rootView;

      // Lookups run in field order, so the first absent control is the one reported. For example,
      // a layout lacking both vsvMute and vsvRewind reports vsvMute.
      id = R.id.ibCalendar;
      ImageButton ibCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ibCalendar == null) {
        break missingId;
      }

      id = R.id.ivScreenShot;
      ImageView ivScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShot == null) {
        break missingId;
      }

      id = R.id.vsvFullScreen;
      ViewSwitcherView vsvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (vsvFullScreen == null) {
        break missingId;
      }

      id = R.id.vsvMute;
      ViewSwitcherView vsvMute = ViewBindings.findChildViewById(rootView, id);
      if (vsvMute == null) {
        break missingId;
      }

      id = R.id.vsvRealSize;
      ViewSwitcherView vsvRealSize = ViewBindings.findChildViewById(rootView, id);
      if (vsvRealSize == null) {
        break missingId;
      }

      id = R.id.vsvRewind;
      ViewSwitcherView vsvRewind = ViewBindings.findChildViewById(rootView, id);
      if (vsvRewind == null) {
        break missingId;
      }

      return new ArchivePlayerControlViewBinding((LinearLayout) rootView,
          flArcPlayerControlView, ibCalendar, ivScreenShot, vsvFullScreen, vsvMute, vsvRealSize,
          vsvRewind);
    }
    // id holds the value assigned just before the failed lookup, so the resource name matches the
    // control that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
