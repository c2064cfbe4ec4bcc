/*
 * Inflates or wraps the view_city_list layout and exposes its LinearLayout root, a RecyclerView
 * and a TextInputLayout as final fields. Both inflate overloads end in bind, which looks up each
 * child by id once, so callers can read the fields afterwards without further findViewById calls.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;

public final class ViewCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextInputLayout tilSearch;

  private ViewCityListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TextInputLayout tilSearch) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tilSearch = tilSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent. The view is then added by hand, so the view passed to bind is always that root.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCityListBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in field order. Because id keeps the value last looked up, leaving
    // the block reports the first child that is missing.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewCityListBinding((LinearLayout) rootView, rvList, tilSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
