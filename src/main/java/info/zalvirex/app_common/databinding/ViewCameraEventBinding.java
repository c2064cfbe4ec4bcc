/*
 * Binds the camera-event layout, whose root is a CardView, to twenty-six typed fields: images,
 * text labels, layouts, a scroll view, a plain separator view and two custom views from
 * soft.eac.customviews. Either inflate overload inflates view_camera_event and delegates to bind,
 * and bind can also be called directly on a root inflated elsewhere. bind takes the card itself as
 * cvEventView, then resolves the other twenty-five children one by one. It either returns a
 * binding with every field set or throws NullPointerException naming the first absent id. An
 * instance holds nothing but these view references.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

import soft.eac.customviews.RelativeSideView;
import soft.eac.customviews.RollerView;

public final class ViewCameraEventBinding implements ViewBinding {
  /**
   * This is the same object as cvEventView; it is kept separately so getRoot can return it typed
   * as CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by a child lookup: bind assigns the root card itself, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final CardView cvEventView;

  @NonNull
  public final HorizontalScrollView hsvTools;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMoreOptions;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWarning1;

  @NonNull
  public final ImageView ivWarning2;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlPaymentContainer;

  /**
   * Both this field and rsvContainer use custom view classes, so the layout must place those exact
   * types, or subclasses, under rollerMore and rsvContainer. Otherwise the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RollerView rollerMore;

  @NonNull
  public final RelativeSideView rsvContainer;

  /**
   * Typed only as View, so callers get no widget-specific methods, and any view carrying this id
   * passes the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvCamName1;

  @NonNull
  public final TextView tvCamName2;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvToolsMessage;

  /**
   * Private, so bind is the only way to build an instance; arguments arrive in the same order as
   * the fields are declared.
   */
  private ViewCameraEventBinding(@NonNull CardView rootView, @NonNull CardView cvEventView,
      @NonNull HorizontalScrollView hsvTools, @NonNull ImageView ivDownload,
      @NonNull ImageView ivImage, @NonNull ImageView ivMore, @NonNull ImageView ivMoreOptions,
      @NonNull ImageView ivShare, @NonNull ImageView ivWarning1, @NonNull ImageView ivWarning2,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llTools,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlPaymentContainer,
      @NonNull RollerView rollerMore, @NonNull RelativeSideView rsvContainer,
      @NonNull View separator, @NonNull TextView tvCamName1, @NonNull TextView tvCamName2,
      @NonNull TextView tvDuration, @NonNull TextView tvMessage, @NonNull TextView tvShare,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvToolsMessage) {
    this.rootView = rootView;
    this.cvEventView = cvEventView;
    this.hsvTools = hsvTools;
    this.ivDownload = ivDownload;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.ivMoreOptions = ivMoreOptions;
    this.ivShare = ivShare;
    this.ivWarning1 = ivWarning1;
    this.ivWarning2 = ivWarning2;
    this.llContainer = llContainer;
    this.llMessage = llMessage;
    this.llShare = llShare;
    this.llTools = llTools;
    this.rlContainer = rlContainer;
    this.rlPaymentContainer = rlPaymentContainer;
    this.rollerMore = rollerMore;
    this.rsvContainer = rsvContainer;
    this.separator = separator;
    this.tvCamName1 = tvCamName1;
    this.tvCamName2 = tvCamName2;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
    this.tvShare = tvShare;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvToolsMessage = tvToolsMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only shapes layout params, and
    // addView below performs the attach when requested.
    View root = inflater.inflate(R.layout.view_camera_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraEventBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    CardView cvEventView = (CardView) rootView;
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.hsvTools;
      HorizontalScrollView hsvTools = ViewBindings.findChildViewById(rootView, id);
      if (hsvTools == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMoreOptions;
      ImageView ivMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptions == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivWarning1;
      ImageView ivWarning1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning1 == null) {
        break missingId;
      }

      id = R.id.ivWarning2;
      ImageView ivWarning2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning2 == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llTools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rlPaymentContainer;
      RelativeLayout rlPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentContainer == null) {
        break missingId;
      }

      id = R.id.rollerMore;
      RollerView rollerMore = ViewBindings.findChildViewById(rootView, id);
      if (rollerMore == null) {
        break missingId;
      }

      id = R.id.rsvContainer;
      RelativeSideView rsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rsvContainer == null) {
        break missingId;
      }

      // separator is looked up as a plain View, so any view type with this id satisfies the check.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvCamName1;
      TextView tvCamName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCamName1 == null) {
        break missingId;
      }

      id = R.id.tvCamName2;
      TextView tvCamName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCamName2 == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvToolsMessage;
      TextView tvToolsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsMessage == null) {
        break missingId;
      }

      // rootView is cast to CardView a second time here, which yields the same object already held
      // in cvEventView.
      return new ViewCameraEventBinding((CardView) rootView, cvEventView, hsvTools, ivDownload,
          ivImage, ivMore, ivMoreOptions, ivShare, ivWarning1, ivWarning2, llContainer, llMessage,
          llShare, llTools, rlContainer, rlPaymentContainer, rollerMore, rsvContainer, separator,
          tvCamName1, tvCamName2, tvDuration, tvMessage, tvShare, tvTime1, tvTime2, tvToolsMessage);
    }
    // If, for example, only ivWarning2 is absent, every lookup before it succeeded, id equals
    // R.id.ivWarning2, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
