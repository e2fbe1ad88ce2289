/*
 * Inflates the verification-code screen and exposes its code input, its input layout, a
 * loading-button panel and two text views for the prompt and the resend link. Both inflate
 * overloads route through bind. It looks up code_edit_text, code_layout, layout_new_button_panel,
 * tv_code_prompt and tv_resend in order, and the first one absent throws with its resource name.
 * The panel view is wrapped by LoadingButtonBinding.bind as soon as it is found.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final TextInputLayout codeLayout;

  /**
   * Wraps the view with id layout_new_button_panel and is typed as LoadingButtonBinding, unlike
   * the ButtonPanelBinding panels of the edit screens.
   */
  @NonNull
  public final LoadingButtonBinding buttonPanel;

  /**
   * Bound from the tv_code_prompt id.
   */
  @NonNull
  public final TextView promptText;

  /**
   * Bound from the tv_resend id.
   */
  @NonNull
  public final TextView resendText;

  private FragmentVerificationCodeBinding(@NonNull LinearLayout root,
      @NonNull TextInputEditText codeEditText, @NonNull TextInputLayout codeLayout,
      @NonNull LoadingButtonBinding buttonPanel, @NonNull TextView promptText,
      @NonNull TextView resendText) {
    this.root = root;
    this.codeEditText = codeEditText;
    this.codeLayout = codeLayout;
    this.buttonPanel = buttonPanel;
    this.promptText = promptText;
    this.resendText = resendText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is handled by the check below.
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    // This branch needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      TextInputEditText codeEditText;
      id = R.id.code_edit_text;
      codeEditText = rootView.findViewById(id);
      if (codeEditText == null) {
        break missingId;
      }

      TextInputLayout codeLayout;
      id = R.id.code_layout;
      codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      View layoutNewButtonPanel;
      id = R.id.layout_new_button_panel;
      layoutNewButtonPanel = rootView.findViewById(id);
      if (layoutNewButtonPanel == null) {
        break missingId;
      }
      // The panel binding is built before the prompt and resend views are checked, so a failure in
      // LoadingButtonBinding.bind comes first.
      LoadingButtonBinding binding_buttonPanel = LoadingButtonBinding.bind(layoutNewButtonPanel);

      TextView promptText;
      id = R.id.tv_code_prompt;
      promptText = rootView.findViewById(id);
      if (promptText == null) {
        break missingId;
      }

      TextView resendText;
      id = R.id.tv_resend;
      resendText = rootView.findViewById(id);
      if (resendText == null) {
        break missingId;
      }

      return new FragmentVerificationCodeBinding((LinearLayout) rootView, codeEditText, codeLayout,
          binding_buttonPanel, promptText, resendText);
    }
    // id is left at the failing lookup; with only tv_resend missing, the exception names tv_resend
    // after the first four lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
