/*
 * Binds the fragment_group_name layout, a RelativeLayout with a text input for a group name and a
 * nested button panel. bind first resolves button_panel and hands it to ButtonPanelBinding. It
 * then requires group_name_layout and group_name_text, and any missing id raises an exception
 * naming it.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

public final class GroupNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * This is the nested binding built by ButtonPanelBinding.bind from the button_panel view, not
   * the panel view itself.
   */
  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final TextInputEditText groupNameText;

  private GroupNameBinding(@NonNull RelativeLayout root, @NonNull ButtonPanelBinding buttonPanel,
      @NonNull TextInputLayout groupNameLayout, @NonNull TextInputEditText groupNameText) {
    this.root = root;
    this.buttonPanel = buttonPanel;
    this.groupNameText = groupNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_panel;
      View buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // The panel is bound before the text input ids are checked. A missing group_name_layout is
      // therefore reported only after the panel binding has been created.
      ButtonPanelBinding binding_buttonPanel = ButtonPanelBinding.bind(buttonPanel);

      id = R.id.group_name_layout;
      // The TextInputLayout must exist for bind to succeed. Its edit text is found separately
      // under its own id rather than through the layout.
      TextInputLayout groupNameLayout = rootView.findViewById(id);
      if (groupNameLayout == null) {
        break missingId;
      }

      id = R.id.group_name_text;
      TextInputEditText groupNameText = rootView.findViewById(id);
      if (groupNameText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new GroupNameBinding((RelativeLayout) rootView, binding_buttonPanel, groupNameLayout, groupNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
