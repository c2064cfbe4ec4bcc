/*
 * Typed view references for fragment_main_flow, rooted in a LinearLayout that holds the bottom
 * navigation bar and the fragment container. bind requires both ids and throws with the resource
 * name of the first absent one. inflate creates the tree and passes it on.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import info.zalvirex.app_common.R;

/**
 * Binds fragment_main_flow: the nested navigation host and the bottom navigation bar that
 * switches its tabs.
 */
public final class FragmentMainFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView fcvContainerMain;

  private FragmentMainFlowBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView fcvContainerMain) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fcvContainerMain = fcvContainerMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout instance for the whole life of the binding.
    return rootView;
  }

  @NonNull
  public static FragmentMainFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; the caller adds it or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_flow, parent, false);
    if (attachToParent) {
      // Only runs with attachToParent true, and a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFlowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      // bottomNavigation is checked first, so a layout missing both views reports its id.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fcvContainerMain;
      FragmentContainerView fcvContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainerMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentMainFlowBinding((LinearLayout) rootView, bottomNavigation,
          fcvContainerMain);
    }
    // id holds the last value assigned before the break, which is the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
