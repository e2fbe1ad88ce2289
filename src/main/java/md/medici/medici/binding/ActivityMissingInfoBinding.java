/*
 * Wraps the activity_missing_info layout in one object so callers use typed fields instead of
 * looking views up by id. Each inflate method builds the layout and hands its root to bind; a
 * caller can also pass an existing root straight to bind. bind searches the root's tree for each
 * required id in a fixed order. It throws on the first id it cannot find and builds the instance
 * only after every lookup succeeds. All fields are final and set once by the private constructor,
 * so a binding never changes after bind returns.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

/**
 * Each public field is non-null once an instance exists, because bind throws before it reaches the
 * constructor if any lookup fails.
 */
public final class ActivityMissingInfoBinding implements ViewBinding {

    /**
     * getRoot returns this. It is the same object bind received, cast to LinearLayout, so the
     * layout's root element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final TextInputEditText addressText;

    /**
     * Holds the nested binding created from the view with id button_panel, not that view itself;
     * the panel's own children are reached through it.
     */
    @NonNull
    public final ButtonPanelBinding buttonPanel;

    /**
     * Holds the nested binding created from the layout_dob view, so the date-of-birth inputs are
     * reached through DobInputBinding's fields.
     */
    @NonNull
    public final DobInputBinding layoutDob;

    @NonNull
    public final TextInputLayout mobileLayout;

    @NonNull
    public final TextInputEditText mobileText;

    @NonNull
    public final TextInputLayout pharmacyLayout;

    @NonNull
    public final TextInputEditText pharmacyText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextInputLayout sexLayout;

    @NonNull
    public final TextInputEditText sexText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Receives every view bind found but keeps only some as fields; app bar, description and top
     * container are passed in and not stored. It is private, so instances come only from bind.
     */
    private ActivityMissingInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout addressLayout, @NonNull TextInputEditText addressText,
            @NonNull AppBarLayout appBarLayout, @NonNull ButtonPanelBinding buttonPanel,
            @NonNull TextView infoDescription, @NonNull DobInputBinding layoutDob,
            @NonNull TextInputLayout mobileLayout, @NonNull TextInputEditText mobileText,
            @NonNull TextInputLayout pharmacyLayout, @NonNull TextInputEditText pharmacyText,
            @NonNull ScrollView scrollView, @NonNull TextInputLayout sexLayout,
            @NonNull TextInputEditText sexText, @NonNull Toolbar toolbar,
            @NonNull FrameLayout topContainer) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.addressText = addressText;
        this.buttonPanel = buttonPanel;
        this.layoutDob = layoutDob;
        this.mobileLayout = mobileLayout;
        this.mobileText = mobileText;
        this.pharmacyLayout = pharmacyLayout;
        this.pharmacyText = pharmacyText;
        this.scrollView = scrollView;
        this.sexLayout = sexLayout;
        this.sexText = sexText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMissingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, and
        // nothing is attached; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityMissingInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater create layout params that fit parent without
        // adding the view. Attaching then happens only in the branch below, so bind sees the same
        // tree either way.
        View root = inflater.inflate(R.layout.activity_missing_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the root's tree for fifteen ids in turn. For example, if address_text is absent, id
     * was last set to R.id.address_text, control leaves the labelled block, and the message names
     * that resource.
     */
    @NonNull
    public static ActivityMissingInfoBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id.
        int id;
        // Each step assigns id before calling findViewById, so a break leaves id holding exactly
        // the view that was not found.
        missingId: {
            id = R.id.address_layout;
            TextInputLayout addressLayout = rootView.findViewById(id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.address_text;
            TextInputEditText addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.button_panel;
            View buttonPanel = rootView.findViewById(id);
            if (buttonPanel == null) {
                break missingId;
            }
            // The nested binding is built as soon as its container is found, so anything
            // ButtonPanelBinding.bind throws propagates before the later ids are checked.
            ButtonPanelBinding binding_buttonPanel = ButtonPanelBinding.bind(buttonPanel);

            id = R.id.info_description;
            TextView infoDescription = rootView.findViewById(id);
            if (infoDescription == null) {
                break missingId;
            }

            id = R.id.layout_dob;
            View layoutDob = rootView.findViewById(id);
            if (layoutDob == null) {
                break missingId;
            }
            DobInputBinding binding_layoutDob = DobInputBinding.bind(layoutDob);

            id = R.id.mobile_layout;
            TextInputLayout mobileLayout = rootView.findViewById(id);
            if (mobileLayout == null) {
                break missingId;
            }

            id = R.id.mobile_text;
            TextInputEditText mobileText = rootView.findViewById(id);
            if (mobileText == null) {
                break missingId;
            }

            id = R.id.pharmacy_layout;
            TextInputLayout pharmacyLayout = rootView.findViewById(id);
            if (pharmacyLayout == null) {
                break missingId;
            }

            id = R.id.pharmacy_text;
            TextInputEditText pharmacyText = rootView.findViewById(id);
            if (pharmacyText == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sex_layout;
            TextInputLayout sexLayout = rootView.findViewById(id);
            if (sexLayout == null) {
                break missingId;
            }

            id = R.id.sex_text;
            TextInputEditText sexText = rootView.findViewById(id);
            if (sexText == null) {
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

            // Reached only when all fifteen lookups succeed. The cast makes a root that is not a
            // LinearLayout fail with ClassCastException rather than with the missing-view message.
            return new ActivityMissingInfoBinding((LinearLayout) rootView, addressLayout,
                    addressText, appBarLayout, binding_buttonPanel, infoDescription,
                    binding_layoutDob, mobileLayout, mobileText, pharmacyLayout, pharmacyText,
                    scrollView, sexLayout, sexText, toolbar, topContainer);
        }
        // getResourceName turns the numeric id into its full resource name, so the message
        // identifies the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller ever receives a binding with a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
