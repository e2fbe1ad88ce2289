/*
 * Binds the fragment_registration_profile form, a LinearLayout with first and last name inputs, a
 * sex dropdown, an included date-of-birth input, two switches and an included loading-button
 * panel. Callers reach bind through either inflate overload, or call it on an existing view. bind
 * walks the IDs in a fixed order, turns the two included layouts into LoadingButtonBinding and
 * DobInputBinding, and throws on the first ID it cannot find. Each name field is exposed as a
 * TextInputEditText alongside a TextInputLayout.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

public final class RegistrationProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButtonBinding buttonPanel;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final DobInputBinding layoutDob;

  @NonNull
  public final SwitchMaterial newsUpdates;

  /**
   * This field is an AutoCompleteTextView rather than a TextInputEditText, so it supports choosing
   * from a suggestion list.
   */
  @NonNull
  public final AutoCompleteTextView sexEditText;

  @NonNull
  public final SwitchMaterial termsOfService;

  private RegistrationProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButtonBinding buttonPanel, @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameLayout, @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameLayout, @NonNull DobInputBinding layoutDob,
      @NonNull SwitchMaterial newsUpdates, @NonNull AutoCompleteTextView sexEditText,
      @NonNull TextInputLayout sexLayout, @NonNull SwitchMaterial termsOfService) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLayout = firstNameLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameLayout = lastNameLayout;
    this.layoutDob = layoutDob;
    this.newsUpdates = newsUpdates;
    this.sexEditText = sexEditText;
    this.termsOfService = termsOfService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form passes no parent and does not attach, so the returned root carries no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent at most shapes the layout params, and adding
    // to it is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationProfileBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so the failure path can name the culprit. For example, if
    // last_name_edit_text is missing, bind stops there, skips last_name_layout and the rest, and
    // the message names last_name_edit_text.
    int id;
    missingId: {
      id = R.id.button_panel;
      View buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // button_panel is an included layout resolved by LoadingButtonBinding.bind. In
      // ContactsBookBinding the same ID is bound with ButtonPanelBinding, so the binding class
      // depends on the layout, not the ID.
      LoadingButtonBinding binding_buttonPanel = LoadingButtonBinding.bind(buttonPanel);

      id = R.id.first_name_edit_text;
      TextInputEditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      TextInputLayout firstNameLayout = rootView.findViewById(id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      TextInputEditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      TextInputLayout lastNameLayout = rootView.findViewById(id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.layout_dob;
      View layoutDob = rootView.findViewById(id);
      if (layoutDob == null) {
        break missingId;
      }
      // layout_dob is also an included layout, bound through DobInputBinding before the switch
      // lookups run.
      DobInputBinding binding_layoutDob = DobInputBinding.bind(layoutDob);

      id = R.id.news_updates;
      SwitchMaterial newsUpdates = rootView.findViewById(id);
      if (newsUpdates == null) {
        break missingId;
      }

      id = R.id.sex_edit_text;
      AutoCompleteTextView sexEditText = rootView.findViewById(id);
      if (sexEditText == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      TextInputLayout sexLayout = rootView.findViewById(id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      SwitchMaterial termsOfService = rootView.findViewById(id);
      if (termsOfService == null) {
        break missingId;
      }

      // The root cast comes after all ten lookups, so a wrong root type shows up only when every
      // child was found.
      return new RegistrationProfileBinding((LinearLayout) rootView, binding_buttonPanel,
          firstNameEditText, firstNameLayout, lastNameEditText, lastNameLayout, binding_layoutDob,
          newsUpdates, sexEditText, sexLayout, termsOfService);
    }
    // The NullPointerException text ends with the full resource name of the first ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
