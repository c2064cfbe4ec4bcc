/*
 * Binds the view_player_preview layout: a ConstraintLayout root with a preview card and image, two
 * guidelines, status containers with an icon, title and description, and a button. bind looks up
 * all ten children by ID in declaration order and constructs the binding only if every one exists,
 * so each binding instance holds non-null references in all fields. Both inflate overloads route
 * through bind, and the ConstraintLayout root is available from getRoot.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ViewPlayerPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFix;

  @NonNull
  public final CardView cvPreview;

  @NonNull
  public final FrameLayout flStatusContainer;

  /**
   * The two guidelines are required too. Removing either from the layout makes bind throw, just as
   * for the visible widgets.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llStatusContainer;

  @NonNull
  public final TextView tvStatusDescription;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * Takes every child already resolved by bind. The constructor is private, so instances are built
   * only through bind.
   */
  private ViewPlayerPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFix,
      @NonNull CardView cvPreview, @NonNull FrameLayout flStatusContainer,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull ImageView ivPreviewImage, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llStatusContainer, @NonNull TextView tvStatusDescription,
      @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.btnFix = btnFix;
    this.cvPreview = cvPreview;
    this.flStatusContainer = flStatusContainer;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivPreviewImage = ivPreviewImage;
    this.ivStatus = ivStatus;
    this.llStatusContainer = llStatusContainer;
    this.tvStatusDescription = tvStatusDescription;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, so the parent only supplies layout params. Attachment, when
    // requested, follows as a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_player_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, skipping
    // the constructor. id is updated before every lookup, so it names the view being searched for
    // when the break happens.
    missingId: {
      id = R.id.btnFix;
      Button btnFix = ViewBindings.findChildViewById(rootView, id);
      if (btnFix == null) {
        break missingId;
      }

      id = R.id.cvPreview;
      CardView cvPreview = ViewBindings.findChildViewById(rootView, id);
      if (cvPreview == null) {
        break missingId;
      }

      id = R.id.flStatusContainer;
      FrameLayout flStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStatusContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivPreviewImage;
      ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llStatusContainer;
      LinearLayout llStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStatusContainer == null) {
        break missingId;
      }

      id = R.id.tvStatusDescription;
      TextView tvStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDescription == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. Any other root
      // type throws ClassCastException here, after all ten lookups have passed.
      return new ViewPlayerPreviewBinding((ConstraintLayout) rootView, btnFix, cvPreview,
          flStatusContainer, guideline, guideline2, ivPreviewImage, ivStatus, llStatusContainer,
          tvStatusDescription, tvStatusTitle);
    }
    // Example: with btnFix through guideline2 present but ivPreviewImage absent, the sixth lookup
    // fails and the message names id/ivPreviewImage. Later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
