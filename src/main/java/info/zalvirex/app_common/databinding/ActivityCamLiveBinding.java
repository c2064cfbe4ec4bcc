/*
 * Binds the activity_cam_live layout, which holds twelve child views under a RelativeLayout root:
 * a live player frame, a toolbar, archive and events buttons with their progress bar and
 * containers, a camera list with its empty view, and a banner message. Callers create the binding
 * through an inflate overload or call bind on an existing tree. bind checks each child in turn and
 * either returns a fully populated binding or throws, naming the first missing id. Every field is
 * final and set once in the private constructor, so each instance mirrors exactly one view tree.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView;
import info.zalvirex.app_common.presentation.common.list.SimpleEmptyView;
import info.zalvirex.app_common.presentation.main.cameras.players.live.LivePlayerFrame;

public final class ActivityCamLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnArchive;

  @NonNull
  public final Button btnEvents;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final EmptyRecyclerView ervCameras;

  @NonNull
  public final FrameLayout flBannerMessage;

  @NonNull
  public final FrameLayout flCamListContainer;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ProgressBar pbButtons;

  @NonNull
  public final LivePlayerFrame playerView;

  @NonNull
  public final MaterialToolbar transparentToolbar;

  @NonNull
  public final TextView tvBannerMessage;

  /**
   * Private, so only bind creates instances, and only after every child was found non-null.
   * Several parameters share a type (two Buttons, two FrameLayouts, two LinearLayouts), so
   * swapping same-typed arguments in bind's call would still compile but would wire the wrong
   * views to the fields.
   */
  private ActivityCamLiveBinding(@NonNull RelativeLayout rootView, @NonNull Button btnArchive,
      @NonNull Button btnEvents, @NonNull SimpleEmptyView emptyView,
      @NonNull EmptyRecyclerView ervCameras, @NonNull FrameLayout flBannerMessage,
      @NonNull FrameLayout flCamListContainer, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llContainer, @NonNull ProgressBar pbButtons,
      @NonNull LivePlayerFrame playerView, @NonNull MaterialToolbar transparentToolbar,
      @NonNull TextView tvBannerMessage) {
    this.rootView = rootView;
    this.btnArchive = btnArchive;
    this.btnEvents = btnEvents;
    this.emptyView = emptyView;
    this.ervCameras = ervCameras;
    this.flBannerMessage = flBannerMessage;
    this.flCamListContainer = flCamListContainer;
    this.llButtons = llButtons;
    this.llContainer = llContainer;
    this.pbButtons = pbButtons;
    this.playerView = playerView;
    this.transparentToolbar = transparentToolbar;
    this.tvBannerMessage = tvBannerMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. The explicit addView below does
    // the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cam_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // The twelve lookups run in field order, so when several views are absent the exception names
    // the earliest one. For example, a layout missing both emptyView and tvBannerMessage reports
    // emptyView. Each search looks below rootView, never at rootView itself.
    missingId: {
      id = R.id.btnArchive;
      Button btnArchive = ViewBindings.findChildViewById(rootView, id);
      if (btnArchive == null) {
        break missingId;
      }

      id = R.id.btnEvents;
      Button btnEvents = ViewBindings.findChildViewById(rootView, id);
      if (btnEvents == null) {
        break missingId;
      }

      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ervCameras;
      EmptyRecyclerView ervCameras = ViewBindings.findChildViewById(rootView, id);
      if (ervCameras == null) {
        break missingId;
      }

      id = R.id.flBannerMessage;
      FrameLayout flBannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (flBannerMessage == null) {
        break missingId;
      }

      id = R.id.flCamListContainer;
      FrameLayout flCamListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCamListContainer == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.pbButtons;
      ProgressBar pbButtons = ViewBindings.findChildViewById(rootView, id);
      if (pbButtons == null) {
        break missingId;
      }

      id = R.id.playerView;
      LivePlayerFrame playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.transparentToolbar;
      MaterialToolbar transparentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (transparentToolbar == null) {
        break missingId;
      }

      id = R.id.tvBannerMessage;
      TextView tvBannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerMessage == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups succeeded. The cast requires the layout root
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityCamLiveBinding((RelativeLayout) rootView, btnArchive, btnEvents, emptyView,
          ervCameras, flBannerMessage, flCamListContainer, llButtons, llContainer, pbButtons,
          playerView, transparentToolbar, tvBannerMessage);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message points
    // at the view in the layout file rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
