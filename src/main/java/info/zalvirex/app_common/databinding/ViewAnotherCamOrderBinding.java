/*
 * Binds a form layout with three TextInputLayout fields for a camera model, a phone and a router
 * model under a LinearLayout root. The inflate overloads build the tree and pass it to bind. bind
 * resolves each field by id in that order and constructs the binding only when all three exist;
 * otherwise it throws with the resource name of the first id that was not found.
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

public final class ViewAnotherCamOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout tilCamModel;

    @NonNull
    public final TextInputLayout tilPhone;

    @NonNull
    public final TextInputLayout tilRouterModel;

    /**
     * Private so that every instance has passed the three lookups in bind.
     */
    private ViewAnotherCamOrderBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout tilCamModel, @NonNull TextInputLayout tilPhone,
            @NonNull TextInputLayout tilRouterModel) {
        this.rootView = rootView;
        this.tilCamModel = tilCamModel;
        this.tilPhone = tilPhone;
        this.tilRouterModel = tilRouterModel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAnotherCamOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout attributes are not applied as layout params; the
        // caller must attach the form itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAnotherCamOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the form root is returned even with a parent; the parent only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.view_another_cam_order, parent, false);
        // parent must be non-null when this flag is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAnotherCamOrderBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Lookups stop at the first null, so with tilPhone and tilRouterModel both missing only
        // tilPhone is reported.
        missingId: {
            id = R.id.tilCamModel;
            TextInputLayout tilCamModel = ViewBindings.findChildViewById(rootView, id);
            if (tilCamModel == null) {
                break missingId;
            }

            id = R.id.tilPhone;
            TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
            if (tilPhone == null) {
                break missingId;
            }

            id = R.id.tilRouterModel;
            TextInputLayout tilRouterModel = ViewBindings.findChildViewById(rootView, id);
            if (tilRouterModel == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new ViewAnotherCamOrderBinding((LinearLayout) rootView, tilCamModel, tilPhone,
                    tilRouterModel);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
