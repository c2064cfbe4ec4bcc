/*
 * Inflates or binds a layout rooted at a LinearLayout that holds a header row with a CheckBox and
 * a TextView plus a RecyclerView, and exposes all four as final fields. Each inflate overload
 * passes the new root to bind, which finds the four children in order and throws, naming the first
 * one missing. The RecyclerView is handed out as is, with no adapter or layout manager set here.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ViewSpoilerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOpenList;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHeader;

  private ViewSpoilerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOpenList,
      @NonNull LinearLayout llHeader, @NonNull RecyclerView rvList, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.cbOpenList = cbOpenList;
    this.llHeader = llHeader;
    this.rvList = rvList;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpoilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is used instead of letting the inflater attach, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ViewSpoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_spoiler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpoilerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Order of checks is cbOpenList, llHeader, rvList, then tvHeader. If llHeader and tvHeader are
    // both missing, the break happens with id equal to R.id.llHeader, and tvHeader is never
    // searched for.
    missingId: {
      id = R.id.cbOpenList;
      CheckBox cbOpenList = ViewBindings.findChildViewById(rootView, id);
      if (cbOpenList == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // llHeader is a child LinearLayout found by id, separate from the root LinearLayout cast
      // here; the cast throws ClassCastException if the root is of another type.
      return new ViewSpoilerBinding((LinearLayout) rootView, cbOpenList, llHeader, rvList, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
