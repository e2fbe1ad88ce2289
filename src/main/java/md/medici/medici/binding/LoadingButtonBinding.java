/*
 * Binds a button that is overlaid with a progress bar inside a FrameLayout, and is used as a
 * nested binding, for example as the button panel of the card form. Only bind is offered, so the
 * view must already be inflated, typically as part of a parent layout.
 */
package md.medici.medici.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import md.medici.medici.views.ProgressBar;

public final class LoadingButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingButtonBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the button and then the progress bar. The first one that is absent ends binding with
   * an exception naming its ID.
   */
  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the break can report it.
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LoadingButtonBinding((FrameLayout) rootView, button, progressBar);
    }
    // Reached only through a break; the stored ID's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
