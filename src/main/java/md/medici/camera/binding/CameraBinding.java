/*
 * Holds typed references to the views of the camera layout. inflate builds the view tree and hands
 * its root to bind, which finds each required child by id in a fixed order and either builds an
 * instance or throws naming the first id it could not find. The constructor is private, so inflate
 * and bind are the only ways to obtain an instance, and each public field is non-null once one
 * exists.
 */
package md.medici.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import md.medici.camera.AutoFitTextureView;
import md.medici.camera.CheckableImageButton;

public final class CameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final CheckableImageButton gridToggle;

  @NonNull
  public final CheckableImageButton flashToggle;

  @NonNull
  public final CheckableImageButton timerToggle;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final View focusView;

  @NonNull
  public final AutoFitTextureView textureView;

  private CameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull FrameLayout previewContainer, @NonNull CheckableImageButton gridToggle,
      @NonNull CheckableImageButton flashToggle, @NonNull CheckableImageButton timerToggle,
      @NonNull Guideline guideline, @NonNull FrameLayout overlayFrame, @NonNull View focusView,
      @NonNull AutoFitTextureView textureView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.previewContainer = previewContainer;
    this.gridToggle = gridToggle;
    this.flashToggle = flashToggle;
    this.timerToggle = timerToggle;
    this.overlayFrame = overlayFrame;
    this.focusView = focusView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching with addView afterward means parent only supplies layout params,
    // and bind always receives the layout root rather than the parent.
    View root = inflater.inflate(md.medici.camera.R.layout.camera, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding exactly the
    // missing view's id; for example, if backButton is found but previewContainer is not, the
    // exception names previewContainer and the later views are never searched.
    missingId: {
      id = md.medici.camera.R.id.backButton;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.previewContainer;
      FrameLayout previewContainer = rootView.findViewById(id);
      if (previewContainer == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.gridToggle;
      CheckableImageButton gridToggle = rootView.findViewById(id);
      if (gridToggle == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.flashToggle;
      CheckableImageButton flashToggle = rootView.findViewById(id);
      if (flashToggle == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.timerToggle;
      CheckableImageButton timerToggle = rootView.findViewById(id);
      if (timerToggle == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.overlayFrame;
      FrameLayout overlayFrame = rootView.findViewById(id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.focusView;
      View focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.textureView;
      AutoFitTextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view exception.
      return new CameraBinding((ConstraintLayout) rootView, backButton, previewContainer,
          gridToggle, flashToggle, timerToggle, guideline, overlayFrame, focusView, textureView);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
