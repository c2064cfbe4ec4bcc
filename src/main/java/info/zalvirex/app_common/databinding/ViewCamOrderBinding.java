/*
 * Binds a two-field order form, a camera count and a phone TextInputLayout under a LinearLayout
 * root. Inflating goes through bind, which finds both fields by id and returns the binding, or
 * throws with the resource name of the first missing id.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;

public final class ViewCamOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout tilCamCount;

    @NonNull
    public final TextInputLayout tilPhone;

    /**
     * Private, so instances come only from bind after both lookups succeed.
     */
    private ViewCamOrderBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout tilCamCount, @NonNull TextInputLayout tilPhone) {
        this.rootView = rootView;
        this.tilCamCount = tilCamCount;
        this.tilPhone = tilPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCamOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCamOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the form root is returned even when a parent is supplied for
        // layout params.
        View root = inflater.inflate(R.layout.view_cam_order, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCamOrderBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // tilCamCount is checked first, so when both fields are missing the message names it.
        missingId: {
            id = R.id.tilCamCount;
            TextInputLayout tilCamCount = ViewBindings.findChildViewById(rootView, id);
            if (tilCamCount == null) {
                break missingId;
            }

            id = R.id.tilPhone;
            TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
            if (tilPhone == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws a ClassCastException.
            return new ViewCamOrderBinding((LinearLayout) rootView, tilCamCount, tilPhone);
        }
        // Builds the message from the failed id's resource name, so the missing view can be
        // identified by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
