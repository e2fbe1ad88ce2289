/*
 * Holds direct references to the views of the add-insurance-card fragment layout, so callers reach
 * them without repeated lookups. A caller either inflates the layout through inflate, which hands
 * the new view tree to bind, or passes an existing tree to bind directly. bind looks up each
 * required id in a fixed order and wraps the button panel and date-of-birth sub-trees in their own
 * bindings. It then builds the immutable instance; the first id that finds no view ends the search
 * with a NullPointerException naming it.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

import md.medici.medici.views.ProgressBar;

public final class AddInsuranceCardBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind requires it to be a LinearLayout, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding built from the button_panel sub-tree, so its child views are reached through
     * it rather than searched for again.
     */
    @NonNull
    public final ButtonPanelBinding buttonPanel;

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final RelativeLayout deleteButtonContainer;

    @NonNull
    public final ProgressBar deleteProgressBar;

    @NonNull
    public final TextInputEditText insuranceProviderEditText;

    @NonNull
    public final TextInputLayout insuranceProviderTextLayout;

    /**
     * Nested binding for the included date-of-birth input; its own bind checks for the
     * dob_edit_text child.
     */
    @NonNull
    public final DobInputBinding layoutDob;

    @NonNull
    public final TextInputEditText memberIdEditText;

    @NonNull
    public final TextInputLayout memberIdTextLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Only bind calls this, after every lookup has returned a non-null view, so each field is
     * non-null as annotated.
     */
    private AddInsuranceCardBinding(@NonNull LinearLayout rootView, @NonNull ButtonPanelBinding buttonPanel,
            @NonNull LinearLayout root, @NonNull MaterialButton deleteButton,
            @NonNull RelativeLayout deleteButtonContainer, @NonNull ProgressBar deleteProgressBar,
            @NonNull TextInputEditText insuranceProviderEditText,
            @NonNull TextInputLayout insuranceProviderTextLayout, @NonNull DobInputBinding layoutDob,
            @NonNull TextInputEditText memberIdEditText, @NonNull TextInputLayout memberIdTextLayout,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.buttonPanel = buttonPanel;
        this.deleteButton = deleteButton;
        this.deleteButtonContainer = deleteButtonContainer;
        this.deleteProgressBar = deleteProgressBar;
        this.insuranceProviderEditText = insuranceProviderEditText;
        this.insuranceProviderTextLayout = insuranceProviderTextLayout;
        this.layoutDob = layoutDob;
        this.memberIdEditText = memberIdEditText;
        this.memberIdTextLayout = memberIdTextLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddInsuranceCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and no attaching, so the layout is inflated without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddInsuranceCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so it returns the layout's own root for
        // bind while the parent, if given, still supplies layout params. When attachToParent is
        // true, the parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_add_insurance_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddInsuranceCardBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error below.
        int id;
        missingId: {
            View buttonPanel;
            id = R.id.button_panel;
            buttonPanel = rootView.findViewById(id);
            if (buttonPanel == null) {
                break missingId;
            }
            // The panel view goes on to ButtonPanelBinding's own bind, which always receives a non-null
            // view here.
            ButtonPanelBinding buttonPanel1 = ButtonPanelBinding.bind(buttonPanel);

            // This cast runs before the remaining lookups, so a root that is not a LinearLayout
            // fails with ClassCastException before any later missing id can be reported.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.delete_button;
            MaterialButton deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.delete_button_container;
            RelativeLayout deleteButtonContainer = rootView.findViewById(id);
            if (deleteButtonContainer == null) {
                break missingId;
            }

            id = R.id.delete_progress_bar;
            ProgressBar deleteProgressBar = rootView.findViewById(id);
            if (deleteProgressBar == null) {
                break missingId;
            }

            id = R.id.insurance_provider_edit_text;
            TextInputEditText insuranceProviderEditText = rootView.findViewById(id);
            if (insuranceProviderEditText == null) {
                break missingId;
            }

            id = R.id.insurance_provider_text_layout;
            TextInputLayout insuranceProviderTextLayout = rootView.findViewById(id);
            if (insuranceProviderTextLayout == null) {
                break missingId;
            }

            id = R.id.layout_dob;
            View layoutDob = rootView.findViewById(id);
            if (layoutDob == null) {
                break missingId;
            }
            // The date-of-birth view is wrapped only after its null check; DobInputBinding.bind
            // then casts it to TextInputLayout.
            DobInputBinding layoutDob1 = DobInputBinding.bind(layoutDob);

            id = R.id.member_id_edit_text;
            TextInputEditText memberIdEditText = rootView.findViewById(id);
            if (memberIdEditText == null) {
                break missingId;
            }

            id = R.id.member_id_text_layout;
            TextInputLayout memberIdTextLayout = rootView.findViewById(id);
            if (memberIdTextLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded.
            return new AddInsuranceCardBinding((LinearLayout) rootView, buttonPanel1, root,
                    deleteButton, deleteButtonContainer, deleteProgressBar,
                    insuranceProviderEditText, insuranceProviderTextLayout, layoutDob1,
                    memberIdEditText, memberIdTextLayout, scrollView);
        }
        // id still holds the lookup that failed, so only the first missing view in the order above
        // is named: if delete_button and scroll_view were both absent, the message would name
        // delete_button. getResourceName returns the name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
