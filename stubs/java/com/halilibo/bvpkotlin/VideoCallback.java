// Replacement for the player callback of bvpkotlin (BetterVideoPlayer, not served here), written from
// its callers (camera/VideoCallback, main/documentPreview/video/VideoPlayerCallback, the chat video
// bubble): player events.
package com.halilibo.bvpkotlin;

public interface VideoCallback {
  void onPreparing(BetterVideoPlayer player);

  void onPrepared(BetterVideoPlayer player);

  void onBuffering(int percent);

  void onStarted(BetterVideoPlayer player);

  void onPaused(BetterVideoPlayer player);

  void onCompletion(BetterVideoPlayer player);

  /** The player was released: it plays nothing until a new source is set. */
  void onReleased(BetterVideoPlayer player);

  void onError(BetterVideoPlayer player, Exception e);

  void onToggleControls(BetterVideoPlayer player, boolean isShowing);
}
