/*
 * Binds the fragment_registration_activation_code layout, a LinearLayout root holding the code
 * input, a benefit name, a button panel and two product rows. inflate inflates the layout detached
 * and passes the view to bind. bind looks up each required id in a fixed order and wraps the
 * included panel and rows in their own binding classes. The first id that findViewById cannot
 * resolve stops the chain and becomes a NullPointerException naming that id.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentRegistrationActivationCodeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView benefitName;

    /**
     * Holds a nested binding, not the raw view: bind looks up button_panel and hands it to
     * LoadingButtonBinding.bind.
     */
    @NonNull
    public final LoadingButtonBinding buttonPanel;

    @NonNull
    public final TextInputEditText codeEditText;

    @NonNull
    public final TextInputLayout codeLayout;

    @NonNull
    public final MaterialButton noActivationCodeButton;

    @NonNull
    public final ImageTextBinding productItemCredit;

    /**
     * productItemCredit and productItemPractitioners share ImageTextBinding. Only the ids
     * product_item_credit and product_item_practitioners tell them apart, so swapping the ids
     * swaps the fields.
     */
    @NonNull
    public final ImageTextBinding productItemPractitioners;

    private FragmentRegistrationActivationCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView activationCodeDescription, @NonNull TextView benefitName, @NonNull LoadingButtonBinding buttonPanel, @NonNull TextInputEditText codeEditText, @NonNull TextInputLayout codeLayout, @NonNull MaterialButton noActivationCodeButton, @NonNull ImageTextBinding productItemCredit, @NonNull ImageTextBinding productItemPractitioners) {
        this.rootView = rootView;
        this.benefitName = benefitName;
        this.buttonPanel = buttonPanel;
        this.codeEditText = codeEditText;
        this.codeLayout = codeLayout;
        this.noActivationCodeButton = noActivationCodeButton;
        this.productItemCredit = productItemCredit;
        this.productItemPractitioners = productItemPractitioners;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegistrationActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates without a parent, so the root gets no parent layout params from the
        // XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegistrationActivationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the new root view. When
        // attachToParent is true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.fragment_registration_activation_code, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentRegistrationActivationCodeBinding bind(@NonNull View rootView) {
        int id;
        // id is set just before each lookup, and the labeled block is left with break as soon as
        // one lookup returns null, so after the block id names the first missing view. For
        // example, if benefit_name is absent, id still holds R.id.benefit_name when control
        // reaches the throw.
        missingId:
        {
            id = R.id.activation_code_description_text_view;
            TextView activationCodeDescription = rootView.findViewById(id);
            if (activationCodeDescription != null) {
                id = R.id.benefit_name;
                TextView benefitName = rootView.findViewById(id);
                if (benefitName != null) {
                    id = R.id.button_panel;
                    View buttonPanel = rootView.findViewById(id);
                    if (buttonPanel != null) {
                        // The included panel is bound as soon as it is found, before the remaining
                        // lookups. An exception from LoadingButtonBinding.bind propagates out of
                        // this method unchanged.
                        LoadingButtonBinding buttonPanelBinding2 = LoadingButtonBinding.bind(buttonPanel);
                        id = R.id.code_edit_text;
                        TextInputEditText codeEditText = rootView.findViewById(id);
                        if (codeEditText != null) {
                            id = R.id.code_layout;
                            TextInputLayout codeLayout = rootView.findViewById(id);
                            if (codeLayout != null) {
                                id = R.id.no_activation_code_text_view;
                                // The id no_activation_code_text_view must resolve to a
                                // MaterialButton. The generic findViewById result is cast to the
                                // declared type, so another widget class fails with
                                // ClassCastException.
                                MaterialButton noActivationCodeButton = rootView.findViewById(id);
                                if (noActivationCodeButton != null) {
                                    id = R.id.product_item_credit;
                                    View productItemCredit = rootView.findViewById(id);
                                    if (productItemCredit != null) {
                                        ImageTextBinding productItemBindingCredit = ImageTextBinding.bind(productItemCredit);
                                        id = R.id.product_item_practitioners;
                                        View productItemPractitioners = rootView.findViewById(id);
                                        if (productItemPractitioners != null) {
                                            ImageTextBinding productItemBindingPractitioners = ImageTextBinding.bind(productItemPractitioners);
                                            // Reached only when all eight lookups succeed. The
                                            // cast to LinearLayout throws ClassCastException if
                                            // the layout's root is another type.
                                            return new FragmentRegistrationActivationCodeBinding((LinearLayout) rootView, activationCodeDescription, benefitName, buttonPanelBinding2, codeEditText, codeLayout, noActivationCodeButton, productItemBindingCredit, productItemBindingPractitioners);
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // The local variable may reuse the label's name because labels live in a separate
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
