/*
 * Binds the check-settings layout, a RelativeLayout root holding three icons, a container, a
 * switch and two text labels, to typed fields. Both inflate overloads inflate view_check_settings
 * and pass its root to bind, which can also be used on a root inflated elsewhere. bind resolves
 * the seven children in declaration order and returns a binding only when every one is found.
 * Otherwise it throws NullPointerException with the resource name of the first absent id.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import info.zalvirex.app_common.R;

public final class ViewCheckSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * The layout must place a MaterialSwitch, or a subclass, under swChecked; any other type under
   * this id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialSwitch swChecked;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, which passes views here only after all
   * seven lookups succeed.
   */
  private ViewCheckSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivSettings,
      @NonNull LinearLayout llContainer, @NonNull MaterialSwitch swChecked,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivQuestion = ivQuestion;
    this.ivSettings = ivSettings;
    this.llContainer = llContainer;
    this.swChecked = swChecked;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params, and
    // addView below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.view_check_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported when several are absent; with both tvDesc
    // and tvTitle gone, only tvDesc is named.
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.swChecked;
      MaterialSwitch swChecked = ViewBindings.findChildViewById(rootView, id);
      if (swChecked == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new ViewCheckSettingsBinding((RelativeLayout) rootView, ivMenu, ivQuestion, ivSettings,
          llContainer, swChecked, tvDesc, tvTitle);
    }
    // id still holds the id of the lookup that broke out, so the message names exactly that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
