/*
 * Inflates or binds a layout rooted at a CardView and exposes its button, close image, two date
 * rows and five text views as final fields. Either inflate overload ends in bind, which checks the
 * nine required children one at a time in a fixed order and stops at the first one that is absent.
 * The binding only holds references and sets no text or listeners itself.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class ViewSelectArchiveChanckBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDateEnd;

  @NonNull
  public final LinearLayout llDateStart;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvEdTitle;

  @NonNull
  public final TextView tvSdTitle;

  @NonNull
  public final TextView tvTitle;

  private ViewSelectArchiveChanckBinding(@NonNull CardView rootView, @NonNull Button btnAction,
      @NonNull ImageView ivClose, @NonNull LinearLayout llDateEnd,
      @NonNull LinearLayout llDateStart, @NonNull TextView tvDateEnd,
      @NonNull TextView tvDateStart, @NonNull TextView tvEdTitle, @NonNull TextView tvSdTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivClose = ivClose;
    this.llDateEnd = llDateEnd;
    this.llDateStart = llDateStart;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvEdTitle = tvEdTitle;
    this.tvSdTitle = tvSdTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, which suits a view that the caller will place in a
   * container later.
   */
  @NonNull
  public static ViewSelectArchiveChanckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done through addView rather than by the inflater, so the view is added at most
   * once. If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ViewSelectArchiveChanckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_archive_chanck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectArchiveChanckBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the field declarations, so when several views are missing,
    // only the earliest is reported. For example, if only tvSdTitle is absent, the seven lookups
    // before it succeed, and id holds R.id.tvSdTitle when the break reaches the throw.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llDateEnd;
      LinearLayout llDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (llDateEnd == null) {
        break missingId;
      }

      id = R.id.llDateStart;
      LinearLayout llDateStart = ViewBindings.findChildViewById(rootView, id);
      if (llDateStart == null) {
        break missingId;
      }

      id = R.id.tvDateEnd;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvEdTitle;
      TextView tvEdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdTitle == null) {
        break missingId;
      }

      id = R.id.tvSdTitle;
      TextView tvSdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSdTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Each argument is non-null because of the checks above. The cast throws ClassCastException
      // if the root is not a CardView.
      return new ViewSelectArchiveChanckBinding((CardView) rootView, btnAction, ivClose, llDateEnd,
          llDateStart, tvDateEnd, tvDateStart, tvEdTitle, tvSdTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // text names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
