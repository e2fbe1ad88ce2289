/*
 * Gives typed access to the video confirmation overlay: the BetterVideoPlayer, the play, retry and
 * done buttons, the progress container, the playback and duration texts, and the reveal border.
 * inflate creates the layout and passes the root to bind, which checks eight ids in order and
 * throws for the first one missing. VideoConfirmationCallback and VideoCallback write to these
 * fields while the clip plays.
 */
package md.medici.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.halilibo.bvpkotlin.BetterVideoPlayer;
import md.medici.camera.RevealBorderView;

/**
 * Views of the overlay that plays a recorded video with play, retry and done buttons. The root has the id
 * videoConfirmLayout, by which the camera screen finds the overlay in its preview container.
 */
public final class LayoutVideoConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BetterVideoPlayer player;

  /**
   * Selected while playing and disabled after a player error; both are set from the player
   * callbacks.
   */
  @NonNull
  public final ImageButton videoPlayButton;

  @NonNull
  public final ImageButton videoRetryButton;

  @NonNull
  public final ImageButton videoDoneButton;

  /**
   * Only its background's level is set, from 0 at the start of the clip to 10000 at its end.
   */
  @NonNull
  public final FrameLayout progressBarContainer;

  /**
   * This text and durationTime receive times in milliseconds, formatted, through
   * VideoConfirmationCallback.onProgress.
   */
  @NonNull
  public final TextView playbackTime;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final RevealBorderView revealBorder;

  private LayoutVideoConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull BetterVideoPlayer player, @NonNull ImageButton videoPlayButton, @NonNull ImageButton videoRetryButton, @NonNull ImageButton videoDoneButton, @NonNull FrameLayout progressBarContainer, @NonNull TextView playbackTime, @NonNull TextView durationTime, @NonNull RevealBorderView revealBorder) {
    this.rootView = rootView;
    this.player = player;
    this.videoPlayButton = videoPlayButton;
    this.videoRetryButton = videoRetryButton;
    this.videoDoneButton = videoDoneButton;
    this.progressBarContainer = progressBarContainer;
    this.playbackTime = playbackTime;
    this.durationTime = durationTime;
    this.revealBorder = revealBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the root is attached afterwards if
    // requested.
    View root = inflater.inflate(md.medici.camera.R.layout.layout_video_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first id that is not found.
   */
  @NonNull
  public static LayoutVideoConfirmBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null jumps past the return with id still naming the missing view. The
    // player is checked first, so a layout without it reports the player even if other views are
    // missing too.
    missingId: {
      id = md.medici.camera.R.id.player;
      BetterVideoPlayer player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.videoPlayButton;
      ImageButton videoPlayButton = rootView.findViewById(id);
      if (videoPlayButton == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.videoRetryButton;
      ImageButton videoRetryButton = rootView.findViewById(id);
      if (videoRetryButton == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.videoDoneButton;
      ImageButton videoDoneButton = rootView.findViewById(id);
      if (videoDoneButton == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.progressBarContainer;
      FrameLayout progressBarContainer = rootView.findViewById(id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.playbackTime;
      TextView playbackTime = rootView.findViewById(id);
      if (playbackTime == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.durationTime;
      TextView durationTime = rootView.findViewById(id);
      if (durationTime == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.revealBorder;
      RevealBorderView revealBorder = rootView.findViewById(id);
      if (revealBorder == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their view; the root must be a ConstraintLayout
      // for the cast.
      return new LayoutVideoConfirmBinding((ConstraintLayout) rootView, player, videoPlayButton, videoRetryButton, videoDoneButton, progressBarContainer, playbackTime, durationTime, revealBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a mismatch between layout and binding show at
    // inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
