/*
 * Binds the view_range_item layout: a RelativeLayout root holding a Material Slider with a title
 * and a value label. Every inflate path funnels into bind. bind resolves slider, tvRangeTitle and
 * tvValueLabel in that order and builds the binding only when all three exist.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import info.zalvirex.app_common.R;

public final class ViewRangeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tvRangeTitle;

  @NonNull
  public final TextView tvValueLabel;

  private ViewRangeItemBinding(@NonNull RelativeLayout rootView, @NonNull Slider slider,
      @NonNull TextView tvRangeTitle, @NonNull TextView tvValueLabel) {
    this.rootView = rootView;
    this.slider = slider;
    this.tvRangeTitle = tvRangeTitle;
    this.tvValueLabel = tvValueLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_range_item, parent, false);
    // Attachment is done here by hand. With attachToParent true, a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRangeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tvRangeTitle;
      TextView tvRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeTitle == null) {
        break missingId;
      }

      id = R.id.tvValueLabel;
      TextView tvValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLabel == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout. Otherwise
      // ClassCastException is thrown after the lookups succeed.
      return new ViewRangeItemBinding((RelativeLayout) rootView, slider, tvRangeTitle, tvValueLabel);
    }
    // For example, if slider is found but tvRangeTitle is missing, id is R.id.tvRangeTitle and the
    // message ends with its package:id/tvRangeTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
