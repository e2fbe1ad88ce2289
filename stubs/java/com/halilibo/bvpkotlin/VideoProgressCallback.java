// Replacement for the progress callback of bvpkotlin (BetterVideoPlayer, not served here): the playing
// position and the length, in milliseconds, reported while a video plays.
package com.halilibo.bvpkotlin;

public interface VideoProgressCallback {
  void onProgressUpdate(int position, int duration);
}
