/*
 * Gives typed access to the three required views of the fragment_cam_shared layout, with a
 * FrameLayout root. inflate builds the tree and passes its root to bind. bind checks each ID in
 * turn and constructs the binding only when all three are present, otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.list.SimpleEmptyView;

public final class FragmentCamSharedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final ExtendedFloatingActionButton fabAdd;

  @NonNull
  public final LinearLayout llContainer;

  private FragmentCamSharedBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleEmptyView emptyView, @NonNull ExtendedFloatingActionButton fabAdd,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fabAdd = fabAdd;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamSharedBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches; without a parent the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and below it is added to parent only on request; a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cam_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamSharedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing ID.
    missingId: {
      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      ExtendedFloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all three lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentCamSharedBinding((FrameLayout) rootView, emptyView, fabAdd, llContainer);
    }
    // For example, if fabAdd is absent the message ends in ":id/fabAdd"; llContainer is then not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
