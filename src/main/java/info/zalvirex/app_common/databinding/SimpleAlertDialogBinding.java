/*
 * Binds the alert dialog layout, whose root is a MaterialCardView holding a title, a description,
 * five buttons, a button container and a frame for extra content. Callers either inflate a fresh
 * tree with one of the two inflate methods or pass an existing one to bind. bind resolves all nine
 * children by id before the constructor runs, so a successfully built binding has no null field.
 * When a lookup fails, no binding is created and the exception carries the resource name of the id
 * that was missing.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import info.zalvirex.app_common.R;

public final class SimpleAlertDialogBinding implements ViewBinding {
    /**
     * Exposed through getRoot typed as MaterialCardView, so card styling calls need no cast.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final Button btnActionReversed;

    @NonNull
    public final Button btnSecondary;

    @NonNull
    public final Button btnSecondaryReversed;

    @NonNull
    public final Button btnText;

    @NonNull
    public final FrameLayout flViewContainer;

    @NonNull
    public final LinearLayout llButtonsContainer;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that the only path to an instance runs through the null checks in bind.
     */
    private SimpleAlertDialogBinding(@NonNull MaterialCardView rootView, @NonNull Button btnAction,
            @NonNull Button btnActionReversed, @NonNull Button btnSecondary,
            @NonNull Button btnSecondaryReversed, @NonNull Button btnText,
            @NonNull FrameLayout flViewContainer, @NonNull LinearLayout llButtonsContainer,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnActionReversed = btnActionReversed;
        this.btnSecondary = btnSecondary;
        this.btnSecondaryReversed = btnSecondaryReversed;
        this.btnText = btnText;
        this.flViewContainer = flViewContainer;
        this.llButtonsContainer = llButtonsContainer;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not turned into layout params;
        // the dialog host must size or attach the card itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the card even when a parent
        // is supplied; the parent then only shapes the layout params.
        View root = inflater.inflate(R.layout.simple_alert_dialog, parent, false);
        // The parent must be non-null here; a null parent with a true flag throws a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleAlertDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Lookups run in the order below, so with btnText and tvTitle both absent the message
        // names btnText.
        missingId: {
            id = R.id.btnAction;
            // Searches the card's descendants only; an id found on the root itself would not match
            // here.
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btnActionReversed;
            Button btnActionReversed = ViewBindings.findChildViewById(rootView, id);
            if (btnActionReversed == null) {
                break missingId;
            }

            id = R.id.btnSecondary;
            Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }

            id = R.id.btnSecondaryReversed;
            Button btnSecondaryReversed = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondaryReversed == null) {
                break missingId;
            }

            id = R.id.btnText;
            Button btnText = ViewBindings.findChildViewById(rootView, id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.flViewContainer;
            FrameLayout flViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (flViewContainer == null) {
                break missingId;
            }

            id = R.id.llButtonsContainer;
            LinearLayout llButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llButtonsContainer == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; a root of another type fails here with
            // a ClassCastException.
            return new SimpleAlertDialogBinding((MaterialCardView) rootView, btnAction,
                    btnActionReversed, btnSecondary, btnSecondaryReversed, btnText, flViewContainer,
                    llButtonsContainer, tvDescription, tvTitle);
        }
        // Builds the message from the resource name, for example
        // "info.zalvirex.app_common:id/btnAction".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException rather than a dedicated type, which is what callers
        // have to catch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
