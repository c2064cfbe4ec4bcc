/*
 * Typed view references for fragment_menu, rooted in a FrameLayout: the menu entries as TextViews,
 * the backend button and URL spinner, the banner, the scroll container and a loader overlay. bind
 * resolves twenty views in field order, each only after the previous one was found, and throws a
 * NullPointerException naming the first absent id. The two inflate overloads create the tree and
 * hand it to bind. All references are final, so a recreated view needs a new binding.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

/**
 * Binds fragment_menu. The login line comes from an included view_menu_login without an id, so it
 * has no field here and is looked up by R.id.tvPhone.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnChangeBackend;

  @NonNull
  public final ImageView ivBanner;

  /**
   * A FrameLayout like the root, but a separate descendant view found by its own id.
   */
  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final Spinner sUrls;

  /**
   * A descendant found by id; getRoot() returns the FrameLayout root, not this ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBillingCameras;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGLAddresses;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMiniPTSettings;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvOrderedRecords;

  @NonNull
  public final TextView tvPaymentCards;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvTermsOffer;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters arrive in the same order as the lookups in bind; only bind calls this, with every
   * view non-null.
   */
  private FragmentMenuBinding(@NonNull FrameLayout rootView, @NonNull Button btnChangeBackend,
      @NonNull ImageView ivBanner, @NonNull FrameLayout loader, @NonNull Spinner sUrls,
      @NonNull ScrollView scrollView, @NonNull TextView tvAccess, @NonNull TextView tvBalance,
      @NonNull TextView tvBillingCameras, @NonNull TextView tvContacts,
      @NonNull TextView tvFeedback, @NonNull TextView tvGLAddresses, @NonNull TextView tvHelp,
      @NonNull TextView tvLogout, @NonNull TextView tvMiniPTSettings,
      @NonNull TextView tvNotifications, @NonNull TextView tvOrderedRecords,
      @NonNull TextView tvPaymentCards, @NonNull TextView tvProfile, @NonNull TextView tvTermsOffer,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnChangeBackend = btnChangeBackend;
    this.ivBanner = ivBanner;
    this.loader = loader;
    this.sUrls = sUrls;
    this.scrollView = scrollView;
    this.tvAccess = tvAccess;
    this.tvBalance = tvBalance;
    this.tvBillingCameras = tvBillingCameras;
    this.tvContacts = tvContacts;
    this.tvFeedback = tvFeedback;
    this.tvGLAddresses = tvGLAddresses;
    this.tvHelp = tvHelp;
    this.tvLogout = tvLogout;
    this.tvMiniPTSettings = tvMiniPTSettings;
    this.tvNotifications = tvNotifications;
    this.tvOrderedRecords = tvOrderedRecords;
    this.tvPaymentCards = tvPaymentCards;
    this.tvProfile = tvProfile;
    this.tvTermsOffer = tvTermsOffer;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The FrameLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are dropped and the view starts
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a given parent still shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.btnChangeBackend;
      // findChildViewById returns null for a root that is not a ViewGroup, so the first lookup
      // then fails and the error names btnChangeBackend.
      Button btnChangeBackend = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBackend == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.loader;
      // loader is searched among descendants only, so the root FrameLayout is never returned for
      // it, even if it carried the same id.
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.sUrls;
      // The result is cast to Spinner where it is assigned, so a different widget under this id
      // throws ClassCastException rather than the missing-view error.
      Spinner sUrls = ViewBindings.findChildViewById(rootView, id);
      if (sUrls == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAccess;
      // tvAccess starts the run of TextViews; from here each lookup expects a TextView, checked
      // only by the cast at assignment.
      TextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBillingCameras;
      TextView tvBillingCameras = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingCameras == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // Lookups continue in field order. For example, if tvGLAddresses and tvHelp are both absent,
      // the exception names tvGLAddresses.
      id = R.id.tvGLAddresses;
      TextView tvGLAddresses = ViewBindings.findChildViewById(rootView, id);
      if (tvGLAddresses == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMiniPTSettings;
      TextView tvMiniPTSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniPTSettings == null) {
        break missingId;
      }

      id = R.id.tvNotifications;
      TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tvOrderedRecords;
      TextView tvOrderedRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderedRecords == null) {
        break missingId;
      }

      id = R.id.tvPaymentCards;
      TextView tvPaymentCards = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCards == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvTermsOffer;
      TextView tvTermsOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOffer == null) {
        break missingId;
      }

      // tvVersion is the last check; passing it means all twenty views were found.
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; any other type fails with ClassCastException.
      return new FragmentMenuBinding((FrameLayout) rootView, btnChangeBackend, ivBanner, loader,
          sUrls, scrollView, tvAccess, tvBalance, tvBillingCameras, tvContacts, tvFeedback,
          tvGLAddresses, tvHelp, tvLogout, tvMiniPTSettings, tvNotifications, tvOrderedRecords,
          tvPaymentCards, tvProfile, tvTermsOffer, tvVersion);
    }
    // Reached only via break missingId; id is the failing view's id, turned into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind must expect a NullPointerException, not an IllegalStateException, for a
    // layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
