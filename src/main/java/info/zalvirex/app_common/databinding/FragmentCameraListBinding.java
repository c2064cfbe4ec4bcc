/*
 * Gives typed access to the seven required views of the fragment_camera_list layout, with a
 * RelativeLayout root. inflate builds the tree from the layout and hands its root to bind. bind
 * looks up each child ID in a fixed order and passes the found views to the private constructor.
 * Because bind throws on the first missing ID, every public field of a returned instance is
 * non-null. The fields are final, so a binding always refers to the views it was bound to.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView;
import info.zalvirex.app_common.presentation.common.list.SimpleEmptyView;
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListEmptyView;

public final class FragmentCameraListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final CameraListEmptyView emptyViewCameras;

  @NonNull
  public final ExtendedFloatingActionButton fabAddCamera;

  @NonNull
  public final FrameLayout flLoader;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private FragmentCameraListBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleEmptyView emptyView, @NonNull CameraListEmptyView emptyViewCameras,
      @NonNull ExtendedFloatingActionButton fabAddCamera, @NonNull FrameLayout flLoader,
      @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewCameras = emptyViewCameras;
    this.fabAddCamera = fabAddCamera;
    this.flLoader = flLoader;
    this.rvList = rvList;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root as RelativeLayout, so callers need no cast for layout-specific calls.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then gets no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false for attachToRoot keeps root as the layout's own root even when attaching, since
    // attaching happens separately just below.
    View root = inflater.inflate(R.layout.fragment_camera_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // emptyViewCameras has its own ID and class, separate from emptyView; the layout must
      // contain both for bind to succeed.
      id = R.id.emptyViewCameras;
      CameraListEmptyView emptyViewCameras = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewCameras == null) {
        break missingId;
      }

      id = R.id.fabAddCamera;
      ExtendedFloatingActionButton fabAddCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCamera == null) {
        break missingId;
      }

      id = R.id.flLoader;
      FrameLayout flLoader = ViewBindings.findChildViewById(rootView, id);
      if (flLoader == null) {
        break missingId;
      }

      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the RelativeLayout cast is the final check
      // and throws ClassCastException for another root type.
      return new FragmentCameraListBinding((RelativeLayout) rootView, emptyView, emptyViewCameras,
          fabAddCamera, flLoader, rvList, swipeToRefresh, toolbar);
    }
    // For example, with rvList absent the message reads "Missing required view with ID:
    // <package>:id/rvList", and swipeToRefresh and toolbar are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
