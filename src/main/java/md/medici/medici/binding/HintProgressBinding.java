/*
 * Binds a RelativeLayout that is already inflated and holds a button, a delimiter view, a hint
 * text view and the app's own ProgressBar view. bind checks all four IDs in order and throws a
 * NullPointerException naming the first missing one. The button, delimiter and progress bar are
 * then reachable as fields, with the RelativeLayout from getRoot.
 */
package md.medici.medici.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import md.medici.medici.views.ProgressBar;

public final class HintProgressBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final View delimiter;

  @NonNull
  public final ProgressBar progressBar;

  private HintProgressBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton button,
      @NonNull RelativeLayout layout, @NonNull View delimiter, @NonNull TextView hintTextView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.delimiter = delimiter;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The root cast comes after the button lookup, so a missing button is reported before a
      // wrong root type.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.delimiter;
      View delimiter = rootView.findViewById(id);
      if (delimiter == null) {
        break missingId;
      }

      // hint_text_view is checked like the others, so a layout without it fails to bind.
      id = R.id.hint_text_view;
      TextView hintTextView = rootView.findViewById(id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // ProgressBar here is md.medici.medici.views.ProgressBar, so the view with this ID must be
      // that class or the implied cast fails.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new HintProgressBinding((RelativeLayout) rootView, button, root, delimiter,
          hintTextView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
