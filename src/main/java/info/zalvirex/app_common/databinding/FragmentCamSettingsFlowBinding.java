/*
 * Gives typed access to the five required views of the fragment_cam_settings_flow layout, with a
 * RelativeLayout root. inflate builds the view tree and passes its root to bind. bind finds each
 * child ID in a fixed order and only then calls the private constructor, so a returned instance
 * has no null fields. If any lookup fails, bind throws NullPointerException naming the first
 * missing ID.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.list.SimpleEmptyView;
import info.zalvirex.app_common.presentation.settings.CamsChipGroupView;

public final class FragmentCamSettingsFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CamsChipGroupView camsChipGroup;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final FragmentContainerView fcvContainerSettings;

  @NonNull
  public final FrameLayout flWait;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private FragmentCamSettingsFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull CamsChipGroupView camsChipGroup, @NonNull SimpleEmptyView emptyView,
      @NonNull FragmentContainerView fcvContainerSettings, @NonNull FrameLayout flWait,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.camsChipGroup = camsChipGroup;
    this.emptyView = emptyView;
    this.fcvContainerSettings = fcvContainerSettings;
    this.flWait = flWait;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root as RelativeLayout, narrowing ViewBinding's View type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamSettingsFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches, and with a null parent the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamSettingsFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the layout's own root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_cam_settings_flow, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamSettingsFlowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.camsChipGroup;
      CamsChipGroupView camsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (camsChipGroup == null) {
        break missingId;
      }

      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fcvContainerSettings;
      FragmentContainerView fcvContainerSettings = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainerSettings == null) {
        break missingId;
      }

      id = R.id.flWait;
      FrameLayout flWait = ViewBindings.findChildViewById(rootView, id);
      if (flWait == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is checked last, so it is reported missing only when the other four views were
      // found.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all lookups; a root of another type throws
      // ClassCastException here.
      return new FragmentCamSettingsFlowBinding((RelativeLayout) rootView, camsChipGroup,
          emptyView, fcvContainerSettings, flWait, toolbar);
    }
    // For example, a missing flWait produces "Missing required view with ID: <package>:id/flWait".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
