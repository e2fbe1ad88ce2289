/*
 * Binds the account registration form: email, password and phone fields with their wrapping
 * layouts, a fingerprint switch, and two included sections bound through LoadingButtonBinding and
 * HintsBinding. inflate passes the inflated root to bind, which resolves each id in order and
 * calls the nested binders as soon as their container views are found. A child absent at this
 * level throws with its resource name; whatever a nested binder throws ends the bind at that
 * point.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class RegistrationAccountBinding implements ViewBinding {
  /**
   * Root LinearLayout of the form; the bind cast fails with ClassCastException if the layout's
   * root is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the view with id button_panel, built before any text field is looked up.
   */
  @NonNull
  public final LoadingButtonBinding buttonPanel;

  /**
   * Each edit text has its own field next to the TextInputLayout that wraps it, so text and layout
   * state are reached through separate fields.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final SwitchMaterial enableFingerprint;

  @NonNull
  public final TextInputEditText passwordEditText;

  /**
   * Nested binding over the view with id password_hints.
   */
  @NonNull
  public final HintsBinding passwordHints;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneLayout;

  private RegistrationAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButtonBinding buttonPanel, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailLayout, @NonNull SwitchMaterial enableFingerprint,
      @NonNull TextInputEditText passwordEditText, @NonNull HintsBinding passwordHints,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneLayout) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.enableFingerprint = enableFingerprint;
    this.passwordEditText = passwordEditText;
    this.passwordHints = passwordHints;
    this.passwordLayout = passwordLayout;
    this.phoneEditText = phoneEditText;
    this.phoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_account, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationAccountBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_panel;
      // Fetched as a plain View because it is only passed on to the nested binder, which decides
      // the types of the panel's children.
      View buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // A missing child inside the included panel throws from LoadingButtonBinding before any view
      // below is looked up.
      LoadingButtonBinding binding_buttonPanel = LoadingButtonBinding.bind(buttonPanel);

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = (TextInputEditText) rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = (TextInputLayout) rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.enable_fingerprint;
      // Requires a SwitchMaterial at this id; another view type throws ClassCastException.
      SwitchMaterial enableFingerprint = (SwitchMaterial) rootView.findViewById(id);
      if (enableFingerprint == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = (TextInputEditText) rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_hints;
      View passwordHints = rootView.findViewById(id);
      if (passwordHints == null) {
        break missingId;
      }
      // HintsBinding.bind runs before password_layout is looked up, so whatever it throws surfaces
      // before any later id is checked.
      HintsBinding binding_passwordHints = HintsBinding.bind(passwordHints);

      id = R.id.password_layout;
      TextInputLayout passwordLayout = (TextInputLayout) rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      TextInputEditText phoneEditText = (TextInputEditText) rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = (TextInputLayout) rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above either succeeded or broke out
      // of the block.
      return new RegistrationAccountBinding((LinearLayout) rootView, binding_buttonPanel,
          emailEditText, emailLayout, enableFingerprint, passwordEditText, binding_passwordHints,
          passwordLayout, phoneEditText, phoneLayout);
    }
    // Only lookups made at this level reach this point; a failure inside a nested binder throws
    // from that binder and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
