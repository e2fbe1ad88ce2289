/*
 * Gives typed access to the views of the activation-code screen layout, so callers read fields
 * instead of calling findViewById. inflate creates the view tree and hands it to bind, and a tree
 * inflated elsewhere can go straight to bind. bind resolves eight ids in order and builds the
 * instance only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

import androidx.viewbinding.ViewBinding;
import md.medici.medici.utils.MediciRecyclerView;

public final class ActivityEnterActivationCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Created by ButtonPanelBinding.bind over the panel's root, so the panel's own views are
     * reached through this nested binding.
     */
    @NonNull
    public final ButtonPanelBinding buttonPanel;

    @NonNull
    public final TextInputEditText codeEditText;

    @NonNull
    public final TextInputLayout codeTextLayout;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final MediciRecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind. appBarLayout and topContainer must be found for
     * bind to succeed, yet only the other views are stored.
     */
    private ActivityEnterActivationCodeBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ButtonPanelBinding buttonPanel,
            @NonNull TextInputEditText codeEditText, @NonNull TextInputLayout codeTextLayout,
            @NonNull TextView nameTextView, @NonNull MediciRecyclerView recyclerView,
            @NonNull Toolbar toolbar, @NonNull FrameLayout topContainer) {
        this.rootView = rootView;
        this.buttonPanel = buttonPanel;
        this.codeEditText = codeEditText;
        this.codeTextLayout = codeTextLayout;
        this.nameTextView = nameTextView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnterActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnterActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent only supplies layout params here. The root is attached below only when
        // attachToRoot is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_enter_activation_code, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnterActivationCodeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id that failed. For
        // example, a layout lacking code_text_layout leaves id at R.id.code_text_layout, and the
        // four later lookups never run.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.button_panel;
            View _buttonPanel = rootView.findViewById(id);
            if (_buttonPanel == null) {
                break missingId;
            }
            // The nested binding is built before code_edit_text is looked up, so any failure in
            // the panel's own checks surfaces first.
            ButtonPanelBinding buttonPanel = ButtonPanelBinding.bind(_buttonPanel);
            id = R.id.code_edit_text;
            TextInputEditText codeEditText = rootView.findViewById(id);
            if (codeEditText == null) {
                break missingId;
            }
            id = R.id.code_text_layout;
            TextInputLayout codeTextLayout = rootView.findViewById(id);
            if (codeTextLayout == null) {
                break missingId;
            }
            id = R.id.name_text_view;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            MediciRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.top_container;
            FrameLayout topContainer = rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }
            // The LinearLayout cast runs only after every lookup succeeds, so a root of another
            // type throws ClassCastException rather than the missing-id message.
            return new ActivityEnterActivationCodeBinding((LinearLayout) rootView, appBarLayout, buttonPanel,
                    codeEditText, codeTextLayout, nameTextView, recyclerView, toolbar, topContainer);
        }
        // Converts the numeric id to its resource name so the exception text identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
