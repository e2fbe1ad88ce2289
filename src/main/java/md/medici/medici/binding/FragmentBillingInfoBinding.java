/*
 * Gives the billing-info form typed access to its SSN field, date-of-birth group, address search
 * field, same-address checkbox and button panel. inflate creates the layout and passes its root to
 * bind. bind resolves each view by id in a fixed order. For the two included sub-layouts it checks
 * only that their root exists, then delegates to LoadingButtonBinding.bind and
 * DobInputBinding.bind, so the nested bindings are built from the same tree. Any absent id makes
 * bind throw a NullPointerException naming the first missing one.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentBillingInfoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view with id button_panel; the views inside that panel are
   * resolved by LoadingButtonBinding.bind, not here.
   */
  @NonNull
  public final LoadingButtonBinding billingButtonPanel;

  @NonNull
  public final TextInputEditText last4OfSsnEditText;

  @NonNull
  public final TextInputLayout last4OfSsnInputLayout;

  /**
   * Nested binding built from the view with id layout_dob, whose inner views DobInputBinding.bind
   * resolves.
   */
  @NonNull
  public final DobInputBinding dobLayout;

  @NonNull
  public final MaterialCheckBox sameAsPracticeAddressCheckbox;

  @NonNull
  public final TextInputEditText searchForAddressEditText;

  @NonNull
  public final TextInputLayout searchForAddressInputLayout;

  private FragmentBillingInfoBinding(@NonNull LinearLayout rootView,
                                     @NonNull LoadingButtonBinding billingButtonPanel,
                                     @NonNull TextInputEditText last4OfSsnEditText,
                                     @NonNull TextInputLayout last4OfSsnInputLayout,
                                     @NonNull DobInputBinding dobLayout,
                                     @NonNull MaterialCheckBox sameAsPracticeAddressCheckbox,
                                     @NonNull TextInputEditText searchForAddressEditText,
                                     @NonNull TextInputLayout searchForAddressInputLayout) {
    this.rootView = rootView;
    this.billingButtonPanel = billingButtonPanel;
    this.last4OfSsnEditText = last4OfSsnEditText;
    this.last4OfSsnInputLayout = last4OfSsnInputLayout;
    this.dobLayout = dobLayout;
    this.sameAsPracticeAddressCheckbox = sameAsPracticeAddressCheckbox;
    this.searchForAddressEditText = searchForAddressEditText;
    this.searchForAddressInputLayout = searchForAddressInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no layout params come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the form's root; when attachToParent
    // is true it is added manually, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_billing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the presence of the panel's root is checked at this point; its children are looked up
      // by the nested bind on the next step.
      id = R.id.button_panel;
      View buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything the nested bind throws leaves this
      // method before the later ids are checked.
      LoadingButtonBinding billingButtonPanel = LoadingButtonBinding.bind(buttonPanel);

      id = R.id.last_4_of_ssn_edit_text;
      TextInputEditText last4OfSsnEditText = rootView.findViewById(id);
      if (last4OfSsnEditText == null) {
        break missingId;
      }

      id = R.id.last_4_of_ssn_input_layout;
      TextInputLayout last4OfSsnInputLayout = rootView.findViewById(id);
      if (last4OfSsnInputLayout == null) {
        break missingId;
      }

      // layout_dob is the root of the included date-of-birth group; the same null check guards it
      // before delegation.
      id = R.id.layout_dob;
      View layoutDob = rootView.findViewById(id);
      if (layoutDob == null) {
        break missingId;
      }
      DobInputBinding dobLayout = DobInputBinding.bind(layoutDob);

      id = R.id.same_as_practice_address_checkbox;
      MaterialCheckBox sameAsPracticeAddressCheckbox = rootView.findViewById(id);
      if (sameAsPracticeAddressCheckbox == null) {
        break missingId;
      }

      id = R.id.search_for_address_edit_text;
      TextInputEditText searchForAddressEditText = rootView.findViewById(id);
      if (searchForAddressEditText == null) {
        break missingId;
      }

      id = R.id.search_for_address_input_layout;
      TextInputLayout searchForAddressInputLayout = rootView.findViewById(id);
      if (searchForAddressInputLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the form's root is not a LinearLayout.
      return new FragmentBillingInfoBinding((LinearLayout) rootView, billingButtonPanel,
          last4OfSsnEditText, last4OfSsnInputLayout, dobLayout, sameAsPracticeAddressCheckbox,
          searchForAddressEditText, searchForAddressInputLayout);
    }
    // id holds the lookup that failed; because lookups stop at the first failure, only one missing
    // view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
