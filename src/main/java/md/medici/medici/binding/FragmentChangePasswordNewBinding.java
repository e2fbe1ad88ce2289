/*
 * Binds the fragment_change_password_new layout to typed fields for the three password inputs, the
 * scroll view and two nested bindings, one for the button panel and one for the password hints.
 * Inflation through either overload ends in bind, which resolves each required id in order, stops
 * at the first one missing and throws a NullPointerException naming it. The nested sections are
 * found as plain views and then passed to their own binding classes, so a caller reaches their
 * children through buttonPanel and passwordHints rather than through fields here.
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

public final class FragmentChangePasswordNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final TextInputEditText oldPasswordEditText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final HintsBinding passwordHints;

  @NonNull
  public final TextInputEditText repeatPasswordEditText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Takes the three TextInputLayout wrappers and a second reference to the root, but stores only
   * the edit texts, the scroll view and the nested bindings.
   */
  private FragmentChangePasswordNewBinding(@NonNull LinearLayout rootView, @NonNull ButtonPanelBinding buttonPanel,
      @NonNull LinearLayout root, @NonNull TextInputEditText oldPasswordEditText,
      @NonNull TextInputLayout oldPasswordTextLayout,
      @NonNull TextInputEditText passwordEditText, @NonNull HintsBinding passwordHints,
      @NonNull TextInputLayout passwordTextLayout,
      @NonNull TextInputEditText repeatPasswordEditText,
      @NonNull TextInputLayout repeatPasswordTextLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.oldPasswordEditText = oldPasswordEditText;
    this.passwordEditText = passwordEditText;
    this.passwordHints = passwordHints;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching happens below so
    // bind sees the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_change_password_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.button_panel;
      View buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // Binding the panel straight after its lookup means its own checks run before any password
      // field is looked up.
      ButtonPanelBinding binding_buttonPanel = ButtonPanelBinding.bind(buttonPanel);

      // Casting the root in the middle of the lookups leaves id untouched, so a wrong root type
      // gives a ClassCastException, not the missing-id error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.old_password_edit_text;
      TextInputEditText oldPasswordEditText = rootView.findViewById(id);
      if (oldPasswordEditText == null) {
        break missingId;
      }

      id = R.id.old_password_text_layout;
      TextInputLayout oldPasswordTextLayout = rootView.findViewById(id);
      if (oldPasswordTextLayout == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_hints;
      View passwordHints = rootView.findViewById(id);
      if (passwordHints == null) {
        break missingId;
      }
      // The hints section gets its own binding; only its container is checked against
      // R.id.password_hints here.
      HintsBinding binding_passwordHints = HintsBinding.bind(passwordHints);

      id = R.id.password_text_layout;
      TextInputLayout passwordTextLayout = rootView.findViewById(id);
      if (passwordTextLayout == null) {
        break missingId;
      }

      id = R.id.repeat_password_edit_text;
      TextInputEditText repeatPasswordEditText = rootView.findViewById(id);
      if (repeatPasswordEditText == null) {
        break missingId;
      }

      id = R.id.repeat_password_text_layout;
      TextInputLayout repeatPasswordTextLayout = rootView.findViewById(id);
      if (repeatPasswordTextLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentChangePasswordNewBinding((LinearLayout) rootView, binding_buttonPanel, root,
          oldPasswordEditText, oldPasswordTextLayout, passwordEditText, binding_passwordHints,
          passwordTextLayout, repeatPasswordEditText, repeatPasswordTextLayout, scrollView);
    }
    // id holds the last value assigned before the break, e.g. R.id.repeat_password_text_layout
    // when that layout is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
