package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_create_new_contact. All ten IDs must be present under a ConstraintLayout
 * root, including the app bar, the name text layouts and the title container, which are not kept
 * as fields.
 */
public final class ActivityCreateNewContactBinding implements ViewBinding {
  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneTextLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreateNewContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ButtonPanelBinding buttonPanel,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextInputLayout firstNameTextLayout,
      @NonNull TextInputEditText lastNameEditText, @NonNull TextInputLayout lastNameTextLayout,
      @NonNull TextInputEditText phoneEditText, @NonNull TextInputLayout phoneTextLayout,
      @NonNull LinearLayout title, @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.phoneEditText = phoneEditText;
    this.phoneTextLayout = phoneTextLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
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
  public static ActivityCreateNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes get no parent
    // LayoutParams.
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
  public static ActivityCreateNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and bound.
    final View root = inflater.inflate(R.layout.activity_create_new_contact, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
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
  public static ActivityCreateNewContactBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so that after a break it holds the ID of the first missing
    // view.
    int id;
    // Lookups run in this fixed order. Only the first absent view is reported, even if later ones
    // are also missing.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.button_panel;
      // Found as a plain View and passed to ButtonPanelBinding.bind only after the null check.
      View _buttonPanel = rootView.findViewById(id);
      if (_buttonPanel == null) {
        break missingId;
      }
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
      id = R.id.phone_edit_text;
      TextInputEditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }
      id = R.id.phone_text_layout;
      TextInputLayout phoneTextLayout = rootView.findViewById(id);
      if (phoneTextLayout == null) {
        break missingId;
      }
      // title is a LinearLayout distinct from titleTextView. Both IDs must resolve.
      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups. A wrong root type gives
      // ClassCastException, not the missing-view message.
      return new ActivityCreateNewContactBinding((ConstraintLayout) rootView, appBarLayout,
          buttonPanel, firstNameEditText, firstNameTextLayout, lastNameEditText, lastNameTextLayout,
          phoneEditText, phoneTextLayout, title, titleTextView, toolbar);
    }
    // The message is "Missing required view with ID: " followed by the resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final ConstraintLayout rootView;
}
