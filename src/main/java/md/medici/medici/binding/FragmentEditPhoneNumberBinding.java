/*
 * Inflates the phone-number editing screen and holds typed references to its button panel and
 * phone input. The inflate overloads delegate to bind. It requires button_panel, phone_edit_text
 * and phone_text_layout, in that order, and throws on the first one it cannot find. The found
 * panel is wrapped at once by ButtonPanelBinding.bind. The phone field and panel are then exposed
 * as final fields.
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

public final class FragmentEditPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final TextInputEditText phoneEditText;

  private FragmentEditPhoneNumberBinding(@NonNull RelativeLayout root,
      @NonNull ButtonPanelBinding buttonPanel, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneTextLayout) {
    this.root = root;
    this.buttonPanel = buttonPanel;
    this.phoneEditText = phoneEditText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets its layout params; attachment
    // happens below, not during inflation.
    View root = inflater.inflate(R.layout.fragment_edit_phone_number, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      View buttonPanel;
      id = R.id.button_panel;
      buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // The nested panel binding is created before the phone views are checked, so a panel problem
      // is reported first.
      ButtonPanelBinding binding_buttonPanel = ButtonPanelBinding.bind(buttonPanel);

      TextInputEditText phoneEditText;
      id = R.id.phone_edit_text;
      phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      TextInputLayout phoneTextLayout;
      // phone_text_layout is required, and bind fails without it, though no field exposes it
      // afterwards.
      id = R.id.phone_text_layout;
      phoneTextLayout = rootView.findViewById(id);
      if (phoneTextLayout == null) {
        break missingId;
      }

      return new FragmentEditPhoneNumberBinding((RelativeLayout) rootView, binding_buttonPanel,
          phoneEditText, phoneTextLayout);
    }
    // id names whichever lookup broke out. With button_panel present but phone_text_layout
    // missing, the message names phone_text_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
