/*
 * Binds the cams chip-group layout, a HorizontalScrollView root wrapping a ChipGroup, to typed
 * fields. inflate inflates the layout and hands its root to bind. bind finds the ChipGroup by id
 * and returns a binding, or throws NullPointerException naming that id when it is absent.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import info.zalvirex.app_common.R;

public final class ViewCamsChipGroupBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Same object as the root: bind assigns the scroll view itself rather than searching for a
   * child.
   */
  @NonNull
  public final HorizontalScrollView hsvCams;

  private ViewCamsChipGroupBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView hsvCams) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.hsvCams = hsvCams;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCamsChipGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCamsChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cams_chip_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCamsChipGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // chipGroup is the only lookup here, so id is always R.id.chipGroup whenever the block is left
    // by break.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // hsvCams needs no lookup and cannot be missing, since it is the root view cast to its own
      // type.
      HorizontalScrollView hsvCams = (HorizontalScrollView) rootView;

      return new ViewCamsChipGroupBinding((HorizontalScrollView) rootView, chipGroup, hsvCams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
