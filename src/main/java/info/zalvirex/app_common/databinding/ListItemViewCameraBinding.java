/*
 * Binds the list_item_view_camera layout, whose root is a CardView, to typed fields for a camera
 * preview, an archive chip, a favorites view, a guideline, a title container and a title. Both
 * inflate overloads end in bind, which finds each child by id in a fixed order and throws a
 * NullPointerException naming the first absent one. The item field is the root itself rather than
 * a looked-up child, so item and getRoot refer to the same CardView.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.main.cameras.CameraItemPreview;
import info.zalvirex.app_common.presentation.main.cameras.list.FavoritesView;

public final class ListItemViewCameraBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CameraItemPreview cameraItemPreview;

  @NonNull
  public final Chip chipArchive;

  @NonNull
  public final FavoritesView favoritesView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView item;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TextView tvTitle;

  private ListItemViewCameraBinding(@NonNull CardView rootView,
      @NonNull CameraItemPreview cameraItemPreview, @NonNull Chip chipArchive,
      @NonNull FavoritesView favoritesView, @NonNull Guideline guideline, @NonNull CardView item,
      @NonNull LinearLayout llTitleContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cameraItemPreview = cameraItemPreview;
    this.chipArchive = chipArchive;
    this.favoritesView = favoritesView;
    this.guideline = guideline;
    this.item = item;
    this.llTitleContainer = llTitleContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so the returned root is the card itself. The manual
    // addView below then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_view_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each check assigns id before searching, so breaking out leaves id equal to the view that was
    // not found. For example, with no tvTitle present the message names the resource of
    // R.id.tvTitle.
    missingId: {
      id = R.id.cameraItemPreview;
      CameraItemPreview cameraItemPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraItemPreview == null) {
        break missingId;
      }

      id = R.id.chipArchive;
      Chip chipArchive = ViewBindings.findChildViewById(rootView, id);
      if (chipArchive == null) {
        break missingId;
      }

      id = R.id.favoritesView;
      FavoritesView favoritesView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // There is no lookup for item; the root view is used directly. Because id is not changed
      // here, a later missing view is still reported under its own id.
      CardView item = (CardView) rootView;

      id = R.id.llTitleContainer;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The casts assume a CardView root; another root type throws ClassCastException.
      return new ListItemViewCameraBinding((CardView) rootView, cameraItemPreview, chipArchive,
          favoritesView, guideline, item, llTitleContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
