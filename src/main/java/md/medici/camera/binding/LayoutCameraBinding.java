/*
 * Holds typed references to the camera screen's views, each found once by id. inflate creates the
 * layout and hands the root to bind. bind looks up each required view in turn and builds the
 * binding only when every one is present; otherwise it throws with the resource name of the first
 * id it could not find. getRoot returns the root ConstraintLayout, for setContentView or addView.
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
import androidx.viewbinding.ViewBinding;
import md.medici.camera.AutoFitTextureView;
import md.medici.camera.CheckableImageButton;

/**
 * Views of the camera screen: the preview, its controls and the panel below them that holds the mode selector,
 * the flash selector or the record duration.
 */
public final class LayoutCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CheckableImageButton cameraSwitch;

  @NonNull
  public final CheckableImageButton flashToggle;

  @NonNull
  public final CheckableImageButton button;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final AutoFitTextureView textureView;

  @NonNull
  public final View focusView;

  @NonNull
  public final FrameLayout bottomPanel2;

  /**
   * Only bind creates instances, so every field is non-null once a binding exists.
   */
  private LayoutCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton, @NonNull CheckableImageButton cameraSwitch, @NonNull CheckableImageButton flashToggle, @NonNull CheckableImageButton button, @NonNull FrameLayout previewContainer, @NonNull AutoFitTextureView textureView, @NonNull View focusView, @NonNull FrameLayout bottomPanel2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraSwitch = cameraSwitch;
    this.flashToggle = flashToggle;
    this.button = button;
    this.previewContainer = previewContainer;
    this.textureView = textureView;
    this.focusView = focusView;
    this.bottomPanel2 = bottomPanel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterwards, so attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(md.medici.camera.R.layout.layout_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first id that is not found.
   */
  @NonNull
  public static LayoutCameraBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out to the shared error path below, with id
    // still holding the id that failed.
    missingId: {
      id = md.medici.camera.R.id.backButton;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.cameraSwitch;
      CheckableImageButton cameraSwitch = rootView.findViewById(id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.flashToggle;
      CheckableImageButton flashToggle = rootView.findViewById(id);
      if (flashToggle == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.button;
      CheckableImageButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.previewContainer;
      FrameLayout previewContainer = rootView.findViewById(id);
      if (previewContainer == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.textureView;
      AutoFitTextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.focusView;
      View focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.bottomPanel2;
      FrameLayout bottomPanel2 = rootView.findViewById(id);
      if (bottomPanel2 == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutCameraBinding((ConstraintLayout) rootView, backButton, cameraSwitch, flashToggle, button, previewContainer, textureView, focusView, bottomPanel2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example md.medici.camera:id/textureView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
