// Stand-in for com.twilio.video.LocalAudioTrack (Twilio Programmable Video, not served here): the microphone track of this device. It needs the RECORD_AUDIO permission; no audio is captured or sent.
package com.twilio.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class LocalAudioTrack {
  private boolean released;

  private LocalAudioTrack() {
  }

  public static LocalAudioTrack create(Context context, boolean enabled) {
    if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
      throw new IllegalStateException("RECORD_AUDIO permission must be granted to create audio track");
    }
    return new LocalAudioTrack();
  }

  public synchronized boolean isReleased() {
    return released;
  }

  public synchronized void release() {
    released = true;
  }
}
