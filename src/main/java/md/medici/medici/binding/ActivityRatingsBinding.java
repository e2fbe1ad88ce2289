/*
 * Gives typed access to the views of the activity_ratings layout. A caller either inflates the
 * layout through one of the inflate overloads or passes an already inflated root to bind. Both
 * paths end in bind, which looks up each required id under the root and throws a
 * NullPointerException naming the first id not found. Otherwise it builds a binding whose public
 * fields hold the avatar container, progress bar, rating bar and the skip and submit buttons.
 * getRoot returns the ConstraintLayout root so the caller can use it as content.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import md.medici.medici.views.ProgressBar;

public final class ActivityRatingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout practitionerAvatarsContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Receives all seven looked-up views plus the root, but keeps only the root and five of them in
   * fields; the description and header text views must be found by bind yet are not reachable from
   * the binding.
   */
  private ActivityRatingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionTextView,
      @NonNull TextView headerTextView, @NonNull FrameLayout practitionerAvatarsContainer,
      @NonNull ProgressBar progressBar, @NonNull RatingBar ratingBar,
      @NonNull MaterialButton skipButton, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.practitionerAvatarsContainer = practitionerAvatarsContainer;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.skipButton = skipButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params for
    // the root, and attaching is done separately below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.practitioner_avatars_container;
      FrameLayout practitionerAvatarsContainer = rootView.findViewById(id);
      if (practitionerAvatarsContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityRatingsBinding((ConstraintLayout) rootView, descriptionTextView, headerTextView,
          practitionerAvatarsContainer, progressBar, ratingBar, skipButton, submitButton);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; for
    // example, if rating_bar is absent the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
