/*
 * Binds the start screen layout: log-in and create-account buttons, a subtitle, and two included
 * sections bound through HostViewInputBinding and SignUpSocialBinding. inflate inflates the layout
 * and passes the root to bind, which looks up each id in order and binds each included section as
 * soon as its container is found. The image and title text must be present but are not kept, so
 * callers reach only the buttons, the subtitle and the two nested bindings.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class StartActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createAccountButton;

  /**
   * Nested binding over the view with id layout_environment_selector.
   */
  @NonNull
  public final HostViewInputBinding layoutEnvironmentSelector;

  @NonNull
  public final MaterialButton logInButton;

  /**
   * Nested binding over the view with id start_bottom; its two social buttons are reached through
   * this field.
   */
  @NonNull
  public final SignUpSocialBinding startBottom;

  @NonNull
  public final TextView subtextView;

  /**
   * imageView and textView come in from bind but are not stored.
   */
  private StartActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createAccountButton, @NonNull ImageView imageView,
      @NonNull HostViewInputBinding layoutEnvironmentSelector, @NonNull MaterialButton logInButton,
      @NonNull SignUpSocialBinding startBottom, @NonNull TextView subtextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.layoutEnvironmentSelector = layoutEnvironmentSelector;
    this.logInButton = logInButton;
    this.startBottom = startBottom;
    this.subtextView = subtextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    // A true attachToParent with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartActivityBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.create_account_button;
      MaterialButton createAccountButton = (MaterialButton) rootView.findViewById(id);
      if (createAccountButton == null) {
        break missingId;
      }

      // The id here is imageView rather than an underscored name, and the view must be present
      // even though no field keeps it.
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_environment_selector;
      View layoutEnvironmentSelector = rootView.findViewById(id);
      if (layoutEnvironmentSelector == null) {
        break missingId;
      }
      // Anything HostViewInputBinding.bind throws ends this bind before log_in_button is looked
      // up.
      HostViewInputBinding binding_layoutEnvironmentSelector = HostViewInputBinding.bind(layoutEnvironmentSelector);

      id = R.id.log_in_button;
      MaterialButton logInButton = (MaterialButton) rootView.findViewById(id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.start_bottom;
      View startBottom = rootView.findViewById(id);
      if (startBottom == null) {
        break missingId;
      }
      // SignUpSocialBinding.bind needs start_bottom to be a ConstraintLayout holding its divider
      // and button ids; a child missing there throws from that method with the child's name, not
      // from this one.
      SignUpSocialBinding binding_startBottom = SignUpSocialBinding.bind(startBottom);

      id = R.id.subtext_view;
      TextView subtextView = (TextView) rootView.findViewById(id);
      if (subtextView == null) {
        break missingId;
      }

      // text_view is required even though the constructor drops it.
      id = R.id.text_view;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new StartActivityBinding((ConstraintLayout) rootView, createAccountButton, imageView,
          binding_layoutEnvironmentSelector, logInButton, binding_startBottom, subtextView,
          textView);
    }
    // Only ids looked up in this method are reported here; failures inside the nested binders
    // throw from those binders.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
