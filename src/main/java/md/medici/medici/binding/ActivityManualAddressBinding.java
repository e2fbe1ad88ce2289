/*
 * Binds the activity_manual_address layout, an address form whose text fields, their
 * TextInputLayout wrappers, scroll view, toolbar and button panel become typed final fields. bind
 * probes fifteen IDs in a fixed order, with one nested null check per view, and throws a
 * NullPointerException naming the first ID it cannot find. The button_panel view is turned into a
 * ButtonPanelBinding as soon as it is found, so that nested binding's own checks run in the middle
 * of this sequence. inflate and inflateAttached only inflate the layout and then hand the root to
 * bind.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

public final class ActivityManualAddressBinding implements ViewBinding {
    /**
     * Holds the view found under R.id.address_first_line_edit_text; the constructor parameter for
     * it is named addressFirstLine.
     */
    @NonNull
    public final TextInputEditText addressFirstLineEditText;

    @NonNull
    public final TextInputEditText addressSecondLineEditText;

    /**
     * Built by ButtonPanelBinding.bind from the button_panel view; it exposes that panel's button,
     * delimiter, disabled button and progress bar.
     */
    @NonNull
    public final ButtonPanelBinding buttonPanel;

    @NonNull
    public final TextInputEditText cityEditText;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputLayout firstLineLayout;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextInputLayout secondLineLayout;

    @NonNull
    public final TextInputEditText stateEditText;

    @NonNull
    public final TextInputLayout stateLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextInputEditText zipCodeEditText;

    @NonNull
    public final TextInputLayout zipCodeLayout;

    /**
     * cardForm, container and toolbarContainer are passed in but not stored, so in bind they act
     * only as presence checks; container is the root view itself.
     */
    private ActivityManualAddressBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText addressFirstLine,
            @NonNull TextInputEditText addressSecondLine, @NonNull ButtonPanelBinding buttonPanel,
            @NonNull LinearLayout cardForm, @NonNull TextInputEditText cityEditText,
            @NonNull TextInputLayout cityLayout, @NonNull LinearLayout container,
            @NonNull TextInputLayout firstLineLayout, @NonNull ScrollView scrollView,
            @NonNull TextInputLayout secondLineLayout, @NonNull TextInputEditText stateEditText,
            @NonNull TextInputLayout stateLayout, @NonNull Toolbar toolbar,
            @NonNull FrameLayout toolbarContainer, @NonNull TextInputEditText zipCodeEditText,
            @NonNull TextInputLayout zipCodeLayout) {
        this.root = rootView;
        this.addressFirstLineEditText = addressFirstLine;
        this.addressSecondLineEditText = addressSecondLine;
        this.buttonPanel = buttonPanel;
        this.cityEditText = cityEditText;
        this.cityLayout = cityLayout;
        this.firstLineLayout = firstLineLayout;
        this.scrollView = scrollView;
        this.secondLineLayout = secondLineLayout;
        this.stateEditText = stateEditText;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
        this.zipCodeEditText = zipCodeEditText;
        this.zipCodeLayout = zipCodeLayout;
    }

    @NonNull
    public static ActivityManualAddressBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup. When any check fails, the nested ifs end without a
        // return and execution leaves this block with id set to the missing view's ID.
        missingId: {
            id = R.id.address_first_line_edit_text;
            TextInputEditText addressFirstLine = rootView.findViewById(id);
            if (addressFirstLine != null) {
                id = R.id.address_second_line_edit_text;
                TextInputEditText addressSecondLine = rootView.findViewById(id);
                if (addressSecondLine != null) {
                    id = R.id.button_panel;
                    View buttonPanel = rootView.findViewById(id);
                    if (buttonPanel != null) {
                        // Binding the panel here means a panel that lacks one of its own views
                        // fails at once. For example, a missing delimiter throws from
                        // ButtonPanelBinding.bind with R.id.delimiter in the message, before
                        // card_form or any later ID is checked.
                        ButtonPanelBinding binding_buttonPanel = ButtonPanelBinding.bind(buttonPanel);

                        id = R.id.card_form;
                        LinearLayout cardForm = rootView.findViewById(id);
                        if (cardForm != null) {
                            id = R.id.city_edit_text;
                            TextInputEditText cityEditText = rootView.findViewById(id);
                            if (cityEditText != null) {
                                id = R.id.city_layout;
                                TextInputLayout cityLayout = rootView.findViewById(id);
                                if (cityLayout != null) {
                                    // A root that is not a LinearLayout fails here with
                                    // ClassCastException, and only once the first six lookups have
                                    // succeeded.
                                    LinearLayout container = (LinearLayout) rootView;

                                    id = R.id.first_line_layout;
                                    TextInputLayout firstLineLayout = rootView.findViewById(id);
                                    if (firstLineLayout != null) {
                                        id = R.id.scroll_view;
                                        ScrollView scrollView = rootView.findViewById(id);
                                        if (scrollView != null) {
                                            id = R.id.second_line_layout;
                                            TextInputLayout secondLineLayout = rootView.findViewById(id);
                                            if (secondLineLayout != null) {
                                                id = R.id.state_edit_text;
                                                TextInputEditText stateEditText = rootView.findViewById(id);
                                                if (stateEditText != null) {
                                                    id = R.id.state_layout;
                                                    TextInputLayout stateLayout = rootView.findViewById(id);
                                                    if (stateLayout != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = rootView.findViewById(id);
                                                        if (toolbar != null) {
                                                            id = R.id.top_container;
                                                            // The view stored as toolbarContainer is the one
                                                            // with ID top_container; no lookup in this binding
                                                            // uses a toolbar_container ID.
                                                            FrameLayout toolbarContainer = rootView.findViewById(id);
                                                            if (toolbarContainer != null) {
                                                                id = R.id.zip_code_edit_text;
                                                                TextInputEditText zipCodeEditText = rootView.findViewById(id);
                                                                if (zipCodeEditText != null) {
                                                                    id = R.id.zip_code_layout;
                                                                    TextInputLayout zipCodeLayout = rootView.findViewById(id);
                                                                    if (zipCodeLayout != null) {
                                                                        // Each constructor argument is known to be non-null
                                                                        // at this point, because every enclosing if tested
                                                                        // it.
                                                                        return new ActivityManualAddressBinding((LinearLayout) rootView, addressFirstLine, addressSecondLine, binding_buttonPanel, cardForm, cityEditText, cityLayout, container, firstLineLayout, scrollView, secondLineLayout, stateEditText, stateLayout, toolbar, toolbarContainer, zipCodeEditText, zipCodeLayout);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityManualAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ActivityManualAddressBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent, if any, only supplies layout parameters during inflation. Attaching happens
        // through addView, which needs a non-null root when attachToRoot is true.
        View rootView = inflater.inflate(R.layout.activity_manual_address, root, false);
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
