/*
 * Builds typed references to the views of the fragment_payment_card_list layout. inflate creates
 * the tree from that resource, optionally adds it to a parent, and always ends in bind, which
 * looks up five children by id and passes them to the private constructor; the instance keeps only
 * those references and the RelativeLayout root.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView;
import info.zalvirex.app_common.presentation.common.list.SimpleEmptyView;

public final class FragmentPaymentCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabAddCard;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SimpleEmptyView simpleEmptyView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private FragmentPaymentCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton fabAddCard, @NonNull EmptyRecyclerView rvList,
      @NonNull SimpleEmptyView simpleEmptyView, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fabAddCard = fabAddCard;
    this.rvList = rvList;
    this.simpleEmptyView = simpleEmptyView;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent: the root gets no parent-derived
    // LayoutParams and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's LayoutParams match it; attachToRoot false keeps the
    // returned view as the layout root, which bind casts.
    View root = inflater.inflate(R.layout.fragment_payment_card_list, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the root stays added to parent; a null
      // parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // findChildViewById searches only rootView's children and their descendants and returns null
    // when rootView is not a ViewGroup, so a non-group root makes the first lookup fail and
    // reports fabAddCard as missing.
    missingId: {
      id = R.id.fabAddCard;
      ExtendedFloatingActionButton fabAddCard = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCard == null) {
        break missingId;
      }

      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.simpleEmptyView;
      SimpleEmptyView simpleEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (simpleEmptyView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup takes its type from this local, so a view at R.id.toolbar that is not a
      // MaterialToolbar throws ClassCastException instead of reaching the missing-view message.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPaymentCardListBinding((RelativeLayout) rootView, fabAddCard, rvList,
          simpleEmptyView, swipeToRefresh, toolbar);
    }
    // The name comes from the last id assigned above, e.g. package:id/simpleEmptyView when
    // fabAddCard and rvList were found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
