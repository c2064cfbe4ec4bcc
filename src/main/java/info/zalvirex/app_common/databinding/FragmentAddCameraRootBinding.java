/*
 * Holds the views of a layout whose root is a RelativeLayout: a FragmentContainerView and a
 * MaterialToolbar. Inflating goes through bind, which finds both children by id, the container
 * first and then the toolbar. bind builds the binding only when both are present; if either is
 * missing, it throws a NullPointerException with that id's resource name. The container field
 * gives callers the view that hosts fragments placed into this layout.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import info.zalvirex.app_common.R;

public final class FragmentAddCameraRootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fcvContainerAddCamera;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentAddCameraRootBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fcvContainerAddCamera, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fcvContainerAddCamera = fcvContainerAddCamera;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is RelativeLayout, narrower than the View that ViewBinding declares, so
    // callers get the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentAddCameraRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCameraRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params while still
    // returning the root itself for bind. The actual attach, if asked for, is the addView below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_add_camera_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCameraRootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.fcvContainerAddCamera;
      FragmentContainerView fcvContainerAddCamera = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainerAddCamera == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      // If the container is found but the toolbar is not, id has already been reassigned to
      // R.id.toolbar, so the thrown message names the toolbar.
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, and only
      // after both children were found.
      return new FragmentAddCameraRootBinding((RelativeLayout) rootView, fcvContainerAddCamera,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
