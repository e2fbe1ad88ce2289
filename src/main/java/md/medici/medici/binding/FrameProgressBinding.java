/*
 * Binds a frame whose root is a FrameLayout to the ProgressBar inside it, found by the
 * progress_bar id. The bind method casts the root, then looks up the bar and throws a
 * NullPointerException naming the id if the bar is absent. Only the bind entry point is offered.
 */
package md.medici.medici.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.medici.R;

import md.medici.medici.views.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class FrameProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The root frame itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout progressBarContainer;

  /**
   * Typed as the app's own ProgressBar view, so a different widget under progress_bar fails on
   * assignment with a ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  private FrameProgressBinding(@NonNull FrameLayout root, @NonNull FrameLayout frameLayout,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.progressBarContainer = frameLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameProgressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      FrameLayout frameLayout = (FrameLayout) rootView;

      ProgressBar progressBar;
      id = R.id.progress_bar;
      progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new FrameProgressBinding((FrameLayout) rootView, frameLayout, progressBar);
    }
    // progress_bar is the only lookup, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
