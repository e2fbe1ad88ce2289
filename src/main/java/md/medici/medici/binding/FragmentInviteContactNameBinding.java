/*
 * Inflates fragment_invite_contact_name and binds its form: first name, last name and
 * email-or-phone inputs, each a TextInputLayout with its own TextInputEditText, plus a scroll view
 * and a button panel wrapped in its own ActivityButtonsBinding. bind looks up each ID in a fixed
 * order and stops at the first missing one, throwing a NullPointerException with that ID's
 * resource name. All the views then sit in final fields, with the LinearLayout root from getRoot.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

public final class FragmentInviteContactNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityButtonsBinding buttonPanel;

  @NonNull
  public final TextInputEditText emailOrPhoneEditText;

  @NonNull
  public final TextInputLayout emailOrPhoneTextLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameTextLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameTextLayout;

  @NonNull
  public final ScrollView scrollView;

  private FragmentInviteContactNameBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityButtonsBinding buttonPanel,
      @NonNull TextInputEditText emailOrPhoneEditText,
      @NonNull TextInputLayout emailOrPhoneTextLayout,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextInputLayout firstNameTextLayout,
      @NonNull TextInputEditText lastNameEditText, @NonNull TextInputLayout lastNameTextLayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.emailOrPhoneEditText = emailOrPhoneEditText;
    this.emailOrPhoneTextLayout = emailOrPhoneTextLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameTextLayout = firstNameTextLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameTextLayout = lastNameTextLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteContactNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteContactNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root comes back rather than the parent; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_invite_contact_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteContactNameBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id on the ID just tried. Example: if email_or_phone_text_layout is
    // missing, button_panel and email_or_phone_edit_text pass, id becomes
    // R.id.email_or_phone_text_layout, and the message ends with its resource name.
    missingId: {
      id = R.id.button_panel;
      View buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // The panel view is wrapped by its own binding class as soon as it is found, so any failure
      // inside that call happens before the form fields are checked.
      ActivityButtonsBinding binding_buttonPanel = ActivityButtonsBinding.bind(buttonPanel);

      id = R.id.email_or_phone_edit_text;
      TextInputEditText emailOrPhoneEditText = rootView.findViewById(id);
      if (emailOrPhoneEditText == null) {
        break missingId;
      }

      id = R.id.email_or_phone_text_layout;
      TextInputLayout emailOrPhoneTextLayout = rootView.findViewById(id);
      if (emailOrPhoneTextLayout == null) {
        break missingId;
      }

      // The edit text and its layout are separate IDs, so both must be present; finding the layout
      // does not count for the edit text.
      id = R.id.first_name_edit_text;
      TextInputEditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.first_name_text_layout;
      TextInputLayout firstNameTextLayout = rootView.findViewById(id);
      if (firstNameTextLayout == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      TextInputEditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_text_layout;
      TextInputLayout lastNameTextLayout = rootView.findViewById(id);
      if (lastNameTextLayout == null) {
        break missingId;
      }

      // scroll_view is the last lookup; only after it succeeds is the root cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentInviteContactNameBinding((LinearLayout) rootView, binding_buttonPanel,
          emailOrPhoneEditText, emailOrPhoneTextLayout, firstNameEditText, firstNameTextLayout,
          lastNameEditText, lastNameTextLayout, scrollView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
