/*
 * Wraps the view_chip_choice layout, whose root is itself a single Chip, so the binding holds only
 * that root and does no child lookups. inflate inflates the layout and passes it to bind, which
 * checks for null and casts.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import info.zalvirex.app_common.R;

public final class ViewChipChoiceBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ViewChipChoiceBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChipChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChipChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chip_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChipChoiceBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is on rootView itself; a null argument throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a Chip; any other view type throws ClassCastException.
    return new ViewChipChoiceBinding((Chip) rootView);
  }
}
