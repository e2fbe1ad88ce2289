/*
 * Binds the reset password fragment layout, which includes two nested layouts: a loading button
 * panel and a password hints block. bind locates each child in order. For an included layout it
 * finds the container as a plain View and passes it to that layout's own binding class. A direct
 * child that is missing throws a NullPointerException naming its ID. The result exposes both edit
 * texts, the repeat layout and the two nested bindings.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoadingButtonBinding buttonPanel;

    @NonNull
    public final TextInputEditText passwordEditText;

    @NonNull
    public final HintsBinding passwordHints;

    @NonNull
    public final TextInputEditText repeatEditText;

    @NonNull
    public final TextInputLayout repeatLayout;

    /**
     * The password layout is required by bind but not stored; the repeat field keeps both its edit
     * text and its layout.
     */
    private FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
                                         @NonNull LoadingButtonBinding buttonPanel,
                                         @NonNull TextInputEditText passwordEditText,
                                         @NonNull HintsBinding passwordHints,
                                         @NonNull TextInputLayout passwordLayout,
                                         @NonNull TextInputEditText repeatEditText,
                                         @NonNull TextInputLayout repeatLayout) {
        this.rootView = rootView;
        this.buttonPanel = buttonPanel;
        this.passwordEditText = passwordEditText;
        this.passwordHints = passwordHints;
        this.repeatEditText = repeatEditText;
        this.repeatLayout = repeatLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind sees the fragment root, and adds it to the parent
        // afterwards only when requested.
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The included panel is found as a plain View and then handed to LoadingButtonBinding,
            // which resolves its own children and can throw on its own.
            id = R.id.button_panel;
            View buttonPanel1 = rootView.findViewById(id);
            if (buttonPanel1 == null) {
                break missingId;
            }
            // If the nested bind throws, the exception leaves this method directly instead of
            // going through the missingId path, and the remaining IDs below are never checked.
            LoadingButtonBinding buttonPanel = LoadingButtonBinding.bind(buttonPanel1);

            id = R.id.password_edit_text;
            TextInputEditText passwordEditText = rootView.findViewById(id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.password_hints;
            View passwordHints1 = rootView.findViewById(id);
            if (passwordHints1 == null) {
                break missingId;
            }
            // Same nested pattern as the button panel. A failure inside HintsBinding.bind stops
            // binding before password_layout and the repeat views are looked up.
            HintsBinding passwordHints = HintsBinding.bind(passwordHints1);

            id = R.id.password_layout;
            TextInputLayout passwordLayout = rootView.findViewById(id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.repeat_edit_text;
            TextInputEditText repeatEditText = rootView.findViewById(id);
            if (repeatEditText == null) {
                break missingId;
            }

            id = R.id.repeat_layout;
            TextInputLayout repeatLayout = rootView.findViewById(id);
            if (repeatLayout == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so when several views are missing only the first one
            // is reported. For example, a root without both password_edit_text and repeat_layout
            // reports password_edit_text.
            return new FragmentResetPasswordBinding((LinearLayout) rootView, buttonPanel,
                    passwordEditText, passwordHints, passwordLayout, repeatEditText, repeatLayout);
        }
        // Reached only through a break, with id holding the direct child that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
