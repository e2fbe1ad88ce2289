/*
 * Holds typed references to the views of one ConstraintLayout-rooted layout: a nested
 * progress-frame binding, two MaterialButtons and a delimiter view. The only entry point is bind.
 * It looks up each child by ID inside a root that is already inflated. It stops at the first child
 * it cannot find and throws; otherwise it passes the found views to the private constructor, and
 * getRoot returns that same root.
 */
package md.medici.medici.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

public final class ActivityButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameProgressBinding activityIndicator;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final View delimiter;

  @NonNull
  public final MaterialButton textButton;

  private ActivityButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameProgressBinding activityIndicator, @NonNull MaterialButton button,
      @NonNull ConstraintLayout root, @NonNull View delimiter,
      @NonNull MaterialButton textButton) {
    this.rootView = rootView;
    this.activityIndicator = activityIndicator;
    this.button = button;
    this.delimiter = delimiter;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityButtonsBinding bind(@NonNull View rootView) {
    // id is set before every lookup. When a lookup returns null and break leaves the labeled
    // block, id still holds the ID of the view that was missing.
    int id;
    missingId: {
      id = R.id.activity_indicator;
      View activityIndicator = rootView.findViewById(id);
      if (activityIndicator == null) {
        break missingId;
      }
      // The found child is passed to FrameProgressBinding.bind, which resolves the views of that
      // included layout from it.
      FrameProgressBinding binding_activityIndicator = FrameProgressBinding.bind(activityIndicator);

      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // This cast runs before the delimiter and text_button lookups. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, even if a later view is
      // also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.delimiter;
      View delimiter = rootView.findViewById(id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.text_button;
      MaterialButton textButton = rootView.findViewById(id);
      if (textButton == null) {
        break missingId;
      }

      return new ActivityButtonsBinding((ConstraintLayout) rootView, binding_activityIndicator,
          button, root, delimiter, textButton);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message names the first view, in lookup order, that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
