/*
 * Wraps the view tree of the fragment_payment_check_detail layout and exposes ten of its child
 * views as typed final fields. Callers get an instance from inflate, which inflates the layout and
 * hands the root to bind, or they call bind directly on a root that is already inflated. bind
 * looks up each required id in a fixed order and builds the object only after every lookup has
 * succeeded, so no field is left null. If a view is absent, bind throws a NullPointerException
 * that names the first missing id.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;

@SuppressWarnings({"ConstantConditions", "NullableProblems"})
public final class FragmentPaymentCheckDetailBinding implements ViewBinding {
    // Root of the bound hierarchy, returned by getRoot. bind casts the given view to
    // RelativeLayout, so a layout whose root element has another type fails there with a
    // ClassCastException.
    @NonNull
    private final RelativeLayout rootView;

    // Each public view field is assigned once in the constructor, from a lookup that bind has
    // already checked for null.
    @NonNull
    public final Button btnSendCheck;

    @NonNull
    public final FrameLayout flDownloadPaymentCheck;

    @NonNull
    public final FrameLayout flLoader;

    @NonNull
    public final FrameLayout flLoaderSendCheck;

    @NonNull
    public final ProgressBar pbLoadingSendCheck;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHelpEmail;

    // Private, so instances come only from bind, which passes in the views after checking each
    // one.
    private FragmentPaymentCheckDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnSendCheck, @NonNull FrameLayout flDownloadPaymentCheck,
            @NonNull FrameLayout flLoader, @NonNull FrameLayout flLoaderSendCheck,
            @NonNull ProgressBar pbLoadingSendCheck, @NonNull TextInputLayout tilEmail,
            @NonNull MaterialToolbar toolbar, @NonNull TextView tvBalance,
            @NonNull TextView tvDate, @NonNull TextView tvHelpEmail) {
        this.rootView = rootView;
        this.btnSendCheck = btnSendCheck;
        this.flDownloadPaymentCheck = flDownloadPaymentCheck;
        this.flLoader = flLoader;
        this.flLoaderSendCheck = flLoaderSendCheck;
        this.pbLoadingSendCheck = pbLoadingSendCheck;
        this.tilEmail = tilEmail;
        this.toolbar = toolbar;
        this.tvBalance = tvBalance;
        this.tvDate = tvDate;
        this.tvHelpEmail = tvHelpEmail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    // Shortcut with no parent and no attachment. Without a parent, LayoutInflater does not apply
    // the root's layout parameters from the layout file.
    @NonNull
    public static FragmentPaymentCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false. LayoutInflater can then build layout
        // parameters for the root from the parent without adding the root to it, and attachment
        // happens just below instead.
        View root = inflater.inflate(R.layout.fragment_payment_check_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentCheckDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after it,
        // while id still holds the id being searched for.
        missingId: {
            id = R.id.btnSendCheck;
            // findChildViewById searches the views under rootView. A view with this id but a
            // different class makes the assignment fail with a ClassCastException, not a null.
            Button btnSendCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnSendCheck == null) {
                break missingId;
            }

            id = R.id.flDownloadPaymentCheck;
            FrameLayout flDownloadPaymentCheck = ViewBindings.findChildViewById(rootView, id);
            if (flDownloadPaymentCheck == null) {
                break missingId;
            }

            id = R.id.flLoader;
            FrameLayout flLoader = ViewBindings.findChildViewById(rootView, id);
            if (flLoader == null) {
                break missingId;
            }

            id = R.id.flLoaderSendCheck;
            FrameLayout flLoaderSendCheck = ViewBindings.findChildViewById(rootView, id);
            if (flLoaderSendCheck == null) {
                break missingId;
            }

            id = R.id.pbLoadingSendCheck;
            ProgressBar pbLoadingSendCheck = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingSendCheck == null) {
                break missingId;
            }

            id = R.id.tilEmail;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvHelpEmail;
            TextView tvHelpEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpEmail == null) {
                break missingId;
            }

            // Reached only when all ten lookups have returned a view.
            return new FragmentPaymentCheckDetailBinding((RelativeLayout) rootView, btnSendCheck,
                    flDownloadPaymentCheck, flLoader, flLoaderSendCheck, pbLoadingSendCheck,
                    tilEmail, toolbar, tvBalance, tvDate, tvHelpEmail);
        }
        // Turns the failing id into its full resource name. For example, if btnSendCheck and
        // flDownloadPaymentCheck were found but flLoader was not, id still equals R.id.flLoader,
        // and the message ends with a name of the form package:id/flLoader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
