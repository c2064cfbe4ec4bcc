/*
 * Wraps the view tree of the fragment_profile layout and exposes nine child views, including a
 * PhonePickerView, a RecyclerView and a swipe-refresh layout, as typed final fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each id in a fixed order and
 * constructs the object only after all nine are found. When a lookup returns null, bind stops and
 * throws a NullPointerException naming that id, so the fields are never null.
 */
package info.zalvirex.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import info.zalvirex.app_common.R;
import info.zalvirex.app_common.presentation.common.PhonePickerView;

@SuppressWarnings({"ConstantConditions", "NullableProblems"})
public final class FragmentProfileBinding implements ViewBinding {
    // Returned by getRoot. The bind method casts the root to ConstraintLayout, so the layout's
    // root element must be that type.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnChangePassword;

    @NonNull
    public final FrameLayout clLoading;

    // Typed as the app's own PhonePickerView. The lookup assigns whatever view carries this id, so
    // a view of another class with the same id causes a ClassCastException in bind rather than a
    // missing-view error.
    @NonNull
    public final PhonePickerView ppvNumber;

    @NonNull
    public final RecyclerView rvTokens;

    @NonNull
    public final SwipeRefreshLayout srLayout;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvLogin;

    // Private; bind is the only caller and supplies views already checked for null.
    private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnChangePassword, @NonNull FrameLayout clLoading,
            @NonNull PhonePickerView ppvNumber, @NonNull RecyclerView rvTokens,
            @NonNull SwipeRefreshLayout srLayout, @NonNull TextInputLayout tilEmail,
            @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmail,
            @NonNull TextView tvLogin) {
        this.rootView = rootView;
        this.btnChangePassword = btnChangePassword;
        this.clLoading = clLoading;
        this.ppvNumber = ppvNumber;
        this.rvTokens = rvTokens;
        this.srLayout = srLayout;
        this.tilEmail = tilEmail;
        this.toolbar = toolbar;
        this.tvEmail = tvEmail;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment. Without a parent, LayoutInflater ignores
        // the root's layout parameters in the layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself; the parent is used only to derive
        // layout parameters for the root.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // attachToParent true with a null parent fails at the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        int id;
        // Order of lookups decides which id is reported. For example, if both tvEmail and tvLogin
        // are absent, only tvEmail appears in the message, because its check comes first and the
        // break skips tvLogin.
        missingId: {
            id = R.id.btnChangePassword;
            Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePassword == null) {
                break missingId;
            }

            id = R.id.clLoading;
            FrameLayout clLoading = ViewBindings.findChildViewById(rootView, id);
            if (clLoading == null) {
                break missingId;
            }

            id = R.id.ppvNumber;
            PhonePickerView ppvNumber = ViewBindings.findChildViewById(rootView, id);
            if (ppvNumber == null) {
                break missingId;
            }

            id = R.id.rvTokens;
            RecyclerView rvTokens = ViewBindings.findChildViewById(rootView, id);
            if (rvTokens == null) {
                break missingId;
            }

            id = R.id.srLayout;
            SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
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

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            // Reached only after all nine lookups have returned a view.
            return new FragmentProfileBinding((ConstraintLayout) rootView, btnChangePassword,
                    clLoading, ppvNumber, rvTokens, srLayout, tilEmail, toolbar, tvEmail, tvLogin);
        }
        // Turns the id held at the break into a name of the form package:id/entry, so the
        // exception points at the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
