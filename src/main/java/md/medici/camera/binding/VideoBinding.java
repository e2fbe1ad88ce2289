/*
 * Gives typed access to the video layout: title and subtitle text, a BetterVideoPlayer with a
 * progress bar and container, a RevealBorderView, and play, mute and close controls. bind looks up
 * ten ids in a fixed order, casting the root to ConstraintLayout midway, and throws naming the
 * first id not found; only when all are present does it build an instance. inflate inflates the
 * video layout and passes its root to bind.
 */
package md.medici.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.halilibo.bvpkotlin.BetterVideoPlayer;

import md.medici.camera.CheckableImageButton;
import md.medici.camera.RevealBorderView;

public final class VideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The type comes from the com.halilibo.bvpkotlin library, so the layout must declare that player
   * class under videoPlayer or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final BetterVideoPlayer videoPlayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RevealBorderView revealBorder;

  @NonNull
  public final ImageButton playButton;

  /**
   * muteToggle is a CheckableImageButton, while playButton and closeButton are plain ImageButtons;
   * a layout that swaps these types makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckableImageButton muteToggle;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Parameter order differs from field order: guideline sits between titleText and subtitleText,
   * and root between revealBorder and playButton, matching the lookup order in bind.
   */
  private VideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull Guideline guideline, @NonNull TextView subtitleText,
      @NonNull BetterVideoPlayer videoPlayer, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout playerContainer, @NonNull RevealBorderView revealBorder,
      @NonNull ConstraintLayout root, @NonNull ImageButton playButton,
      @NonNull CheckableImageButton muteToggle, @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.videoPlayer = videoPlayer;
    this.progressBar = progressBar;
    this.playerContainer = playerContainer;
    this.revealBorder = revealBorder;
    this.playButton = playButton;
    this.muteToggle = muteToggle;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; attachToParent true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(md.medici.camera.R.layout.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so on a break it holds the first missing id; for
    // example, if progressBar is absent, the message names progressBar and playerContainer onward
    // are never searched.
    missingId: {
      id = md.medici.camera.R.id.videoTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.videoSubtitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.videoPlayer;
      BetterVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.playerContainer;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.videoRevealBorder;
      RevealBorderView revealBorder = rootView.findViewById(id);
      if (revealBorder == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout is detected only here, after the first seven lookups
      // succeed, and fails with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = md.medici.camera.R.id.playButton;
      ImageButton playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.muteToggle;
      CheckableImageButton muteToggle = rootView.findViewById(id);
      if (muteToggle == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      return new VideoBinding((ConstraintLayout) rootView, titleText, guideline, subtitleText,
          videoPlayer, progressBar, playerContainer, revealBorder, root, playButton, muteToggle,
          closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
