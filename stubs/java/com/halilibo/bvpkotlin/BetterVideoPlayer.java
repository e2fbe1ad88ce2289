// Replacement for com.halilibo.bvpkotlin.BetterVideoPlayer (not served here), written from its callers
// (main/documentPreview/video, the chat video bubble, the camera's video confirmation): a video view
// that plays a uri through android.media.MediaPlayer on a TextureView, with a play/pause button as its
// controls (tapping the view shows or hides them), reporting events and progress to its callbacks.
package com.halilibo.bvpkotlin;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Its only control is a play/pause button over the video; the library's player also shows a seek
 * bar, time labels and a loading indicator, none of which this view has.
 */
public class BetterVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
  private static final long PROGRESS_INTERVAL_MS = 100L;

  private final TextureView textureView;
  private final ImageButton playPauseButton;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private MediaPlayer player;
  private Surface surface;
  private VideoCallback callback;
  private VideoProgressCallback progressCallback;
  private boolean autoPlay;
  private int initialPosition = -1;
  private boolean prepared;
  private boolean controlsShown = true;

  private final Runnable progressUpdater = new Runnable() {
    @Override
    public void run() {
      if (player != null && prepared && player.isPlaying()) {
        if (progressCallback != null) progressCallback.onProgressUpdate(player.getCurrentPosition(), player.getDuration());
        handler.postDelayed(this, PROGRESS_INTERVAL_MS);
      }
    }
  };

  public BetterVideoPlayer(Context context) {
    this(context, null);
  }

  public BetterVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    textureView = new TextureView(context);
    textureView.setSurfaceTextureListener(this);
    addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    playPauseButton = new ImageButton(context);
    playPauseButton.setBackgroundResource(0);
    playPauseButton.setImageResource(android.R.drawable.ic_media_play);
    playPauseButton.setOnClickListener(v -> {
      if (isPlaying()) pause();
      else start();
    });
    addView(playPauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    setOnClickListener(v -> toggleControls());
  }

  public void setCallback(VideoCallback callback) {
    this.callback = callback;
  }

  public void setProgressCallback(VideoProgressCallback callback) {
    this.progressCallback = callback;
  }

  public void setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  /** Position in milliseconds to start from once the video is prepared. */
  public void setInitialPosition(int position) {
    this.initialPosition = position;
  }

  public boolean isPlaying() {
    return player != null && prepared && player.isPlaying();
  }

  /** Length of the video in milliseconds, or -1 until it is prepared. */
  public int getDuration() {
    return player != null && prepared ? player.getDuration() : -1;
  }

  /** Prepares the uri for playing; a video already set is dropped. */
  public void setSource(Uri uri) {
    releasePlayer();
    final MediaPlayer mediaPlayer = new MediaPlayer();
    player = mediaPlayer;
    if (callback != null) callback.onPreparing(this);
    mediaPlayer.setOnPreparedListener(mp -> {
      prepared = true;
      if (callback != null) callback.onPrepared(this);
      if (initialPosition > 0) mp.seekTo(initialPosition);
      if (autoPlay) start();
    });
    mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
      if (callback != null) callback.onBuffering(percent);
    });
    mediaPlayer.setOnCompletionListener(mp -> {
      handler.removeCallbacks(progressUpdater);
      playPauseButton.setImageResource(android.R.drawable.ic_media_play);
      if (progressCallback != null) progressCallback.onProgressUpdate(mp.getDuration(), mp.getDuration());
      if (callback != null) callback.onCompletion(this);
    });
    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
      if (callback != null) callback.onError(this, new Exception("MediaPlayer error " + what + " (" + extra + ")"));
      return true;
    });
    try {
      mediaPlayer.setDataSource(getContext(), uri);
      if (surface != null) mediaPlayer.setSurface(surface);
      mediaPlayer.prepareAsync();
    } catch (Exception e) {
      if (callback != null) callback.onError(this, e);
    }
  }

  /** Plays; before the video is prepared, playing starts once it is. */
  public void start() {
    if (player == null) return;
    if (!prepared) {
      autoPlay = true;
      return;
    }
    player.start();
    playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
    if (callback != null) callback.onStarted(this);
    handler.removeCallbacks(progressUpdater);
    handler.post(progressUpdater);
  }

  public void pause() {
    if (player == null || !prepared || !player.isPlaying()) return;
    player.pause();
    handler.removeCallbacks(progressUpdater);
    playPauseButton.setImageResource(android.R.drawable.ic_media_play);
    if (callback != null) callback.onPaused(this);
  }

  /** Stops playing and goes back to the start. */
  public void stop() {
    if (player == null || !prepared) return;
    boolean wasPlaying = player.isPlaying();
    if (wasPlaying) player.pause();
    player.seekTo(0);
    handler.removeCallbacks(progressUpdater);
    playPauseButton.setImageResource(android.R.drawable.ic_media_play);
    if (wasPlaying && callback != null) callback.onPaused(this);
  }

  /** Frees the player; the view shows nothing until a new source is set. */
  public void release() {
    boolean hadPlayer = player != null;
    releasePlayer();
    if (hadPlayer && callback != null) callback.onReleased(this);
  }

  private void releasePlayer() {
    handler.removeCallbacks(progressUpdater);
    if (player != null) player.release();
    player = null;
    prepared = false;
    playPauseButton.setImageResource(android.R.drawable.ic_media_play);
  }

  private void toggleControls() {
    controlsShown = !controlsShown;
    playPauseButton.setVisibility(controlsShown ? VISIBLE : INVISIBLE);
    if (callback != null) callback.onToggleControls(this, controlsShown);
  }

  @Override
  protected void onDetachedFromWindow() {
    release();
    super.onDetachedFromWindow();
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
    surface = new Surface(texture);
    if (player != null) player.setSurface(surface);
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
    if (player != null) player.setSurface(null);
    if (surface != null) surface.release();
    surface = null;
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture texture) {
  }

  /**
   * Formats a duration in milliseconds as m:ss, or h:mm:ss from an hour up, with a leading "-" when
   * isNegative (time left rather than time played).
   */
  public static String getDurationString(long durationMs, boolean isNegative) {
    long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(Math.abs(durationMs));
    long hours = totalSeconds / 3600;
    long minutes = totalSeconds % 3600 / 60;
    long seconds = totalSeconds % 60;
    String text = hours > 0
        ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        : String.format(Locale.getDefault(), "%d:%02d", minutes, seconds);
    return isNegative ? "-" + text : text;
  }
}
