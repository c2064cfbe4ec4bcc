/*
 * Holds typed references to the views of the archive_player_frame layout so callers can reach them
 * without their own lookups. The inflate methods inflate that layout and pass its root to bind.
 * bind looks up 21 child views by id in a fixed order and fails on the first one that is absent.
 * Only when every lookup succeeds does it build an instance through the private constructor, which
 * fills the final fields that callers then read directly.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

import com.google.android.material.button.MaterialButton;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.main.cameras.players.CameraPlayerPreview;
import info.zalvirex.app_common.presentation.main.cameras.players.ImageViewer;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchiveControlPanel;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.SegmentNotExistFrame;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.TimeLineViewWrapper;

public final class ArchivePlayerFrameBinding implements ViewBinding {
  /**
   * The layout root that bind received, cast to RelativeLayout; getRoot returns it, and every
   * public field below is a view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd10Sec;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnMinus10Sec;

  @NonNull
  public final MaterialButton btnPlayPause;

  @NonNull
  public final ProgressBar bufferBar;

  @NonNull
  public final CameraPlayerPreview cameraPlayerPreview;

  @NonNull
  public final ArchiveControlPanel cpArchive;

  /**
   * The landscape and portrait frames, containers and image viewers are all required at once, so
   * the layout must hold both orientation variants or bind throws.
   */
  @NonNull
  public final SegmentNotExistFrame dfSegmentIsExistLandscape;

  @NonNull
  public final SegmentNotExistFrame dfSegmentIsExistPortrait;

  @NonNull
  public final FrameLayout flVideoContainerLandscape;

  @NonNull
  public final FrameLayout flVideoContainerPortrait;

  @NonNull
  public final ImageViewer ivrLandscape;

  @NonNull
  public final ImageViewer ivrPortrait;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTlScaleMinus;

  @NonNull
  public final LinearLayout llTlScalePlus;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TimeLineViewWrapper tlvVideoTime;

  @NonNull
  public final TextView tvVideoDate;

  @NonNull
  public final TextureView txvSurface;

  private ArchivePlayerFrameBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd10Sec,
      @NonNull Button btnDownload, @NonNull Button btnMinus10Sec,
      @NonNull MaterialButton btnPlayPause, @NonNull ProgressBar bufferBar,
      @NonNull CameraPlayerPreview cameraPlayerPreview, @NonNull ArchiveControlPanel cpArchive,
      @NonNull SegmentNotExistFrame dfSegmentIsExistLandscape,
      @NonNull SegmentNotExistFrame dfSegmentIsExistPortrait,
      @NonNull FrameLayout flVideoContainerLandscape, @NonNull FrameLayout flVideoContainerPortrait,
      @NonNull ImageViewer ivrLandscape, @NonNull ImageViewer ivrPortrait,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llTlScaleMinus, @NonNull LinearLayout llTlScalePlus,
      @NonNull RelativeLayout rlContainer, @NonNull TimeLineViewWrapper tlvVideoTime,
      @NonNull TextView tvVideoDate, @NonNull TextureView txvSurface) {
    this.rootView = rootView;
    this.btnAdd10Sec = btnAdd10Sec;
    this.btnDownload = btnDownload;
    this.btnMinus10Sec = btnMinus10Sec;
    this.btnPlayPause = btnPlayPause;
    this.bufferBar = bufferBar;
    this.cameraPlayerPreview = cameraPlayerPreview;
    this.cpArchive = cpArchive;
    this.dfSegmentIsExistLandscape = dfSegmentIsExistLandscape;
    this.dfSegmentIsExistPortrait = dfSegmentIsExistPortrait;
    this.flVideoContainerLandscape = flVideoContainerLandscape;
    this.flVideoContainerPortrait = flVideoContainerPortrait;
    this.ivrLandscape = ivrLandscape;
    this.ivrPortrait = ivrPortrait;
    this.linearLayout = linearLayout;
    this.llContainer = llContainer;
    this.llTlScaleMinus = llTlScaleMinus;
    this.llTlScalePlus = llTlScalePlus;
    this.rlContainer = rlContainer;
    this.tlvVideoTime = tlvVideoTime;
    this.tvVideoDate = tvVideoDate;
    this.txvSurface = txvSurface;
  }

  /**
   * Returns the same root instance on every call, so adding it to a window or container is left to
   * the caller.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ArchivePlayerFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's layout params even though it
   * does not attach there.
   */
  @NonNull
  public static ArchivePlayerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below because LayoutInflater.inflate returns the parent rather
    // than the inflated root when it attaches, and bind needs the root itself.
    View root = inflater.inflate(R.layout.archive_player_frame, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree whose root is a RelativeLayout holding all the
   * required ids, not only one produced by inflate.
   */
  @NonNull
  public static ArchivePlayerFrameBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below as soon as a required view is missing.
    int id;
    // id is declared outside the block so that, after a break, it still holds the id of the lookup
    // that failed.
    missingId: {
      // The lookup order decides which view is named when several are missing: with btnAdd10Sec
      // and btnDownload present but btnMinus10Sec absent, the break happens at the third check and
      // later views are never searched.
      id = R.id.btnAdd10Sec;
      Button btnAdd10Sec = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd10Sec == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnMinus10Sec;
      Button btnMinus10Sec = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus10Sec == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      MaterialButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.bufferBar;
      ProgressBar bufferBar = ViewBindings.findChildViewById(rootView, id);
      if (bufferBar == null) {
        break missingId;
      }

      id = R.id.cameraPlayerPreview;
      CameraPlayerPreview cameraPlayerPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPlayerPreview == null) {
        break missingId;
      }

      id = R.id.cpArchive;
      ArchiveControlPanel cpArchive = ViewBindings.findChildViewById(rootView, id);
      if (cpArchive == null) {
        break missingId;
      }

      id = R.id.dfSegmentIsExistLandscape;
      SegmentNotExistFrame dfSegmentIsExistLandscape = ViewBindings.findChildViewById(rootView, id);
      if (dfSegmentIsExistLandscape == null) {
        break missingId;
      }

      id = R.id.dfSegmentIsExistPortrait;
      SegmentNotExistFrame dfSegmentIsExistPortrait = ViewBindings.findChildViewById(rootView, id);
      if (dfSegmentIsExistPortrait == null) {
        break missingId;
      }

      id = R.id.flVideoContainerLandscape;
      FrameLayout flVideoContainerLandscape = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainerLandscape == null) {
        break missingId;
      }

      id = R.id.flVideoContainerPortrait;
      FrameLayout flVideoContainerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainerPortrait == null) {
        break missingId;
      }

      id = R.id.ivrLandscape;
      ImageViewer ivrLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivrLandscape == null) {
        break missingId;
      }

      id = R.id.ivrPortrait;
      ImageViewer ivrPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivrPortrait == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llTlScaleMinus;
      LinearLayout llTlScaleMinus = ViewBindings.findChildViewById(rootView, id);
      if (llTlScaleMinus == null) {
        break missingId;
      }

      id = R.id.llTlScalePlus;
      LinearLayout llTlScalePlus = ViewBindings.findChildViewById(rootView, id);
      if (llTlScalePlus == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tlvVideoTime;
      TimeLineViewWrapper tlvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tlvVideoTime == null) {
        break missingId;
      }

      id = R.id.tvVideoDate;
      TextView tvVideoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDate == null) {
        break missingId;
      }

      // This is the last of the 21 checks; reaching the return below means every field has a
      // non-null view.
      id = R.id.txvSurface;
      TextureView txvSurface = ViewBindings.findChildViewById(rootView, id);
      if (txvSurface == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a RelativeLayout,
      // even when every child id was found.
      return new ArchivePlayerFrameBinding((RelativeLayout) rootView, btnAdd10Sec, btnDownload,
          btnMinus10Sec, btnPlayPause, bufferBar, cameraPlayerPreview, cpArchive,
          dfSegmentIsExistLandscape, dfSegmentIsExistPortrait, flVideoContainerLandscape,
          flVideoContainerPortrait, ivrLandscape, ivrPortrait, linearLayout, llContainer,
          llTlScaleMinus, llTlScalePlus, rlContainer, tlvVideoTime, tvVideoDate, txvSurface);
    }
    // getResourceName turns the failing int id into its full package:type/entry name, so a missing
    // btnMinus10Sec is reported by that name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the message identifies
    // exactly one missing view, the first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
