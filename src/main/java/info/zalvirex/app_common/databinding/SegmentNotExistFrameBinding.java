/*
 * Binds the layout R.layout.segment_not_exist_frame, giving typed access to a preview image view
 * and two text views under a FrameLayout root. The inflate overloads create the tree and delegate
 * to bind, which finds the three children in order and builds the binding, or reports the first id
 * that is absent.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

public final class SegmentNotExistFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPreviewBlur;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvToNextSegment;

    private SegmentNotExistFrameBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivPreviewBlur, @NonNull TextView tvTime,
            @NonNull TextView tvToNextSegment) {
        this.rootView = rootView;
        this.ivPreviewBlur = ivPreviewBlur;
        this.tvTime = tvTime;
        this.tvToNextSegment = tvToNextSegment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SegmentNotExistFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SegmentNotExistFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the frame itself; a parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.segment_not_exist_frame, parent, false);
        // A true flag with a null parent fails in addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SegmentNotExistFrameBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Checks run in field order, so when several views are missing the message names the
        // earliest one, ivPreviewBlur before tvTime.
        missingId: {
            id = R.id.ivPreviewBlur;
            ImageView ivPreviewBlur = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewBlur == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvToNextSegment;
            TextView tvToNextSegment = ViewBindings.findChildViewById(rootView, id);
            if (tvToNextSegment == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws a ClassCastException.
            return new SegmentNotExistFrameBinding((FrameLayout) rootView, ivPreviewBlur, tvTime,
                    tvToNextSegment);
        }
        // Converts the numeric id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
