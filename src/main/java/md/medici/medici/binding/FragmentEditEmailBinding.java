/*
 * Inflates the email-editing screen and keeps typed references to its button panel and email
 * input, so callers read fields instead of repeating lookups. Both inflate overloads end in bind.
 * It checks the required ids in a fixed order (button_panel, email_edit_text, email_text_layout)
 * and stops at the first one that is missing. The button panel view is wrapped by
 * ButtonPanelBinding.bind as soon as it is found, before the email fields are checked.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentEditEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final TextInputEditText emailEditText;

  private FragmentEditEmailBinding(@NonNull RelativeLayout root,
      @NonNull ButtonPanelBinding buttonPanel, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailTextLayout) {
    this.root = root;
    this.buttonPanel = buttonPanel;
    this.emailEditText = emailEditText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent supply layout params for the root;
    // attaching, if wanted, is done separately just below.
    View root = inflater.inflate(R.layout.fragment_edit_email, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEmailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      View buttonPanel;
      id = R.id.button_panel;
      buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // Any failure inside ButtonPanelBinding.bind happens here, before the email views are looked
      // up.
      ButtonPanelBinding binding_buttonPanel = ButtonPanelBinding.bind(buttonPanel);

      TextInputEditText emailEditText;
      id = R.id.email_edit_text;
      emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      TextInputLayout emailTextLayout;
      // email_text_layout must exist for bind to succeed, even though the binding keeps no field
      // for it.
      id = R.id.email_text_layout;
      emailTextLayout = rootView.findViewById(id);
      if (emailTextLayout == null) {
        break missingId;
      }

      return new FragmentEditEmailBinding((RelativeLayout) rootView, binding_buttonPanel,
          emailEditText, emailTextLayout);
    }
    // This is reached only through a break, and id still holds the last id tried. For example, if
    // email_edit_text is absent, the message names email_edit_text and not button_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
