/*
 * Wraps the view tree of the fragment_payment_method layout: a FrameLayout root holding a button,
 * two radio buttons, a radio group and a text view, each exposed as a typed final field. inflate
 * inflates the layout and delegates to bind, which finds the five ids in sequence. Only when every
 * one is present does bind build the object; the first absent id is reported by name in a
 * NullPointerException.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.zalvirex.app_common.R;

@SuppressWarnings({"ConstantConditions", "NullableProblems"})
public final class FragmentPaymentMethodBinding implements ViewBinding {
    // Returned by getRoot. bind casts the root view to FrameLayout, so any other root type fails
    // with a ClassCastException.
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnNext;

    // rbCard and rbRequisites are looked up by id across the whole tree, separately from
    // rgPaymentMethod, so bind requires each of them to exist under the root.
    @NonNull
    public final RadioButton rbCard;

    @NonNull
    public final RadioButton rbRequisites;

    @NonNull
    public final RadioGroup rgPaymentMethod;

    @NonNull
    public final TextView textView;

    // Receives views that bind has already checked for null, in the same order as the lookups.
    private FragmentPaymentMethodBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
            @NonNull RadioButton rbCard, @NonNull RadioButton rbRequisites,
            @NonNull RadioGroup rgPaymentMethod, @NonNull TextView textView) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.rbCard = rbCard;
        this.rbRequisites = rbRequisites;
        this.rgPaymentMethod = rgPaymentMethod;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, leaving the root's layout parameters from the layout
        // file unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build the root's layout parameters, while false defers
        // adding the view to the check below.
        View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
        // Calls addView on parent directly, so parent must not be null when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
        int id;
        // If rbCard is missing, for instance, the break leaves id equal to R.id.rbCard and skips
        // all later lookups and the constructor.
        missingId: {
            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.rbCard;
            RadioButton rbCard = ViewBindings.findChildViewById(rootView, id);
            if (rbCard == null) {
                break missingId;
            }

            id = R.id.rbRequisites;
            RadioButton rbRequisites = ViewBindings.findChildViewById(rootView, id);
            if (rbRequisites == null) {
                break missingId;
            }

            id = R.id.rgPaymentMethod;
            RadioGroup rgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (rgPaymentMethod == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new FragmentPaymentMethodBinding((FrameLayout) rootView, btnNext, rbCard,
                    rbRequisites, rgPaymentMethod, textView);
        }
        // Resolves the id left by the break into its full resource name, of the form
        // package:id/entry, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
