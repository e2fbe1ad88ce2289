/*
 * Gives typed access to the views of the profile invitation card: a message text, two buttons and
 * two ProgressBar views from the app's own views package. The single inflate overload always takes
 * a parent argument and ends in bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one absent. The root is cast rather than looked up, so it
 * is the one view that can never be reported missing.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import md.medici.medici.views.ProgressBar;

public final class CardProfileInvitationBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ProgressBar firstProgressBar;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ProgressBar secondProgressBar;

  /**
   * bind passes the same cast root as both rootView and root; the field is set from rootView.
   */
  private CardProfileInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull ProgressBar firstProgressBar,
      @NonNull ConstraintLayout root, @NonNull TextView message,
      @NonNull MaterialButton secondButton, @NonNull ProgressBar secondProgressBar) {
    this.root = rootView;
    this.firstButton = firstButton;
    this.firstProgressBar = firstProgressBar;
    this.message = message;
    this.secondButton = secondButton;
    this.secondProgressBar = secondProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardProfileInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater, so the inflater uses parent
    // only to build layout params.
    View root = inflater.inflate(R.layout.card_profile_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProfileInvitationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.first_button;
      MaterialButton firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_progress_bar;
      ProgressBar firstProgressBar = rootView.findViewById(id);
      if (firstProgressBar == null) {
        break missingId;
      }

      // Cast here, between lookups and without any search; a root that is not a ConstraintLayout
      // throws ClassCastException at this point, after first_button and first_progress_bar were
      // found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.second_progress_bar;
      ProgressBar secondProgressBar = rootView.findViewById(id);
      if (secondProgressBar == null) {
        break missingId;
      }

      return new CardProfileInvitationBinding((ConstraintLayout) rootView, firstButton,
          firstProgressBar, root, message, secondButton, secondProgressBar);
    }
    // Example: if second_button is missing, the first three lookups pass, id is R.id.second_button
    // at the break, and the message ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
