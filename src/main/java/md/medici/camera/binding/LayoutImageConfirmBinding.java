/*
 * Gives typed access to the photo confirmation overlay: the shown image, the retry and done
 * buttons, and the reveal border. inflate creates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks up the four views in order and either builds the binding or
 * throws with the name of the first missing id.
 */
package md.medici.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import md.medici.camera.RevealBorderView;

/**
 * Views of the overlay that shows a taken photo with retry and done buttons. The root has the id
 * imageConfirmLayout, by which the camera screen finds the overlay in its preview container.
 */
public final class LayoutImageConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton imageRetryButton;

  @NonNull
  public final ImageButton imageDoneButton;

  @NonNull
  public final RevealBorderView revealBorder;

  private LayoutImageConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ImageButton imageRetryButton, @NonNull ImageButton imageDoneButton, @NonNull RevealBorderView revealBorder) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageRetryButton = imageRetryButton;
    this.imageDoneButton = imageDoneButton;
    this.revealBorder = revealBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument inflate here; callers pass a parent, which may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static LayoutImageConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching still gives the root layout params from that parent;
    // attaching, if asked, happens below.
    View root = inflater.inflate(md.medici.camera.R.layout.layout_image_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first id that is not found.
   */
  @NonNull
  public static LayoutImageConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at that view's id, so the message names exactly
    // the first missing view.
    missingId: {
      id = md.medici.camera.R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.imageRetryButton;
      ImageButton imageRetryButton = rootView.findViewById(id);
      if (imageRetryButton == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.imageDoneButton;
      ImageButton imageDoneButton = rootView.findViewById(id);
      if (imageDoneButton == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.revealBorder;
      RevealBorderView revealBorder = rootView.findViewById(id);
      if (revealBorder == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so no field is ever null; the root must be a
      // ConstraintLayout for the cast.
      return new LayoutImageConfirmBinding((ConstraintLayout) rootView, imageView, imageRetryButton, imageDoneButton, revealBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
