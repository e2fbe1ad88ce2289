/*
 * Binds the fragment_login layout: login and password fields, a fingerprint login button and
 * image, a forgot-password button and a loading button panel. bind probes nine IDs in a fixed
 * order, with one nested null check per view, and throws a NullPointerException naming the first
 * missing ID. The panel becomes a LoadingButtonBinding right after it is found. inflate and
 * inflateAttached never attach during inflation; they hand the root to bind and add it to a parent
 * afterwards only when asked.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    public final LoadingButtonBinding buttonPanel;

    @NonNull
    public final MaterialButton fingerprintLogin;

    @NonNull
    public final ImageView fingerprintLoginImage;

    @NonNull
    public final MaterialButton forgotPassword;

    @NonNull
    public final TextInputLayout loginLayout;

    @NonNull
    public final TextInputEditText loginText;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextInputEditText passwordText;

    /**
     * container, passwordLayout and space are received but not stored, so callers reach
     * password_text only through passwordText and never through its TextInputLayout. Their lookups
     * in bind only require those views to exist.
     */
    private FragmentLoginBinding(@NonNull LinearLayout rootView,
            @NonNull LoadingButtonBinding buttonPanel, @NonNull LinearLayout container,
            @NonNull MaterialButton fingerprintLogin, @NonNull ImageView fingerprintLoginImage,
            @NonNull MaterialButton forgotPassword, @NonNull TextInputLayout loginLayout,
            @NonNull TextInputEditText loginText, @NonNull TextInputLayout passwordLayout,
            @NonNull TextInputEditText passwordText, @NonNull Space space) {
        this.root = rootView;
        this.buttonPanel = buttonPanel;
        this.fingerprintLogin = fingerprintLogin;
        this.fingerprintLoginImage = fingerprintLoginImage;
        this.forgotPassword = forgotPassword;
        this.loginLayout = loginLayout;
        this.loginText = loginText;
        this.passwordText = passwordText;
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        int id;
        // Every branch sets id before its lookup, so the failure path below can report whichever
        // lookup returned null.
        missingId: {
            id = R.id.button_panel;
            View buttonPanel = rootView.findViewById(id);
            if (buttonPanel != null) {
                // button_panel is wrapped in a LoadingButtonBinding as soon as it is found, before
                // any of the later views are checked.
                LoadingButtonBinding binding_buttonPanel = LoadingButtonBinding.bind(buttonPanel);
                // The root is cast after button_panel is found and bound; a root that is not a
                // LinearLayout surfaces as ClassCastException at this point.
                LinearLayout container = (LinearLayout) rootView;

                id = R.id.fingerprint_login;
                MaterialButton fingerprintLogin = rootView.findViewById(id);
                if (fingerprintLogin != null) {
                    id = R.id.fingerprint_login_image;
                    ImageView fingerprintLoginImage = rootView.findViewById(id);
                    if (fingerprintLoginImage != null) {
                        id = R.id.forgot_password;
                        MaterialButton forgotPassword = rootView.findViewById(id);
                        if (forgotPassword != null) {
                            id = R.id.login_layout;
                            TextInputLayout loginLayout = rootView.findViewById(id);
                            if (loginLayout != null) {
                                id = R.id.login_text;
                                TextInputEditText loginText = rootView.findViewById(id);
                                if (loginText != null) {
                                    id = R.id.password_layout;
                                    TextInputLayout passwordLayout = rootView.findViewById(id);
                                    if (passwordLayout != null) {
                                        id = R.id.password_text;
                                        TextInputEditText passwordText = rootView.findViewById(id);
                                        if (passwordText != null) {
                                            id = R.id.space;
                                            // space is the last check. A layout missing only this
                                            // Space view still fails bind, with R.id.space in the
                                            // message.
                                            Space space = rootView.findViewById(id);
                                            if (space != null) {
                                                return new FragmentLoginBinding((LinearLayout) rootView, binding_buttonPanel, container, fingerprintLogin, fingerprintLoginImage, forgotPassword, loginLayout, loginText, passwordLayout, passwordText, space);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if login_text resolves but password_layout does not, id equals
        // R.id.password_layout and the exception message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent and is not attached to any view group.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root lets the inflater build layout parameters for the new view. Attachment is
        // done separately with addView, which requires root to be non-null when attachToRoot is
        // true.
        View rootView = inflater.inflate(R.layout.fragment_login, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
