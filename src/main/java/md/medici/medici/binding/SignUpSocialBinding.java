/*
 * Binds a section made of two social sign-up buttons and a divider of two lines around a text
 * view. It offers only bind, taking a view that already exists, and another binding's bind calls
 * it on an included view. All five children must be present, but only the two buttons are kept as
 * fields.
 */
package md.medici.medici.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class SignUpSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton facebookButton;

  @NonNull
  public final MaterialButton googleButton;

  /**
   * dividerLeftLine, dividerRightLine and dividerText are checked by bind but not stored.
   */
  private SignUpSocialBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLeftLine,
      @NonNull View dividerRightLine, @NonNull TextView dividerText,
      @NonNull MaterialButton facebookButton, @NonNull MaterialButton googleButton) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpSocialBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The divider views are required: bind breaks out if any of them is absent, even though
      // nothing is kept from them.
      id = R.id.divider_left_line;
      View dividerLeftLine = rootView.findViewById(id);
      if (dividerLeftLine == null) {
        break missingId;
      }

      id = R.id.divider_right_line;
      View dividerRightLine = rootView.findViewById(id);
      if (dividerRightLine == null) {
        break missingId;
      }

      id = R.id.divider_text;
      TextView dividerText = (TextView) rootView.findViewById(id);
      if (dividerText == null) {
        break missingId;
      }

      // The field facebookButton comes from the id sign_up_facebook_button.
      id = R.id.sign_up_facebook_button;
      MaterialButton facebookButton = (MaterialButton) rootView.findViewById(id);
      if (facebookButton == null) {
        break missingId;
      }

      // The field googleButton comes from the id sign_up_google_button.
      id = R.id.sign_up_google_button;
      MaterialButton googleButton = (MaterialButton) rootView.findViewById(id);
      if (googleButton == null) {
        break missingId;
      }

      // The given root must be a ConstraintLayout; when called on an included view, that view's
      // own type decides whether this cast succeeds.
      return new SignUpSocialBinding((ConstraintLayout) rootView, dividerLeftLine, dividerRightLine,
          dividerText, facebookButton, googleButton);
    }
    // Example: if divider_text is the first id absent, id equals R.id.divider_text and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
