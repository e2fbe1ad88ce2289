package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_edit_user_name. All five IDs, including both text layouts, must be present
 * even though only three views are kept.
 */
public final class FragmentEditUserNameBinding implements ViewBinding {
  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputEditText lastNameEditText;

  private FragmentEditUserNameBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonPanelBinding buttonPanel, @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameTextLayout, @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameTextLayout) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource. Throws
   * {@link NullPointerException} if a required view is not found in the inflated hierarchy.
   *
   * @param inflater The LayoutInflater that will be used to inflate the View hierarchy.
   * @return The new view hierarchy.
   */
  @NonNull
  public static FragmentEditUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource. Throws
   * {@link NullPointerException} if a required view is not found in the inflated hierarchy.
   *
   * @param inflater The LayoutInflater that will be used to inflate the View hierarchy.
   * @param parent An optional parent to be used for the inflated view that helps generate the
   *     correct layout params.
   * @param attachToParent If true, parent must be non-null and the inflated views will be attached
   *     to the parent.
   * @return The new view hierarchy.
   */
  @NonNull
  public static FragmentEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is the one bound.
    final View root = inflater.inflate(R.layout.fragment_edit_user_name, parent, false);
    // A null parent with this set to true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind existing binding to inflated hierarchy. Throws {@link NullPointerException} if
   * required views are not found.
   *
   * @param rootView Root of inflated hierarchy.
   * @return The new binding.
   */
  @NonNull
  public static FragmentEditUserNameBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that on failure it names the first missing view.
    int id;
    missingId: {
      id = R.id.button_panel;
      View _buttonPanel = rootView.findViewById(id);
      if (_buttonPanel == null) {
        break missingId;
      }
      // ButtonPanelBinding.bind receives the found view only after the null check above.
      ButtonPanelBinding buttonPanel = ButtonPanelBinding.bind(_buttonPanel);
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

      // The LinearLayout cast runs after all lookups. A wrong root type gives ClassCastException,
      // not the missing-view error.
      return new FragmentEditUserNameBinding((LinearLayout) rootView, buttonPanel, firstNameEditText,
          firstNameTextLayout, lastNameEditText, lastNameTextLayout);
    }
    // Reached only by a break out of the labelled block, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final LinearLayout rootView;
}
