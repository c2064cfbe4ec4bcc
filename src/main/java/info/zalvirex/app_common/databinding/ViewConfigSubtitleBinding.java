/*
 * Wraps a layout whose root is a single TextView and returns it from getRoot and also as
 * tvSubtitle. inflate builds the view from view_config_subtitle, and bind wraps a view that
 * already exists.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.zalvirex.app_common.R;

public final class ViewConfigSubtitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSubtitle;

  private ViewConfigSubtitleBinding(@NonNull TextView rootView, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent in place of the new view. When
    // attachToParent is true, the view is added to the parent afterwards, so the parent must not
    // be null.
    View root = inflater.inflate(R.layout.view_config_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigSubtitleBinding bind(@NonNull View rootView) {
    // The annotation does not enforce non-null at runtime, so null is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the subtitle view itself, so both fields refer to one object. A root that is not
    // a TextView throws ClassCastException.
    TextView tvSubtitle = (TextView) rootView;

    return new ViewConfigSubtitleBinding((TextView) rootView, tvSubtitle);
  }
}
