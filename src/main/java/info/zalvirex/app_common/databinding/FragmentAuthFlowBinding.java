/*
 * Wraps a layout whose RelativeLayout root holds a single required FragmentContainerView, exposed
 * as a final field. inflate creates the tree and calls bind. bind looks up that one child by id
 * and builds the binding, or throws a NullPointerException with the id's resource name if the
 * child is absent.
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

import info.zalvirex.app_common.R;

public final class FragmentAuthFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fcvContainerAuth;

  private FragmentAuthFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fcvContainerAuth) {
    this.rootView = rootView;
    this.fcvContainerAuth = fcvContainerAuth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root. The addView below performs any
    // attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthFlowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.fcvContainerAuth;
      FragmentContainerView fcvContainerAuth = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainerAuth == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; other root classes throw ClassCastException at this
      // cast.
      return new FragmentAuthFlowBinding((RelativeLayout) rootView, fcvContainerAuth);
    }
    // With only one required child, id here is always R.id.fcvContainerAuth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
