/*
 * Binds the fragment_status_sending_check layout to a Button, an ImageView, a MaterialToolbar and
 * two TextViews under an androidx CoordinatorLayout root. Both inflate overloads end in bind. bind
 * looks up btnAction, ivIcon, toolbar, tvDescriptionStatus and tvTitleStatus in that order, and
 * builds the binding through the private constructor only when all five are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import info.zalvirex.app_common.R;

public final class FragmentStatusSendingCheckBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so the layout's root must be an androidx CoordinatorLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAction;

  /**
   * Like the other view fields, this is final and never null once the binding exists, because bind
   * constructs only after every lookup succeeds.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDescriptionStatus;

  @NonNull
  public final TextView tvTitleStatus;

  private FragmentStatusSendingCheckBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAction, @NonNull ImageView ivIcon, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvDescriptionStatus, @NonNull TextView tvTitleStatus) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvDescriptionStatus = tvDescriptionStatus;
    this.tvTitleStatus = tvTitleStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusSendingCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it directly
   * otherwise.
   */
  @NonNull
  public static FragmentStatusSendingCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself, which bind needs. A non-null parent still lends
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_status_sending_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added just above remains a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStatusSendingCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // A break leaves id on the lookup that failed. For example, with ivIcon and tvTitleStatus both
    // missing, ivIcon is reported and the remaining lookups are skipped.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescriptionStatus;
      TextView tvDescriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleStatus;
      TextView tvTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatus == null) {
        break missingId;
      }

      // Runs only after all five lookups return non-null views.
      return new FragmentStatusSendingCheckBinding((CoordinatorLayout) rootView, btnAction, ivIcon,
          toolbar, tvDescriptionStatus, tvTitleStatus);
    }
    // Reached only via a break. getResourceName turns the integer id into its resource name for
    // the message, and throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
