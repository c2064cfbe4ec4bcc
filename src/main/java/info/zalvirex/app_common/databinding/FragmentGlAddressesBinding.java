/*
 * Binds the address-selection layout: two buttons, a linear container, a progress bar, a radio
 * group and a toolbar. The list field holds the root itself rather than a child. inflate produces
 * the view tree and passes its root to bind. bind resolves the five child IDs and then constructs
 * an immutable holder. Because list is taken directly from the root, it can never be the cause of
 * the missing-view exception.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import info.zalvirex.app_common.R;

public final class FragmentGlAddressesBinding implements ViewBinding {
  /**
   * Private root, exposed as a RelativeLayout by getRoot. It is the same object stored in list.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAnotherAddress;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout list;

  @NonNull
  public final LinearLayout llAddresses;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RadioGroup rgAddresses;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, with list and rootView referring to one view.
   */
  private FragmentGlAddressesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAnotherAddress, @NonNull Button btnConfirm, @NonNull RelativeLayout list,
      @NonNull LinearLayout llAddresses, @NonNull ProgressBar pbLoading,
      @NonNull RadioGroup rgAddresses, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnAnotherAddress = btnAnotherAddress;
    this.btnConfirm = btnConfirm;
    this.list = list;
    this.llAddresses = llAddresses;
    this.pbLoading = pbLoading;
    this.rgAddresses = rgAddresses;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gl_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlAddressesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The labeled block lets any failed lookup break out with id still holding the ID that was not
    // found.
    missingId: {
      id = R.id.btnAnotherAddress;
      Button btnAnotherAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAnotherAddress == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // list is the root view itself, so it gets no lookup and no null check, and id is not
      // updated for it. A failure right after still reports llAddresses, the next ID checked.
      RelativeLayout list = (RelativeLayout) rootView;

      id = R.id.llAddresses;
      LinearLayout llAddresses = ViewBindings.findChildViewById(rootView, id);
      if (llAddresses == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rgAddresses;
      // The radio group is found on its own ID. bind does not inspect how its buttons are added or
      // nested.
      RadioGroup rgAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rgAddresses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here for the root field, so getRoot() and list return the same
      // RelativeLayout.
      return new FragmentGlAddressesBinding((RelativeLayout) rootView, btnAnotherAddress, btnConfirm,
          list, llAddresses, pbLoading, rgAddresses, toolbar);
    }
    // Gives the exception a readable resource name instead of the raw int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
