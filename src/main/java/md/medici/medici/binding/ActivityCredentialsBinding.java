/*
 * Holds typed references to the views of the credentials activity layout, so callers need not look
 * them up one by one. A caller either inflates the layout through one of the two inflate
 * overloads, both of which end in bind, or passes an already inflated root to bind directly. bind
 * looks up each required view by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. The constructor is private and bind calls it only after every lookup
 * succeeds, so a binding is never built over a partial layout. The button panel is wrapped in its
 * own nested binding, created from that sub-view during bind.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

public final class ActivityCredentialsBinding implements ViewBinding {
  /**
   * The outermost LinearLayout, returned by getRoot; bind casts the passed root to this type, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Nested binding created from the button_panel sub-view, giving access to that panel's own
   * views.
   */
  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final TextInputEditText confirmInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after each lookup has succeeded.
   */
  private ActivityCredentialsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ButtonPanelBinding buttonPanel,
      @NonNull TextView confirmCredentialsDescription,
      @NonNull TextInputEditText confirmInput, @NonNull TextInputLayout confirmInputLayout,
      @NonNull TextView confirmTitleView, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText passwordText, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull FrameLayout topContainer) {
    this.root = rootView;
    this.buttonPanel = buttonPanel;
    this.confirmInput = confirmInput;
    this.passwordLayout = passwordLayout;
    this.passwordText = passwordText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to build layout
   * params against; use the three-argument overload when the view will go into a container.
   */
  @NonNull
  public static ActivityCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below, so parent
    // still supplies layout params but the view is added only when asked.
    View root = inflater.inflate(R.layout.activity_credentials, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before its lookup, so a break leaves id pointing at the view that was not
   * found. For example, if confirm_input is absent, the lookups through
   * confirm_credentials_description pass, id holds R.id.confirm_input at the break, and the
   * message carries that id's resource name.
   */
  @NonNull
  public static ActivityCredentialsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_panel;
      View buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // Built as soon as the panel view is found, so any exception from ButtonPanelBinding.bind is
      // raised before the remaining ids are checked.
      ButtonPanelBinding binding_buttonPanel = ButtonPanelBinding.bind(buttonPanel);

      id = R.id.confirm_credentials_description;
      TextView confirmCredentialsDescription = rootView.findViewById(id);
      if (confirmCredentialsDescription == null) {
        break missingId;
      }

      id = R.id.confirm_input;
      TextInputEditText confirmInput = rootView.findViewById(id);
      if (confirmInput == null) {
        break missingId;
      }

      id = R.id.confirm_input_layout;
      TextInputLayout confirmInputLayout = rootView.findViewById(id);
      if (confirmInputLayout == null) {
        break missingId;
      }

      id = R.id.confirm_title_view;
      TextView confirmTitleView = rootView.findViewById(id);
      if (confirmTitleView == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_text;
      TextInputEditText passwordText = rootView.findViewById(id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has passed, so a missing child is
      // reported ahead of a root of the wrong type.
      return new ActivityCredentialsBinding((LinearLayout) rootView, appBarLayout,
          binding_buttonPanel, confirmCredentialsDescription, confirmInput, confirmInputLayout,
          confirmTitleView, passwordLayout, passwordText, scrollView, toolbar, topContainer);
    }
    // Reached only through a break; turns the numeric id into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
