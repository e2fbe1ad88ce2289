/*
 * Holds typed references for the forgot password screen: an email input and its layout, plus a
 * nested LoadingButtonBinding for the button panel. Either inflate overload inflates the layout
 * and passes the root to bind. bind requires the panel, both email views and a hint text view, and
 * throws a NullPointerException naming the first id it cannot find. The root is cast to
 * LinearLayout only after all four lookups pass.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Created from the view whose id is button_panel; there is no separate id named panel.
   */
  @NonNull
  public final LoadingButtonBinding panel;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  private FragmentForgotPasswordBinding(@NonNull LinearLayout root,
      @NonNull LoadingButtonBinding panel, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailLayout, @NonNull TextView forgotPasswordHintTextView) {
    this.root = root;
    this.panel = panel;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shortcut with no parent and no attaching; the root receives no layout params from a container.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only on request, and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_panel;
      View panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }
      // Built as soon as the panel view is found, so any exception from LoadingButtonBinding.bind
      // comes before the email views are checked.
      LoadingButtonBinding binding_panel = LoadingButtonBinding.bind(panel);

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      // The hint view is checked like the others; a layout without it fails bind here.
      id = R.id.forgot_password_hint_text_view;
      TextView forgotPasswordHintTextView = rootView.findViewById(id);
      if (forgotPasswordHintTextView == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((LinearLayout) rootView, binding_panel,
          emailEditText, emailLayout, forgotPasswordHintTextView);
    }
    // Example: a layout lacking email_layout passes the first two lookups and reports
    // email_layout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
