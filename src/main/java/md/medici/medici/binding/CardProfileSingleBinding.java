/*
 * Gives typed access to a single profile card: title and body text, one button, and an activity
 * indicator wrapped in a nested FrameProgressBinding. inflate creates the layout against the given
 * parent and hands the root to bind. bind finds each child by id in turn and throws a
 * NullPointerException with the resource name of the first one missing. The root is cast rather
 * than looked up, so it must be a ConstraintLayout.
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

public final class CardProfileSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Nested binding created from the activity_indicator view.
   */
  @NonNull
  public final FrameProgressBinding activityIndicator;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView cardBody;

  @NonNull
  public final TextView cardTitle;

  /**
   * bind passes the same cast root as both rootView and root; the field is set from rootView.
   */
  private CardProfileSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameProgressBinding activityIndicator, @NonNull MaterialButton button,
      @NonNull TextView cardBody, @NonNull TextView cardTitle,
      @NonNull ConstraintLayout root) {
    this.root = rootView;
    this.activityIndicator = activityIndicator;
    this.button = button;
    this.cardBody = cardBody;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardProfileSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_profile_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProfileSingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_indicator;
      View activityIndicator = rootView.findViewById(id);
      if (activityIndicator == null) {
        break missingId;
      }
      // Built right after its view is found, so any exception from FrameProgressBinding.bind is
      // raised before button, card_body and card_title are checked.
      FrameProgressBinding binding_activityIndicator = FrameProgressBinding.bind(activityIndicator);

      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_body;
      TextView cardBody = rootView.findViewById(id);
      if (cardBody == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      // Cast only after all four lookups succeed, so a missing child is reported ahead of a root
      // of the wrong type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new CardProfileSingleBinding((ConstraintLayout) rootView, binding_activityIndicator,
          button, cardBody, cardTitle, root);
    }
    // Example: a layout without card_body passes the first two lookups and reports card_body's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
