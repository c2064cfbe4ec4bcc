/*
 * Gives typed access to the edit-group layout under a RelativeLayout root. That root contains a
 * fragment container, a progress bar, a ConstraintLayout, a search view, a toolbar and a title.
 * inflate creates the views, optionally adds them to a parent, and always passes the root to bind.
 * bind looks up the six children by ID and constructs the holder only once all are present. A
 * missing ID is reported through a NullPointerException carrying its resource name.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.main.cameras.list.SearchItemView;

public final class FragmentEditGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fcvContainer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ConstraintLayout rvMain;

  @NonNull
  public final SearchItemView sivGroups;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEditTitle;

  /**
   * Private and called only from bind, after every view has been found.
   */
  private FragmentEditGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fcvContainer, @NonNull ProgressBar pbLoading,
      @NonNull ConstraintLayout rvMain, @NonNull SearchItemView sivGroups,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEditTitle) {
    this.rootView = rootView;
    this.fcvContainer = fcvContainer;
    this.pbLoading = pbLoading;
    this.rvMain = rvMain;
    this.sivGroups = sivGroups;
    this.toolbar = toolbar;
    this.tvEditTitle = tvEditTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent. The caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to the parent afterwards when requested. A
    // true attachToParent with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.fragment_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditGroupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id tracks the lookup in progress, so the break that leaves this block reports exactly the
    // view that was not found.
    missingId: {
      id = R.id.fcvContainer;
      FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvMain;
      // rvMain is bound as a ConstraintLayout. The lookup's type follows this declaration, so
      // another class under that ID raises a ClassCastException.
      ConstraintLayout rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.sivGroups;
      // SearchItemView is an app view type. Like the others, it only has to exist under the root
      // with this ID.
      SearchItemView sivGroups = ViewBindings.findChildViewById(rootView, id);
      if (sivGroups == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEditTitle;
      TextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast requires the root to be a RelativeLayout.
      return new FragmentEditGroupBinding((RelativeLayout) rootView, fcvContainer, pbLoading, rvMain,
          sivGroups, toolbar, tvEditTitle);
    }
    // Resolves the failing int ID to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
